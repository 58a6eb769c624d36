/*
 * Holds everything a rewarded ad load needs and starts it only when run is called, building the
 * request at that moment rather than at construction. An IllegalStateException raised while
 * building or submitting is passed to Em with the label RewardedAd.load, and run then returns
 * normally.
 */
package app.ads.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.io;

import ads.AdRequestProvider;

public final class RewardedAdLoader implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final AdRequestProvider adRequestProvider;
   public final RewardedAdCallback callback;

   public RewardedAdLoader(Context context, String adUnitId, AdRequestProvider adRequestProvider, RewardedAdCallback callback) {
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
      RewardedAdCallback callback = this.callback;

      // Other exception types are not caught and leave run unchanged.
      try {
         new io(context, adUnitId).e(adRequestProvider.buildRequest(), callback);
      } catch (IllegalStateException e) {
         Em.c(context).a(e, "RewardedAd.load");
         return;
      }
   }
}
