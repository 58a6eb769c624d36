package common;

/**
 * A stamp that orders calls: each now() comes after every earlier one, and initial before all.
 */
public class SizeRule {
    public static final SizeRule initial = new SizeRule(0);
    private static long lastStamp = 0;
    private final long stamp;

    private SizeRule(long stamp) {
        this.stamp = stamp;
    }

    public static synchronized SizeRule now() {
        return new SizeRule(++lastStamp);
    }

    public boolean isBefore(SizeRule other) {
        return stamp < other.stamp;
    }
}
