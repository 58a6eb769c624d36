// Stand-in for the billing library's acknowledge-purchase parameters; nothing reads them, as
// nothing is ever bought.
package T;

public final class a_2 {
    private a_2() {
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Sets the purchase token. */
        public Builder b(final String token) {
            return this;
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
