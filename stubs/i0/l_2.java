// Stand-in for the ads SDK's load error: code 3 is "no fill", the only one these stand-ins give.
package i0;

public final class l_2 extends a_2 {
    public l_2(final int code, final String message) {
        super(code, message);
    }

    /** The load error every stand-in load ends in: the network has no ad to serve. */
    public static l_2 noFill() {
        return new l_2(3, "No fill.");
    }

    /** The error message. */
    public String c() {
        return message;
    }
}
