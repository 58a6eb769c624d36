// Stand-in for the billing library's pending-purchases setting, passed to the client builder.
package com.android.billingclient.api;

public final class e_2 {
    private e_2() {
    }

    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Allows pending purchases of one-time products. */
        public Builder b() {
            return this;
        }

        public e_2 a() {
            return new e_2();
        }
    }
}
