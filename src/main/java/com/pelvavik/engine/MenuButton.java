/*
 * Builds a dialog-style overlay: a translucent black backdrop holding a rounded bordered panel,
 * with a wrapped title at the top and a text button at the bottom. The overlay starts hidden, so
 * callers must make it visible, and pressing the button hides it again.
 */
package com.pelvavik.engine;

public class MenuButton extends CenteredWidget {

    private String title;

    /**
     * Converts channels in 0..1 to a packed int with rounding. For example, alpha 0.65 gives
     * (int)(165.75 + 0.5) = 166 in the top byte. An alpha above about 0.5 makes the int negative.
     */
    public static int toArgb(float alpha, float red, float green, float blue) {
        return (int) (alpha * 255f + 0.5f) << 24 | (int) (red * 255f + 0.5f) << 16 | (int) (green * 255f + 0.5f) << 8
                | (int) (blue * 255f + 0.5f);
    }

    public MenuButton(String title, String buttonTitle, int portraitWidth, int portraitHeight, int landscapeWidth, int landscapeHeight) {
        super(portraitWidth, portraitHeight, landscapeWidth, landscapeHeight);

        this.title = title;

        setLeft(0);
        setTop(0);
        setRightMargin(0);
        setBottomMargin(0);
        setVisible(false);

        setBackgroundColor(toArgb(0.65f, 0f, 0f, 0f));

        RoundedBorder panel = new RoundedBorder();
        panel.setLeft(0);
        panel.setTop(0);
        panel.setWidthSpec(portraitWidth, landscapeWidth);
        panel.setHeightSpec(portraitHeight, landscapeHeight);
        panel.setBorderColor(-16777216);
        panel.setBorderWidth(2);
        panel.setCornerRadius(10);
        panel.setFillColor(ColorUtil.argb(204, 204, 204));

        addChild(panel);

        WrappedText titleText = new WrappedText(this.title);
        titleText.setLeft(10);
        titleText.setRightMargin(10);
        titleText.setTop(10);
        titleText.setMaxTextSize(40);

        // A margin of 60 leaves room for the button below, which is 50 high with a bottom margin
        // of 10.
        titleText.setBottomMargin(60);
        titleText.setAlignment(HorizontalAlignment.CENTER);

        panel.addChild(titleText);

        Widget button = new TextButton(buttonTitle);
        button.setLeft(100);
        button.setRightMargin(100);
        button.setBottomMargin(10);
        button.setHeight(50);
        button.setCallback(this::hide);

        panel.addChild(button);
    }

    private void hide() {
        setVisible(false);
    }
}
