// Stand-in for the billing library's pending-purchases setting, passed to the client builder.
package com.android.billingclient.api;

public final class e_2 {
    private final boolean oneTimeProducts;

    private e_2(final boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        private Builder() {
        }

        /** Allows pending purchases of one-time products. */
        public Builder b() {
            oneTimeProducts = true;
            return this;
        }

        public e_2 a() {
            return new e_2(oneTimeProducts);
        }
    }
}
