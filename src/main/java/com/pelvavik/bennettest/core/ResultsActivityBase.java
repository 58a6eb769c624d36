/*
 * Shows the end-of-test results screen. The constructor builds a score text, a bar chart and three
 * buttons inside a FitWidget and ScalingWidget pair. onStart then fills the text from AgeBands
 * counts and decides whether the show-errors button stays visible. When errorPromptEnabled is set
 * and there are mistakes, a PeriodicTask polls revealShowErrorsButton, which shows the button once
 * the host reports that a rewarded ad for "show_errors" is available, and then stops the task.
 * onPause and onResume flip paused so ticks do nothing in the background, and onDestroy stops the
 * task if one was made.
 */
package com.pelvavik.bennettest.core;

import R.BarChartPlot;
import R.IconId;
import R.AgeBands;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.DelayUtil;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Messages;
import com.pelvavik.engine.PeriodicTask;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.StringUtils;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.Widget;
import com.pelvavik.engine.WrappedText;

// results intro widget: final score, chart, and navigation buttons
public class ResultsActivityBase extends TouchScreen {
    /**
     * Shared by all instances. When false, onStart starts no timer and revealShowErrorsButton does
     * nothing.
     */
    public static boolean errorPromptEnabled;

    /**
     * Written only by onPause and onResume; while true, revealShowErrorsButton returns before
     * checking anything.
     */
    private boolean paused;

    /**
     * Stays null unless onStart finds mistakes with errorPromptEnabled set, so onDestroy must
     * check it before stopping.
     */
    private PeriodicTask timer;
    private WrappedText resultText;
    private ToggleButton buttonOne;
    private BarChartPlot resultChart;

    /**
     * Runs when buttonOne is pressed. It only forwards to requestErrorReview, which is empty
     * here, so a subclass decides what the button does.
     */
    private void onShowErrorsPressed() {
        requestErrorReview();
    }

    private static void rateApp(AppHost host) {
        host.rateApp();
    }

    private static void openStartScreen(AppHost host) {
        host.openScreen(StartScreen.class, true);
    }

    /**
     * Timer callback. All four checks must pass: not paused, flag on, button still hidden, and an
     * ad available. Only the success path stops the timer, so polling continues every tick while
     * no ad is available.
     */
    private void revealShowErrorsButton() {
        if (paused) {
            return;
        }
        if (errorPromptEnabled) {
            if (!buttonOne.isVisible()) {
                if (host.canShowRewardedAd("show_errors")) {
                    buttonOne.setVisible(true);
                    timer.stop();
                }
            }
        }
    }

    /**
     * Both wrappers are pinned to all four edges with zero margins, and every visible widget goes
     * into the inner ScalingWidget. Each two-value setter gives one value per layout, matching the
     * 480x700 and 700x400 sizes passed to the wrappers.
     */
    public ResultsActivityBase(Surface surface, AppHost host) {
        super(surface, host);

        this.timer = null;
        this.paused = false;

        host.setBackdropColor(-16777216);
        host.setOrientation(-1);
        Widget root = new FitWidget(480, 700, 700, 400);
        root.setLeft(0);
        root.setTop(0);
        root.setRightMargin(0);
        root.setBottomMargin(0);
        this.addChild(root);
        Widget content = new ScalingWidget(480, 700, 700, 400);
        content.setLeft(0);
        content.setTop(0);
        content.setRightMargin(0);
        content.setBottomMargin(0);
        root.addChild(content);
        resultText = new WrappedText("");
        resultText.setLeftSpec(20, 5);
        resultText.setTop(5);
        resultText.setWidthSpec(440, 690);
        resultText.setHeightSpec(140, 150);
        resultText.setMaxTextSize(23.0f);
        resultText.setAlignment(HorizontalAlignment.LEFT);
        resultText.setTextColor(-16777216);
        content.addChild(resultText);
        resultChart = new BarChartPlot(host);
        resultChart.setLeftSpec(30, 5);
        resultChart.setTopSpec(160, 170);
        resultChart.setWidthSpec(420, 340);
        resultChart.setHeightSpec(225, 210);
        content.addChild(resultChart);
        buttonOne = new ToggleButton(AssetCache.loadString(IconId.SHOW_ERRORS));
        buttonOne.setLeftSpec(20, 355);
        buttonOne.setTopSpec(400, 170);
        buttonOne.setWidthSpec(440, 340);
        buttonOne.setHeight(60);
        buttonOne.setEnabled(false);
        // All three buttons start disabled and are enabled together by markReady 500 ms later.
        buttonOne.setCallback(() -> this.onShowErrorsPressed());
        content.addChild(buttonOne);
        ToggleButton rateButton = new ToggleButton(AssetCache.loadString(IconId.RATE_APP));
        rateButton.setLeftSpec(20, 355);
        rateButton.setTopSpec(475, 240);
        rateButton.setWidthSpec(440, 340);
        rateButton.setHeight(60);
        rateButton.setEnabled(false);
        rateButton.setCallback(() -> rateApp(host));
        content.addChild(rateButton);
        ToggleButton menuButton = new ToggleButton(AssetCache.loadString(IconId.MAIN_MENU));
        menuButton.setLeftSpec(20, 355);
        menuButton.setTopSpec(550, 310);
        menuButton.setWidthSpec(440, 340);
        menuButton.setHeight(60);
        menuButton.setEnabled(false);
        menuButton.setCallback(() -> openStartScreen(host));
        content.addChild(menuButton);
        // rateButton and menuButton are locals, so the delayed callback passes them in; buttonOne
        // is reached through its field.
        DelayUtil.runDelayed(500, () -> this.markReady(rateButton, menuButton));
        host.putString("_lastScreen", "ResultsActivity");
    }

