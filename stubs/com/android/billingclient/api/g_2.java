// Stand-in for the billing library's product-details query: a list of b_2 products.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    private final List products;

    private g_2(final List products) {
        this.products = products;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List products = new ArrayList();

        private Builder() {
        }

        /** Sets the products to query (b_2 items). */
        public Builder b(final List products) {
            this.products = new ArrayList(products);
            return this;
        }

        public g_2 a() {
            return new g_2(products);
        }
    }

    /** One product of the query: its id and type ("inapp"). */
    public static final class b_2 {
        private final String productId;
        private final String productType;

        private b_2(final String productId, final String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {
            }

            /** Sets the product id. */
            public Builder b(final String productId) {
                this.productId = productId;
                return this;
            }

            /** Sets the product type. */
            public Builder c(final String productType) {
                this.productType = productType;
                return this;
            }

            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
