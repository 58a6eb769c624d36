// Stand-in for the ads SDK's banner sizes: a width and a height in dp (-1 width: full width).
package i0;

import android.content.Context;

public final class g_2 {
    /** The standard 320x50 banner. */
    public static final g_2 o = new g_2(320, 50);
    /** The 728x90 leaderboard. */
    public static final g_2 i = new g_2(728, 90);

    private final int width;
    private final int height;

    private g_2(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp (-1: the full width), 50 dp high. */
    public static g_2 a(final Context context, final int width) {
        return new g_2(width, 50);
    }
}
