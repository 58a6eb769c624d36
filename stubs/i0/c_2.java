// Stand-in for the ads SDK's banner listener: h() when a banner loads, e(l_2) when a load fails.
package i0;

public abstract class c_2 {
    /** A banner was loaded. */
    public abstract void h();

    /** A banner failed to load. */
    public abstract void e(l_2 error);
}
