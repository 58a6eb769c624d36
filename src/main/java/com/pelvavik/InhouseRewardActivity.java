/*
 * Shows an in-house reward screen with a countdown that ticks once a second on a main-thread
 * handler. Closing by the close button or back before the countdown ends pauses it behind a
 * confirmation dialog. Staying resumes the countdown, leaving reports onDismissed to the static
 * callback, and closing after the countdown ends reports onRewardEarned. Taps on the media view or
 * body count a click in MainActivity.adStat and open a store page.
 */
package com.pelvavik;

import app.status.StatusListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

public class InhouseRewardActivity extends Activity {

    public static StatusListener callback; // static listener used for passing activity close result to caller

    private TextView countdownView;
    private ImageView closeButton;

    /**
     * The first tick runs at once and shows 15, and each tick shows the value and then decrements
     * it. The tick after the one showing 1 sets timeUp, about 15 seconds after onCreate plus any
     * time spent in the dialog.
     */
    private int secondsLeft = 15;
    private boolean timeUp = false;
    /**
     * Set while the exit dialog is up; a tick that sees it returns without reposting, which ends
     * the tick chain.
     */
    private boolean paused = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable countdownTask;

    // --- Click handlers ---

    private void onAdClick(View v) {
        openStore(this);
    }

    private void onAdBodyClick(View v) {
        openStore(this);
    }

    private void onCloseClick(View v) {
        onExitRequested();
    }

    private void onStayClicked(DialogInterface dialog, int which) {
        // The paused tick returned without reposting, so the countdown has to be restarted here. A
        // tick still pending from before the dialog is dropped first, so only one chain runs.
        paused = false;
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000);
    }

    private void onLeaveClicked(DialogInterface dialog, int which) {
        if (callback != null) callback.onDismissed();
        finish();
    }

    // --- Lifecycle ---

    @Override
    public void onBackPressed() {
        // Intercept system back like close button
        onExitRequested();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inhouse_reward);

        countdownView = findViewById(R.id.cta_button);
        countdownView.setText(getString(R.string.cta_countdown, secondsLeft));

        closeButton = findViewById(R.id.adCloseBitmapView);

        // Add click listeners
        findViewById(R.id.mediaView).setOnClickListener(this::onAdClick);
        findViewById(R.id.body).setOnClickListener(this::onAdBodyClick);
        closeButton.setOnClickListener(this::onCloseClick);

        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so none runs against the views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    // --- Logic ---


    private void onExitRequested() {
        // After the countdown, exiting grants the reward without asking; before it, the user must
        // confirm in the dialog.
        if (timeUp) {
            if (callback != null) callback.onRewardEarned();
            finish();
        } else {
            showExitDialog();
        }
    }

    private void openStore(Context context) {
        // The click is counted before either launch is tried, so it is recorded whatever the
        // launch does.
        MainActivity.adStat.AddInHouseRewardClicked();
        try {
            CustomTabsIntent cti = new CustomTabsIntent.Builder().build();
            cti.launchUrl(context, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.puzzler"));
        } catch (Exception e) {
            // Fallback: open the store page with a plain VIEW intent
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.puzzler"));
            // Lets the intent start from any Context passed in, not only an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void showExitDialog() {
        // The pause is set before the dialog appears. setCancelable(false) means only Stay or
        // Leave closes it, so back or an outside tap cannot leave the countdown paused with no
        // dialog.
        paused = true;
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.exit_dialog_stay, this::onStayClicked)
                .setNegativeButton(R.string.exit_dialog_leave, this::onLeaveClicked)
                .show();
    }

    private void startCountdown() {
        countdownTask = new Runnable() {
            @Override
            public void run() {
                if (paused) return;
                if (secondsLeft > 0) {
                    countdownView.setText(getString(R.string.cta_countdown, secondsLeft));
                    secondsLeft--;
                    handler.postDelayed(this, 1000);
                } else {
                    timeUp = true;
                    countdownView.setText(getString(R.string.cta_close));
                }
            }
        };

        // The first tick is posted without delay, so the label update and the first decrement
        // happen at once.
        handler.post(countdownTask);
    }
}
