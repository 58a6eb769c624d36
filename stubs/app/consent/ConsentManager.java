// Stand-in for the consent service: consent is gathered at once (the listener gets no error,
// on the main looper), no form is needed, and ads may be requested.
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d1.e_2;

public final class ConsentManager {
    private static ConsentManager instance;

    /** Told when consent gathering ends: null error when consent was gathered. */
    public interface OnConsentListener {
        void onConsentGathered(e_2 error);
    }

    private ConsentManager() {
    }

    public static synchronized ConsentManager getInstance(final Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** Gathers consent: it is given, with no form to show. */
    public void requestConsent(final Activity activity, final OnConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentGathered(null));
    }

    /** Whether ads may be requested. */
    public boolean isConsentFormReady() {
        return true;
    }

    /** Whether a privacy options entry is required. */
    public boolean isConsentRequired() {
        return false;
    }

    /** Whether a consent form must be shown before ads. */
    public boolean needsConsentForm(final Activity activity) {
        return false;
    }
}
