/*
 * Main menu: a panel with a top strip holding a language icon, a description text, and one or two
 * buttons chosen by the static compactLayout flag. onResize recenters the buttons from the panel
 * width whenever the size changes. Both start buttons call AgeBands.begin before opening
 * FirstQuestionsActivity; the compact one first stores "InterstitialShown" as false. The
 * result-code button stores an empty "savedResultCode" and opens EnterResultCode.
 */
package com.pelvavik.bennettest.core;

import R.DrawableId;
import R.IconId;
import R.AgeBands;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.RoundedBorder;
import com.pelvavik.engine.ScaledImage;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.WrappedText;

// start widget: menu buttons and language selector
public class StartScreen extends TouchScreen {
    /**
     * Shared flag. True gives one start button that resets "InterstitialShown"; false adds a
     * result-code button and a larger portrait bottom margin for the description.
     */
    public static boolean compactLayout;

    /**
     * Kept as a field because onResize reads its width for the layout being shown.
     */
    private FitWidget menuPanel;
    private ToggleButton startButton;

    private ToggleButton resultCodeButton;

    /**
     * Opens the dialog variant of the language picker, whose selection and back key both call
     * goBack to return here.
     */
    private static void openLanguageDialog(AppHost host) {
        host.openActivity(SelectLanguageDialog.class);
    }

    /**
     * Same as startQuiz except for the flag write, which happens before the session begins.
     */
    private static void startQuizAfterInterstitial(AppHost host) {
        host.putFlag("InterstitialShown", false);

        AgeBands.begin(host);
        host.openActivity(FirstQuestionsActivity.class);
    }

    private static void startQuiz(AppHost host) {
        AgeBands.begin(host);
        host.openActivity(FirstQuestionsActivity.class);
    }

    private static void openResultCodeEntry(AppHost host) {
        host.putString("savedResultCode", "");
        host.openActivity(EnterResultCode.class);
    }

    public StartScreen(Surface surface, AppHost host) {
        super(surface, host);

        // resultCodeButton stays null in compact layout; onResize checks for that.
        this.startButton = null;
        this.resultCodeButton = null;
        this.menuPanel = null;

        host.setBackdropColor(-16777216);
        host.setOrientation(-1);
        // Panel sizes are 480x740 and 700x440, one per layout; onResize centers the buttons
        // against these widths.
        this.menuPanel = new FitWidget(480, 740, 700, 440);
        this.menuPanel.setLeft(0);
        this.menuPanel.setTop(0);
        this.menuPanel.setRightMargin(0);
        this.menuPanel.setBottomMargin(0);
        this.addChild(this.menuPanel);
        RoundedBorder border = new RoundedBorder();
        border.setFillColor(-1);
        border.setLeft(0);
        border.setTop(0);
        border.setRightMargin(0);
        // A 50-tall strip across the top; the description's top of 60 leaves 10 below it.
        border.setHeight(50);
        this.menuPanel.addChild(border);
        ScaledImage languageIcon = new ScaledImage(DrawableId.LANGUAGE_ICON);
        languageIcon.setWidth(40);
        languageIcon.setTop(10);
        // Placed inside the strip, 10 from its right edge and 10 from its top, so the 40-tall icon
        // ends at the strip's bottom.
        languageIcon.setRightMargin(10);
        languageIcon.setHeight(40);
        border.addChild(languageIcon);
        languageIcon.setCallback(() -> openLanguageDialog(host));
        WrappedText descriptionText = new WrappedText(AssetCache.loadString(IconId.START_DESCRIPTION));
        descriptionText.setLeft(10);
        descriptionText.setTop(60);
        descriptionText.setRightMargin(10);
        // The portrait bottom margin is 90 in compact layout and 160 otherwise.
        descriptionText.setBottomMarginSpec((StartScreen.compactLayout ? 90 : 160), 90);
        descriptionText.setMaxTextSize(26f);
        descriptionText.setAlignment(HorizontalAlignment.LEFT);
        descriptionText.setTextColor(-16777216);
        this.menuPanel.addChild(descriptionText);
        if (StartScreen.compactLayout) {
            this.startButton = new ToggleButton(AssetCache.loadString(IconId.START_TEST));
            this.startButton.setCallback(() -> startQuizAfterInterstitial(host));
            this.startButton.setLeft(30);
            this.startButton.setBottomMargin(20);
            this.startButton.setWidth(420);
            this.startButton.setHeight(60);
            // Overrides the 26 set above, giving 27 for the compact layout only.
            descriptionText.setMaxTextSize(23f + 4f);
            this.menuPanel.addChild(this.startButton);
        } else {
            this.startButton = new ToggleButton(AssetCache.loadString(IconId.START_TEST));
            this.startButton.setCallback(() -> startQuiz(host));
            this.startButton.setLeft(30);
            // A portrait bottom margin of 90 stacks this button above the result-code button,
            // whose 20 margin plus 60 height leaves a 10 gap. In the other layout both buttons sit
            // 20 from the bottom and onResize places them side by side.
            this.startButton.setBottomMarginSpec(90, 20);
            this.startButton.setWidth(320);
            this.startButton.setHeight(60);
            this.menuPanel.addChild(this.startButton);
            this.resultCodeButton = new ToggleButton(AssetCache.loadString(IconId.ENTER_RESULT_CODE));
            this.resultCodeButton.setCallback(() -> openResultCodeEntry(host));
            this.resultCodeButton.setLeft(30);
            this.resultCodeButton.setBottomMargin(20);
            this.resultCodeButton.setWidth(320);
            this.resultCodeButton.setHeight(60);
            this.menuPanel.addChild(this.resultCodeButton);
        }

        // The results screen writes the same "_lastScreen" key, each screen storing its own name.
        host.putString("_lastScreen", "StartScreen");
        host.setKeepScreenOn(false);
    }

    @Override
    public void onBackKey() {
        this.host.goBack();
    }

    // compact or portrait: center each button on the panel; otherwise center each in its half
    @Override
    public void onResize(int width, int height) {
        // Equal sides count as portrait.
        boolean portrait = (width <= height);
        // The compact layout centers on the full width even in landscape, since it has a single
        // button.
        if (StartScreen.compactLayout || portrait) {
            if (this.startButton != null) {
                // Centers across the panel: a panel 480 wide and a button 420 wide give
                // (480 - 420) / 2 = 30. Integer division drops any half pixel.
                this.startButton.setLeft((this.menuPanel.getWidth(portrait) - this.startButton.computeWidth(portrait)) / 2);
            }
            // Null in the compact layout. In non-compact portrait, (480 - 320) / 2 = 80 for both
            // buttons, so they line up vertically.
            if (this.resultCodeButton != null) {
                this.resultCodeButton.setLeft((this.menuPanel.getWidth(portrait) - this.resultCodeButton.computeWidth(portrait)) / 2);
            }
        } else {
            // Half of the panel's width. With 700 and 320-wide buttons, the first button goes to
            // 15 and the second to 350 + 15 = 365.
            int halfWidth = this.menuPanel.getWidth(portrait) / 2;
            if (this.startButton != null) {
                this.startButton.setLeft((halfWidth - this.startButton.computeWidth(portrait)) / 2);
            }
            if (this.resultCodeButton != null) {
                this.resultCodeButton.setLeft(halfWidth + (halfWidth - this.resultCodeButton.computeWidth(portrait)) / 2);
            }
        }
    }
}
