// Stand-in for the billing library's purchase-flow parameters: a list of b_2 product entries.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private final List products;

    private c_2(final List products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List products = new ArrayList();

        private Builder() {
        }

        /** Sets the products to buy (b_2 items). */
        public Builder b(final List products) {
            this.products = new ArrayList(products);
            return this;
        }

        public c_2 a() {
            return new c_2(products);
        }
    }

    /** One product of the purchase flow: its details. */
    public static final class b_2 {
        private final f_2 details;

        private b_2(final f_2 details) {
            this.details = details;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private f_2 details;

            private Builder() {
            }

            /** Sets the product details. */
            public Builder b(final f_2 details) {
                this.details = details;
                return this;
            }

            public b_2 a() {
                return new b_2(details);
            }
        }
    }
}
