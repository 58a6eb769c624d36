// Stand-in for the ads SDK's full-screen content callback (rewarded and interstitial ads).
package i0;

public abstract class k_2 {
    /** The ad was clicked. */
    public void a() {
    }

    /** The ad was dismissed. */
    public abstract void b();

    /** The ad failed to show. */
    public abstract void c(a_2 error);

    /** An impression was recorded. */
    public void d() {
    }

    /** The ad was shown. */
    public abstract void e();
}
