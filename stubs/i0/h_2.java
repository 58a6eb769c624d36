// Stand-in for the ads SDK's banner view: it has nothing to serve, so every load ends in
// "no fill" (code 3), told to the listener on the main looper.
package i0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class h_2 extends View {
    private c_2 listener;
    private boolean destroyed;

    public h_2(final Context context) {
        super(context);
    }

    public h_2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(final g_2 adSize) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final c_2 listener) {
        this.listener = listener;
    }

    /** Destroys the banner: later loads are ignored and pending answers are dropped. */
    public void a() {
        destroyed = true;
    }

    /** Loads a banner: the answer is always "no fill". */
    public void b(final f_2 request) {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.e(l_2.noFill());
            }
        });
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
