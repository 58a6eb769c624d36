// Stand-in for the billing library's purchase-flow parameters: the products to buy (b_2 items);
// the stand-in client answers the same for any of them.
package com.android.billingclient.api;

public final class c_2 {
    private c_2() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Sets the products to buy (b_2 items). */
        public Builder b(final java.util.List products) {
            return this;
        }

        public c_2 a() {
            return new c_2();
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

            /** Sets the product details. */
            public Builder b(final f_2 details) {
                return this;
            }

            public b_2 a() {
                return new b_2();
            }
        }
    }
}
