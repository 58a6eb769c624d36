// Stand-in for the billing library's query-purchases parameters; the stand-in client answers
// the same for any product type.
package T;

public final class h_2 {
    private h_2() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Sets the product type. */
        public Builder b(final String productType) {
            return this;
        }

        public h_2 a() {
            return new h_2();
        }
    }
}
