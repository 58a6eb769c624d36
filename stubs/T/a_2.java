// Stand-in for the billing library's acknowledge-purchase parameters: the purchase token.
package T;

public final class a_2 {
    private final String token;

    private a_2(final String token) {
        this.token = token;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String token;

        private Builder() {
        }

        /** Sets the purchase token. */
        public Builder b(final String token) {
            this.token = token;
            return this;
        }

        public a_2 a() {
            return new a_2(token);
        }
    }
}
