// Stand-in for the consent service's form error: a code and a message. Consent is always
// gathered here, so none is ever made.
package d1;

public final class e_2 {
    private final int code;
    private final String message;

    private e_2(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int a() {
        return code;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
