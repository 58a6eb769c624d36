package com.pelvavik.bennettest;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.CenteredFixedDesignPanel;
import com.pelvavik.engine.FixedDesignPanel;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.Label;
import com.pelvavik.engine.MultylineTextFitted;
import com.pelvavik.engine.Screen;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.uHost;

/**
 * Screen that shows the user's result code, with one button that opens WrongAnswerActivityDialog
 * and one that goes back.
 */
public class DisplayCodeActivity extends Screen {

    /**
     * Created in the constructor. onLoad only sets its text, so the code is read again each time
     * the screen loads.
     */
    Label scoreValue;

    @Override
    public void onLoad() {
        final UserData data = Questions.getUserData(host);
        final String code = Questions.getResultCode(data);
        scoreValue.setText(code);
    }

    public DisplayCodeActivity(ScreenView root, uHost host) {
        super(root, host);

        FixedDesignPanel rootPanel = new FixedDesignPanel(480, 700, 700, 400);
        rootPanel.setLeft(0);
        rootPanel.setTop(0);
        rootPanel.setRight(0);
        rootPanel.setBottom(0);
        AddChild(rootPanel);

        CenteredFixedDesignPanel panel = new CenteredFixedDesignPanel(480, 700, 700, 400);
        panel.setLeft(0);
        panel.setTop(0);
        panel.setRight(0);
        panel.setBottom(0);
        rootPanel.AddChild(panel);

        Label head = new Label(AppResources.getString(Strings.display_code_head));
        head.setLeft(10);
        head.setTop(100,10);
        // 460 and 680 leave a 10-unit margin on each side of the 480 and 700 widths passed to both
        // panels.
        head.setWidth(460,680);
        head.setHeight(35);
        head.setFontSize(24.0F);
        head.setHorisontalAlign(TextAlignment.LEFT);
        head.setTextColor(0xFF000000);
        panel.AddChild(head);

        scoreValue = new Label("");
        scoreValue.setLeft(10);
        scoreValue.setTop(165,60);
        scoreValue.setWidth(460,680);
        scoreValue.setHeight(40);
        scoreValue.setFontSize(27.0F);
        scoreValue.setHorisontalAlign(TextAlignment.LEFT);
        scoreValue.setTextColor(0xFF000000);
        scoreValue.font.setStyle(FontStyle.Bold);
        panel.AddChild(scoreValue);

        MultylineTextFitted text2 = new MultylineTextFitted(AppResources.getString(Strings.display_code_text));
        text2.setLeft(10);
        text2.setTop(230,110);
        text2.setWidth(460,680);
        text2.setHeight(220,150);
        text2.setFontSize(24.0F);
        text2.setTextAlign(TextAlignment.JUSTIFY);
        text2.setTextColor(0xFF000000);
        panel.AddChild(text2);

        MenuButton b2 = new MenuButton(AppResources.getString(Strings.display_code_button));
        // 90 + 300 + 90 = 480 and 200 + 300 + 200 = 700, so the 300-wide buttons sit centred in
        // either width.
        b2.setLeft(90,200);
        b2.setTop(460,260);
        b2.setWidth(300);
        b2.setHeight(60,60);
        b2.setOnClick(() -> host.OpenActivity(WrongAnswerActivityDialog.class));
        panel.AddChild(b2);

        MenuButton b1 = new MenuButton(AppResources.getString(Strings.back));
        b1.setLeft(90,200);
        // Each button is 60 high, and this one starts 10 below the previous one: 460 + 60 + 10 =
        // 530 and 260 + 60 + 10 = 330.
        b1.setTop(530,330);
        b1.setWidth(300);
        b1.setHeight(60,60);
        // Reuses onBackPressed so the button and the system back key both close the screen the
        // same way.
        b1.setOnClick(this::onBackPressed);
        panel.AddChild(b1);
    }

    @Override
    public void onBackPressed() {
        host.CloseActivity();
    }
}
