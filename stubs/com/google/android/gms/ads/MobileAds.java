// Stand-in for the ads SDK's entry point: it takes the request configuration and reports
// initialization as complete (on the main looper); there is no ad network behind it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    /** Sets the request configuration. */
    public static void b(final i0.s_2 config) {
    }

    /** Initializes: completes at once, telling the listener on the main looper. */
    public static void a(final Context context, final o0.c_2 listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new o0.b_2()));
    }
}
