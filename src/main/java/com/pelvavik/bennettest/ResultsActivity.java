package com.pelvavik.bennettest;

import R.AgeBands;

import com.pelvavik.bennettest.core.ResultsActivityBase;
import com.pelvavik.bennettest.core.WrongAnswerActivity;
import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.Surface;

/**
 * Results screen of this app: the show-errors button asks for the rewarded placement
 * "show_errors", and the interstitial shows once per test when the results come up.
 */
public class ResultsActivity extends ResultsActivityBase {
    public ResultsActivity(Surface surface, AppHost host) {
        super(surface, host);
    }

    /**
     * Runs when the reward is earned: the review starts at the first mistake.
     */
    private static void showErrors(AppHost host) {
        AgeBands.restartScan(host);
        host.openScreen(WrongAnswerActivity.class, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // StartScreen clears the flag when a new test begins.
        if (!host.getFlag("InterstitialShown")) {
            host.putFlag("InterstitialShown", true);
            host.showInterstitialAd();
        }
    }

    /**
     * Registers the action for the placement, then shows the rewarded ad for it.
     */
    @Override
    public void requestErrorReview() {
        host.setRewardCallback("show_errors", () -> showErrors(host));
        host.showRewardedAd("show_errors");
    }
}
