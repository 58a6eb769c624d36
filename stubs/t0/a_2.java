// Stand-in for the ads SDK's interstitial ad: the network has nothing to serve, so every load
// ends in "no fill" (code 3), told to the callback on the main looper; no ad object is ever made.
package t0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i0.f_2;
import i0.k_2;
import i0.l_2;

public final class a_2 {
    private a_2() {
    }

    /** Loads an interstitial: the answer is always "no fill". */
    public static void b(final Context context, final String adUnitId, final f_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.a(l_2.noFill()));
    }

    /** Sets the full-screen content callback. */
    public void c(final k_2 callback) {
    }

    /** Shows the ad (unreachable: no interstitial is ever loaded). */
    public void e(final Activity activity) {
    }
}
