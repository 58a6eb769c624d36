// Stand-in for the ads SDK's interstitial load callback: b(ad) on load, a(error) on failure.
package t0;

import i0.l_2;

public abstract class b_2 {
    /** The ad was loaded; the argument is the a_2 interstitial. */
    public abstract void b(Object ad);

    /** The ad failed to load. */
    public abstract void a(l_2 error);
}
