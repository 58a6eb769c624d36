// Stand-in for the ads SDK's mediation adapter class: callers only name it as the key of
// the extras they add to an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
