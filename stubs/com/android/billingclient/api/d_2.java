// Stand-in for the billing library's result: a response code (0 ok, 2 service unavailable) and
// a debug message.
package com.android.billingclient.api;

public final class d_2 {
    private final int code;
    private final String message;

    d_2(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    /** The response code. */
    public int c() {
        return code;
    }

    /** The debug message. */
    public String a() {
        return message;
    }
}
