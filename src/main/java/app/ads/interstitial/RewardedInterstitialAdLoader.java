/*
 * Captures a context, ad unit id, request provider and callback so a rewarded interstitial load
 * can be started later through run. The request is built only when run executes, and an
 * IllegalStateException from that step is handed to Em with the label RewardedInterstitialAd.load
 * rather than propagating.
 */
package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.to;

import ads.AdRequestProvider;

public final class RewardedInterstitialAdLoader implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final AdRequestProvider adRequestProvider;
   public final RewardedInterstitialAdCallback callback;

   public RewardedInterstitialAdLoader(Context context, String adUnitId, AdRequestProvider adRequestProvider, RewardedInterstitialAdCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.adRequestProvider = adRequestProvider;
      this.callback = callback;
   }

   @Override
   public final void run() {
      Context context = this.context;
      String adUnitId = this.adUnitId;
      AdRequestProvider adRequestProvider = this.adRequestProvider;
      RewardedInterstitialAdCallback callback = this.callback;

      // Only IllegalStateException is caught; any other exception escapes run to the thread
      // executing it.
      try {
         new to(context, adUnitId).d(adRequestProvider.buildRequest(), callback);
      } catch (IllegalStateException e) {
         Em.c(context).a(e, "RewardedInterstitialAd.load");
         return;
      }
   }
}
