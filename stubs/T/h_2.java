// Stand-in for the billing library's query-purchases parameters: the product type ("inapp").
package T;

public final class h_2 {
    private final String productType;

    private h_2(final String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        /** Sets the product type. */
        public Builder b(final String productType) {
            this.productType = productType;
            return this;
        }

        public h_2 a() {
            return new h_2(productType);
        }
    }
}
