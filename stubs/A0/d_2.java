// Stand-in for the ads SDK's rewarded-ad load callback: b(ad) on load, a(error) on failure.
package A0;

import i0.l_2;

public abstract class d_2 {
    /** The ad was loaded; the argument is the c_2 rewarded ad. */
    public abstract void b(Object ad);

    /** The ad failed to load. */
    public abstract void a(l_2 error);
}
