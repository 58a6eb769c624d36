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
     * result-code button and a wider description pin.
     */
    public static boolean compactLayout;

    private FitWidget menuPanel;
    private ToggleButton startButton;

    private ToggleButton selectLanguageButton;

    private static void openLanguageDialog(AppHost host) {
        host.openActivity(SelectLanguageDialog.class);
    }

    /**
     * Clears "InterstitialShown" before the session begins; otherwise identical to startQuiz.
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

    /**
     * Stores an empty code so the entry screen starts blank.
     */
    private static void openResultCodeEntry(AppHost host) {
        host.putString2("savedResultCode", "");
        host.openActivity(EnterResultCode.class);
    }

    public StartScreen(Surface surface, AppHost host) {
        super(surface, host);

        // selectLanguageButton stays null in compact layout; onResize checks for that.
        this.startButton = null;
        this.selectLanguageButton = null;
        this.menuPanel = null;

        host.setDelay(-16777216);
        host.setOrientation(-1);
        this.menuPanel = (FitWidget)new FitWidget(480, 740, 700, 440);
        this.menuPanel.setPosition(0);
        this.menuPanel.setSize(0);
        this.menuPanel.setLeft(0);
        this.menuPanel.setRightPin(0);
        this.addChild(this.menuPanel);
        RoundedBorder border = new RoundedBorder();
        border.setFillColor(-1);
        border.setPosition(0);
        border.setSize(0);
        border.setLeft(0);
        border.setBounds(50);
        this.menuPanel.addChild(border);
        ScaledImage languageIcon = new ScaledImage(DrawableId.LANGUAGE_ICON);
        languageIcon.setOffset(40);
        languageIcon.setSize(10);
        languageIcon.setLeft(10);
        languageIcon.setBounds(40);
        border.addChild(languageIcon);
        languageIcon.setCallback(() -> openLanguageDialog(host));
        WrappedText descriptionText = new WrappedText(AssetCache.loadString(IconId.START_DESCRIPTION));
        descriptionText.setPosition(10);
        descriptionText.setSize(60);
        descriptionText.setLeft(10);
        // The first right-pin value is 90 in compact layout and 160 otherwise.
        descriptionText.setRightPinSpec((StartScreen.compactLayout ? 90 : 160), 90);
        descriptionText.setLineSpacing(26f);
        descriptionText.setAlignment(HorizontalAlignment.LEFT);
        descriptionText.setTextColor(-16777216);
        this.menuPanel.addChild(descriptionText);
        if (StartScreen.compactLayout) {
            this.startButton = new ToggleButton(AssetCache.loadString(IconId.START_TEST));
            this.startButton.setCallback(() -> startQuizAfterInterstitial(host));
            this.startButton.setPosition(30);
            this.startButton.setRightPin(20);
            this.startButton.setOffset(420);
            this.startButton.setBounds(60);
            // Replaces the 26 set above with 27 in compact layout only.
            descriptionText.setLineSpacing(23f + 4f);
            this.menuPanel.addChild(this.startButton);
        } else {
            this.startButton = new ToggleButton(AssetCache.loadString(IconId.START_TEST));
            this.startButton.setCallback(() -> startQuiz(host));
            this.startButton.setPosition(30);
            this.startButton.setRightPinSpec(90, 20);
            this.startButton.setOffset(320);
            this.startButton.setBounds(60);
            this.menuPanel.addChild(this.startButton);
            // Despite the field name, this button opens result-code entry.
            this.selectLanguageButton = new ToggleButton(AssetCache.loadString(IconId.ENTER_RESULT_CODE));
            this.selectLanguageButton.setCallback(() -> openResultCodeEntry(host));
            this.selectLanguageButton.setPosition(30);
            this.selectLanguageButton.setRightPin(20);
            this.selectLanguageButton.setOffset(320);
            this.selectLanguageButton.setBounds(60);
            this.menuPanel.addChild(this.selectLanguageButton);
        }

        host.putString2("_lastScreen", "StartScreen");
        host.setSoundEnabled(false);
    }

    @Override
    public void update() {
        this.host.clearAll();
    }

    // compact or portrait: center each button on the panel; otherwise center each in its half
    @Override
    public void onResize(int width, int height) {
        // A square size counts as portrait.
        boolean portrait = (width <= height);
        if (StartScreen.compactLayout || portrait) {
            if (this.startButton != null) {
                // Centers on the panel: panel height 440 and button height 60 give (440 - 60) / 2
                // = 190. Integer division drops any half pixel.
                this.startButton.setPosition((this.menuPanel.getHeight(portrait) - this.startButton.computeHeight(portrait)) / 2);
            }
            if (this.selectLanguageButton != null) {
                this.selectLanguageButton.setPosition((this.menuPanel.getHeight(portrait) - this.selectLanguageButton.computeHeight(portrait)) / 2);
            }
        } else {
            // Half of the panel's getHeight value. With 700 and a 60 button, the first button goes
            // to 145 and the second to 350 + 145 = 495.
            int halfWidth = this.menuPanel.getHeight(portrait) / 2;
            if (this.startButton != null) {
                this.startButton.setPosition((halfWidth - this.startButton.computeHeight(portrait)) / 2);
            }
            if (this.selectLanguageButton != null) {
                this.selectLanguageButton.setPosition(halfWidth + (halfWidth - this.selectLanguageButton.computeHeight(portrait)) / 2);
            }
        }
    }
}
