// Stand-in for the ads SDK's request configuration: callers build a default one and hand it over.
package i0;

public final class s_2 {
    private s_2() {
    }

    public static final class a_2 {
        public a_2() {
        }

        /** Builds the configuration. */
        public s_2 a() {
            return new s_2();
        }
    }
}
