/*
 * Shows the user's wrong answers one at a time. The constructor reads AgeBands.mistakeIndex and
 * countMismatches and fills a scrollable panel with a counter header, the question, an image
 * panel, answer options, the given and right answers, and a share chart, all taken from AgeBands
 * for the current mistake. Next and Previous move the session with skipToNextMismatch or
 * skipToPreviousMismatch and then call host.reloadScreen; at either end they call onBackKey
 * instead. A PeriodicTask started in onStart feeds a rising progress value to the image panel and
 * skips ticks while paused; onDestroy stops it.
 */
package com.pelvavik.bennettest.core;

import R.ChartShapes;
import R.DistributionChart;
import R.ImagePanel;
import R.IconId;
import R.AgeBands;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.Messages;
import com.pelvavik.engine.PeriodicTask;
import com.pelvavik.engine.Priority;
import com.pelvavik.engine.RoundedBorder;
import com.pelvavik.engine.ScrollableList;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.WrappedText;

// wrong answer widget: explanation view for mistakes
public class WrongAnswerActivity extends TouchScreen {
    /**
     * Shared target for onBackKey. It must be set before the last mistake's Next or the first
     * mistake's Back is pressed.
     */
    public static Class nextScreen;
    /**
     * Set by onPause and cleared by onResume. tickProgress returns early while it is true, so
     * progress is frozen but the task keeps running.
     */
    private boolean paused;
    private PeriodicTask timer;
    private ImagePanel imagePanel;
    /**
     * Starts at 0 in each constructed screen and grows by 1 per unpaused tick; with the 10 ms
     * period that is about 100 per second.
     */
    private float progress;

    private void onBackClicked() {
        goToPreviousQuestion();
    }

    private void onNextClicked() {
        goToNextQuestion();
    }

    private void tickProgress() {
        if (paused) {
            return;
        }
        this.progress += 1.0f;
        imagePanel.setValue(this.progress);
    }

    /**
     * mistakeIndex is the 0-based index of the shown mistake. With 3 mistakes, Next at index 2
     * calls onBackKey instead of advancing.
     */
    public void goToNextQuestion() {
        // Checked before moving, so skipToNextMismatch is only called when the current index is
        // not the last one.
        if (AgeBands.mistakeIndex == AgeBands.countMismatches(host) - 1) {
            onBackKey();
            return;
        }
        AgeBands.skipToNextMismatch(host);
        // After moving the session forward, this screen is rebuilt to show the next mistake.
        host.reloadScreen();
    }

    public void goToPreviousQuestion() {
        // At the first mistake Back calls onBackKey rather than rolling the session back.
        if (AgeBands.mistakeIndex == 0) {
            onBackKey();
            return;
        }
        // Mirror of goToNextQuestion: steps the session back, then rebuilds this screen for the
        // earlier mistake.
        AgeBands.skipToPreviousMismatch(host);
        host.reloadScreen();
    }

    @Override
    public void onDestroy() {
        if (this.timer != null) {
            this.timer.stop();
        }
    }

    @Override
    public void onStart() {
        // Relies on the constructor having created the timer; each tick calls tickProgress at a 10
        // ms period.
        this.timer.start(10, () -> this.tickProgress());
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.paused = false;
    }

