/*
 * Shows the user's result code: the constructor builds a fixed layout of heading, code label,
 * explanation text and two buttons, and onStart fills the code label from the profile the host
 * holds. The first button opens the wrong-answer dialog through the host. The back button and the
 * system back key both return through host.goBack.
 */
package com.pelvavik.bennettest;

import R.AgeBands;
import R.Profile;
import R.ToggleButton;

import com.pelvavik.bennettest.core.WrongAnswerActivityDialog;
import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TextLabel;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.WrappedText;

public class DisplayCodeActivity extends TouchScreen {

    /**
     * Created in the constructor. onStart only sets its text, so the code is read again each time
     * the screen loads.
     */
    TextLabel codeLabel;

    /**
     * Runs on each start, so a code from a changed profile shows without rebuilding the layout.
     */
    @Override
    public void onStart() {
        final Profile data = AgeBands.profileOf(host);
        final String code = AgeBands.getResultCode(data);
        codeLabel.setText(code);
    }

    public DisplayCodeActivity(Surface surface, AppHost host) {
        super(surface, host);

        // Both containers take the same two sizes, and each child gives paired values that fit
        // them: left 10 plus width 460 ends at 470 inside 480, and 10 plus 680 ends at 690 inside
        // 700.
        FitWidget rootPanel = new FitWidget(480, 700, 700, 400);
        rootPanel.setLeft(0);
        rootPanel.setTop(0);
        rootPanel.setRightMargin(0);
        rootPanel.setBottomMargin(0);
        addChild(rootPanel);

        // Zero offsets and margins stretch the scaling panel over the root, and all content goes
        // into it.
        ScalingWidget panel = new ScalingWidget(480, 700, 700, 400);
        panel.setLeft(0);
        panel.setTop(0);
        panel.setRightMargin(0);
        panel.setBottomMargin(0);
        rootPanel.addChild(panel);

        TextLabel head = new TextLabel(AssetCache.resources.getString(Strings.display_code_head.resourceId));
        head.setLeft(10);
        head.setTopSpec(100,10);
        head.setWidthSpec(460,680);
        head.setHeight(35);
        head.setTextSize(24.0F);
        head.setAlignment(HorizontalAlignment.LEFT);
        head.setTextColor(0xFF000000);
        panel.addChild(head);

        // Starts empty and is filled only in onStart; bold at 27 sets the code apart from the
        // 24-point heading.
        codeLabel = new TextLabel("");
        codeLabel.setLeft(10);
        codeLabel.setTopSpec(165,60);
        codeLabel.setWidthSpec(460,680);
        codeLabel.setHeight(40);
        codeLabel.setTextSize(27.0F);
        codeLabel.setAlignment(HorizontalAlignment.LEFT);
        codeLabel.setTextColor(0xFF000000);
        codeLabel.paint.setTypeface(FontStyle.Bold);
        panel.addChild(codeLabel);

        WrappedText explanationText = new WrappedText(AssetCache.resources.getString(Strings.display_code_text.resourceId));
        explanationText.setLeft(10);
        explanationText.setTopSpec(230,110);
        explanationText.setWidthSpec(460,680);
        explanationText.setHeightSpec(220,150);
        explanationText.setMaxTextSize(24.0F);
        explanationText.setAlignment(HorizontalAlignment.JUSTIFY);
        explanationText.setTextColor(0xFF000000);
        panel.addChild(explanationText);

        ToggleButton showMistakesButton = new ToggleButton(AssetCache.resources.getString(Strings.display_code_button.resourceId));
        // Left 90 plus width 300 leaves 90 of 480, and 200 plus 300 leaves 200 of 700, centering
        // the button in both sizes.
        showMistakesButton.setLeftSpec(90,200);
        showMistakesButton.setTopSpec(460,260);
        showMistakesButton.setWidth(300);
        showMistakesButton.setHeightSpec(60,60);
        showMistakesButton.setCallback(() -> host.openActivity(WrongAnswerActivityDialog.class));
        panel.addChild(showMistakesButton);

        ToggleButton backButton = new ToggleButton(AssetCache.resources.getString(Strings.back.resourceId));
        backButton.setLeftSpec(90,200);
        // Sits 70 below the first button in both pairs (530 vs 460, 330 vs 260), leaving a 10 gap
        // under its 60 height.
        backButton.setTopSpec(530,330);
        backButton.setWidth(300);
        backButton.setHeightSpec(60,60);
        // Reuses onBackKey so the button and the system back key both close the screen the
        // same way.
        backButton.setCallback(this::onBackKey);
        panel.addChild(backButton);
    }

    @Override
    public void onBackKey() {
        host.goBack();
    }
}
