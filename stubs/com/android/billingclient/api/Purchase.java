// Stand-in for the billing library's purchase: the stand-in store holds no purchases, so none
// is ever made.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final int state;
    private final boolean acknowledged;
    private final String token;
    private final List<String> products;

    private Purchase(final int state, final boolean acknowledged, final String token, final List<String> products) {
        this.state = state;
        this.acknowledged = acknowledged;
        this.token = token;
        this.products = products;
    }

    /** The purchase state (1: purchased). */
    public int c() {
        return state;
    }

    /** Whether the purchase is acknowledged. */
    public boolean f() {
        return acknowledged;
    }

    /** The purchase token. */
    public String d() {
        return token;
    }

    /** The ids of the products bought. */
    public List<String> b() {
        return products;
    }
}
