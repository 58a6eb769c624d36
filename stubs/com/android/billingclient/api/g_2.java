// Stand-in for the billing library's product-details query: the products to query (b_2 items);
// the stand-in client answers the same for any of them.
package com.android.billingclient.api;

public final class g_2 {
    private g_2() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Sets the products to query (b_2 items). */
        public Builder b(final java.util.List products) {
            return this;
        }

        public g_2 a() {
            return new g_2();
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private Builder() {
            }

            /** Sets the product id. */
            public Builder b(final String productId) {
                return this;
            }

            /** Sets the product type. */
            public Builder c(final String productType) {
                return this;
            }

            public b_2 a() {
                return new b_2();
            }
        }
    }
}
