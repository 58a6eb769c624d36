// Stand-in for the ads SDK's ad error: a code and a message.
package i0;

public class a_2 {
    private final int code;
    final String message;

    public a_2(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    /** The error code. */
    public int a() {
        return code;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message;
    }
}
