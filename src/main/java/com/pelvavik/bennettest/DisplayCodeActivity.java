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

/**
 * Screen that shows the user's result code, with one button that opens WrongAnswerActivityDialog
 * and one that goes back.
 */
public class DisplayCodeActivity extends TouchScreen {

    /**
     * Created in the constructor. onStart only sets its text, so the code is read again each time
     * the screen loads.
     */
    TextLabel scoreValue;

    @Override
    public void onStart() {
        final Profile data = AgeBands.profileOf(host);
        final String code = AgeBands.getResultCode(data);
        scoreValue.setText(code);
    }

    public DisplayCodeActivity(Surface root, AppHost host) {
        super(root, host);

        FitWidget rootPanel = new FitWidget(480, 700, 700, 400);
        rootPanel.setLeft(0);
        rootPanel.setTop(0);
        rootPanel.setRightMargin(0);
        rootPanel.setBottomMargin(0);
        addChild(rootPanel);

        ScalingWidget panel = new ScalingWidget(480, 700, 700, 400);
        panel.setLeft(0);
        panel.setTop(0);
        panel.setRightMargin(0);
        panel.setBottomMargin(0);
        rootPanel.addChild(panel);

        TextLabel head = new TextLabel(AssetCache.resources.getString(Strings.display_code_head.resourceId));
        head.setLeft(10);
        head.setTopSpec(100,10);
        // 460 and 680 leave a 10-unit margin on each side of the 480 and 700 widths passed to both
        // panels.
        head.setWidthSpec(460,680);
        head.setHeight(35);
        head.setTextSize(24.0F);
        head.setAlignment(HorizontalAlignment.LEFT);
        head.setTextColor(0xFF000000);
        panel.addChild(head);

        scoreValue = new TextLabel("");
        scoreValue.setLeft(10);
        scoreValue.setTopSpec(165,60);
        scoreValue.setWidthSpec(460,680);
        scoreValue.setHeight(40);
        scoreValue.setTextSize(27.0F);
        scoreValue.setAlignment(HorizontalAlignment.LEFT);
        scoreValue.setTextColor(0xFF000000);
        scoreValue.paint.setTypeface(FontStyle.Bold);
        panel.addChild(scoreValue);

        WrappedText text2 = new WrappedText(AssetCache.resources.getString(Strings.display_code_text.resourceId));
        text2.setLeft(10);
        text2.setTopSpec(230,110);
        text2.setWidthSpec(460,680);
        text2.setHeightSpec(220,150);
        text2.setMaxTextSize(24.0F);
        text2.setAlignment(HorizontalAlignment.JUSTIFY);
        text2.setTextColor(0xFF000000);
        panel.addChild(text2);

        ToggleButton b2 = new ToggleButton(AssetCache.resources.getString(Strings.display_code_button.resourceId));
        // 90 + 300 + 90 = 480 and 200 + 300 + 200 = 700, so the 300-wide buttons sit centred in
        // either width.
        b2.setLeftSpec(90,200);
        b2.setTopSpec(460,260);
        b2.setWidth(300);
        b2.setHeightSpec(60,60);
        b2.setCallback(() -> host.openActivity(WrongAnswerActivityDialog.class));
        panel.addChild(b2);

        ToggleButton b1 = new ToggleButton(AssetCache.resources.getString(Strings.back.resourceId));
        b1.setLeftSpec(90,200);
        // Each button is 60 high, and this one starts 10 below the previous one: 460 + 60 + 10 =
        // 530 and 260 + 60 + 10 = 330.
        b1.setTopSpec(530,330);
        b1.setWidth(300);
        b1.setHeightSpec(60,60);
        // Reuses onBackKey so the button and the system back key both close the screen the
        // same way.
        b1.setCallback(this::onBackKey);
        panel.addChild(b1);
    }

    @Override
    public void onBackKey() {
        host.goBack();
    }
}
