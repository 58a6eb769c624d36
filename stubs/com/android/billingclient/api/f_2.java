// Stand-in for the billing library's product details: the stand-in store lists no products,
// so none is ever made.
package com.android.billingclient.api;

public final class f_2 {
    private f_2() {
    }
}