    public WrongAnswerActivity(Surface surface, AppHost host) {
        super(surface, host);
        this.timer = new PeriodicTask();
        this.paused = false;
        this.progress = 0.0f;

        host.setBackdropColor(-16777216);
        host.setOrientation(-1);

        // Read once for this build. The header and button labels use this snapshot, while the
        // navigation methods read AgeBands again when pressed.
        int mistakeIndex = AgeBands.mistakeIndex;
        int mistakeCount = AgeBands.countMismatches(host);

        FitWidget root = new FitWidget(480, 700, 700, 400);
        root.setLeft(0);
        root.setTop(0);
        root.setRightMargin(0);
        root.setBottomMargin(0);
        this.addChild(root);
        // The scroll list holds one panel taller than the root: 1125 against 700 in the first
        // layout and 715 against 400 in the second, so the content is scrolled.
        ScrollableList scroll = new ScrollableList();
        scroll.setCenterContent(true);
        scroll.setLeft(0);
        scroll.setRightMargin(0);
        scroll.setBottomMargin(0);
        scroll.setTop(0);
        root.addChild(scroll);
        RoundedBorder panel = new RoundedBorder();
        panel.setFillColor(0);
        panel.setLeft(0);
        panel.setTop(0);
        panel.setWidthSpec(480, 700);
        panel.setHeightSpec(1125, 715);
        scroll.addChild(panel);

        String headerTemplate = AssetCache.loadString(IconId.MISTAKE_COUNTER_FORMAT);
        // Converts the 0-based index for display: the first of 3 mistakes shows 1 and 3.
        headerTemplate = Messages.formatTwo(headerTemplate, mistakeIndex + 1, mistakeCount);
        WrappedText header = new WrappedText(headerTemplate);
        header.setLeft(10);
        header.setTop(10);
        header.setWidthSpec(460, 680);
        header.setHeightSpec(70, 35);
        header.setMaxTextSize(23f + 1f);
        panel.addChild(header);

        // Replaced by getLocalizedQuestion later in this constructor.
        WrappedText question = new WrappedText("Let’s assume that the wheels are made of rubber. In which direction the driving wheel (the left one) should be rotated to make wheel X to rotate in the direction indicated by the dashed arrow?");
        question.setLeft(10);
        question.setTopSpec(90, 50);
        question.setWidthSpec(460, 680);
        question.setHeightSpec(160, 120);
        question.setMaxTextSize(23f + 1f);
        panel.addChild(question);

        boolean showsBitmap = AgeBands.isActive(host);
        Priority bitmapId = AgeBands.getSprite(host);
        ChartShapes badgeShapes = AgeBands.getBadge(host);
        // Built from three AgeBands values for the current question: an active flag, a sprite id
        // and badge shapes. tickProgress later drives it through setValue.
        imagePanel = new ImagePanel(showsBitmap, bitmapId, badgeShapes);
        imagePanel.setLeftSpec(20, 10);
        imagePanel.setTopSpec(260, 180);
        imagePanel.setWidthSpec(440, 290);
        imagePanel.setHeightSpec(305, 250);
        panel.addChild(imagePanel);

        // Placeholder, overwritten at the end of the constructor with the formatted answer
        // options.
        String rulesText = "Варианты ответа:\n1)В точках А и В скорость одинаковая\n2)В точках А и В скорость одинаковая\n3)В точках А и В скорость одинаковая";
        WrappedText rules = new WrappedText(rulesText);
        rules.setLeftSpec(10, 320);
        rules.setTopSpec(575, 190);
        rules.setWidthSpec(460, 370);
        rules.setHeight(130);
        rules.setMaxTextSize(23f + 1f);
        panel.addChild(rules);

        // Placeholder, replaced later by the given and right answers.
        WrappedText choices = new WrappedText("Ваш ответ: 1)\nПравильный ответ: 2)");
        choices.setLeftSpec(10, 320);
        choices.setTopSpec(715, 330);
        choices.setWidthSpec(460, 370);
        choices.setHeight(70);
        choices.setMaxTextSize(23f + 1f);
        panel.addChild(choices);

        String scoreLabel = AssetCache.loadString(IconId.STATISTICS_TITLE);
        WrappedText score = new WrappedText(scoreLabel);
        score.setLeft(10);
        score.setTopSpec(795, 440);
        score.setWidthSpec(460, 680);
        score.setHeightSpec(70, 35);
        score.setMaxTextSize(23f + 1f);
        panel.addChild(score);

        DistributionChart chart = new DistributionChart();
        chart.setLeftSpec(10, 140);
        chart.setTopSpec(875, 485);
        chart.setWidthSpec(460, 400);
        chart.setHeightSpec(150, 130);
        panel.addChild(chart);

        ToggleButton prevButton = new ToggleButton(AssetCache.loadString(IconId.PREVIOUS));
        prevButton.setLeftSpec(10, 40);
        prevButton.setTopSpec(1045, 635);
        // In the first layout the two buttons span 10 to 235 and 245 to 470, leaving a 10 gap at
        // each side of 480. In the second they span 40 to 300 and 400 to 660 of 700.
        prevButton.setWidthSpec(225, 260);
        prevButton.setHeightSpec(70, 60);
        prevButton.setCallback(() -> this.onBackClicked());
        panel.addChild(prevButton);

        ToggleButton nextButton = new ToggleButton(AssetCache.loadString(IconId.NEXT));
        nextButton.setLeftSpec(245, 400);
        nextButton.setTopSpec(1045, 635);
        nextButton.setWidthSpec(225, 260);
        nextButton.setHeightSpec(70, 60);
        nextButton.setCallback(() -> this.onNextClicked());
        panel.addChild(nextButton);

        // These labels match the boundaries where goToPreviousQuestion and goToNextQuestion call
        // onBackKey.
        prevButton.setText((mistakeIndex == 0) ? AssetCache.loadString(IconId.BACK_TO_RESULTS) : AssetCache.loadString(IconId.PREVIOUS));
        nextButton.setText((mistakeIndex == mistakeCount - 1) ? AssetCache.loadString(IconId.FINISH_REVIEW) : AssetCache.loadString(IconId.NEXT));

        question.setText(AgeBands.getLocalizedQuestion(host));
        // The three localized answers fill the option template in order 1, 2, 3.
        String questionValue = Messages.formatThree(AssetCache.loadString(IconId.ANSWER_OPTIONS_FORMAT), AgeBands.getLocalizedAnswer1(host), AgeBands.getLocalizedAnswer2(host), AgeBands.getLocalizedAnswer3(host));
        rules.setText(questionValue);
        String answersValue = Messages.formatTwo(AssetCache.loadString(IconId.YOUR_ANSWER_FORMAT), AgeBands.getGivenAnswer(host), AgeBands.getRightAnswer(host));
        choices.setText(answersValue);
        // Per-answer shares for the current question go to the chart.
        chart.setShares(AgeBands.getAnswerShares(host));
    }

    @Override
    public void onBackKey() {
        // Reads the static nextScreen at press time; the dialog subclass overrides this to call
        // goBack instead.
        host.openScreen(WrongAnswerActivity.nextScreen, true);
    }
}
