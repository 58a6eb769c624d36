// Stand-in for the billing library's client: a store where nothing has been bought. Setup
// finishes with code 0, purchase queries answer code 0 with no purchases, product queries and
// the rest answer code 2 (service unavailable). Answers come on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class a_2 {
    private static final int OK = 0;
    private static final int SERVICE_UNAVAILABLE = 2;

    private final T.d_2 purchasesListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private a_2(final T.d_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder e(final Context context) {
        return new Builder();
    }

    public static final class Builder {
        private T.d_2 purchasesListener;

        private Builder() {
        }

        /** Sets the listener for purchase updates. */
        public Builder c(final T.d_2 listener) {
            this.purchasesListener = listener;
            return this;
        }

        /** Sets the pending-purchases setting. */
        public Builder b(final e_2 pendingPurchases) {
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesListener);
        }
    }

    /** Whether the client is connected. */
    public boolean c() {
        return ready;
    }

    /** Connects: setup finishes with code 0. */
    public void h(final T.b_2 listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.c(new d_2(OK, ""));
        });
    }

    /** Queries the purchases: there are none. */
    public void g(final T.h_2 params, final T.f_2 listener) {
        mainHandler.post(() -> listener.d(new d_2(OK, ""), new ArrayList()));
    }

    /** Queries product details: the service is unavailable. */
    public void f(final g_2 params, final T.e_2 listener) {
        mainHandler.post(() -> listener.a(
                new d_2(SERVICE_UNAVAILABLE, "Service unavailable."), new h_2(new ArrayList())));
    }

    /** Starts a purchase flow: the service is unavailable, as told to the purchases listener. */
    public void d(final Activity activity, final c_2 params) {
        mainHandler.post(() -> {
            if (purchasesListener != null) {
                purchasesListener.a(new d_2(SERVICE_UNAVAILABLE, "Service unavailable."), null);
            }
        });
    }

    /** Acknowledges a purchase: the service is unavailable. */
    public void a(final T.a_2 params, final T.g_2 listener) {
        mainHandler.post(() -> listener.b(new d_2(SERVICE_UNAVAILABLE, "Service unavailable.")));
    }

    /** Disconnects. */
    public void b() {
        ready = false;
    }
}