    /**
     * Empty here, so pressing the show-errors button has no effect unless a subclass overrides
     * this.
     */
    public void requestErrorReview() {
    }

    @Override
    public void onDestroy() {
        if (this.timer != null) {
            this.timer.stop();
        }
    }

    @Override
    public void onStart() {
        int correct = AgeBands.countMatches(host);
        // Float division, then truncation toward zero: 7 correct out of 9 gives 77.77..., stored
        // as 77.
        int percent = (int)((float)correct / AgeBands.getEntryCount() * 100.0f);
        String congratsMessage = AssetCache.loadString(IconId.RESULTS_HEADER);
        String formatMessage = AssetCache.loadString(IconId.SCORE_FORMAT);

        // Fills the score template with correct, total and percent, in that order.
        formatMessage = Messages.formatThree(formatMessage, correct, AgeBands.getEntryCount(), percent);

        // Final text: header, blank line, score line, line break, then the level text that
        // getScoreLevel picks from the correct count.
        congratsMessage += "\n\n";
        congratsMessage += formatMessage;
        congratsMessage += "\n";

        IconId category = AgeBands.getScoreLevel(host, correct);
        congratsMessage += AssetCache.loadString(category);

        resultText.setText(congratsMessage);

        int mistakes = AgeBands.countMismatches(host);
        // With no mistakes the button is hidden and no timer is created, so there is nothing to
        // reveal later.
        if (mistakes == 0) {
            buttonOne.setVisible(false);
        } else {
            // With the flag off, the button keeps its constructed visibility and no polling
            // starts.
            if (errorPromptEnabled) {
                if (!host.hasFlag("com.pelvavik.bennettest.showmyerrors")) {
                    String userId = host.getLanguage();
                    // Only for the "ru", "uk" and "be" language codes, and only without the
                    // showmyerrors flag, is the button hidden up front when no ad is ready; the
                    // timer below can still reveal it later.
                    if (StringUtils.equalsNullSafe(userId, "ru")||StringUtils.equalsNullSafe(userId, "uk")||StringUtils.equalsNullSafe(userId, "be")) {
                        if (!host.canShowRewardedAd("show_errors")) {
                            buttonOne.setVisible(false);
                        }
                    }
                }
                // Polls once per 1000 ms until revealShowErrorsButton stops it.
                this.timer = new PeriodicTask();
                this.timer.start(1000, () -> {
                    this.revealShowErrorsButton();
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checked by revealShowErrorsButton; the timer itself keeps running while paused.
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackKey() {
    }

    private void markReady(ToggleButton rateButton, ToggleButton menuButton) {
        buttonOne.setEnabled(true);
        rateButton.setEnabled(true);
        menuButton.setEnabled(true);
    }
}
