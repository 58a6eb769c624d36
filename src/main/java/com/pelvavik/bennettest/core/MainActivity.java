/*
 * Question screen for one entry. A header bar shows a menu image and a progress line. Below it
 * come the localized question, an ImagePanel built from AgeBands state, and three answer buttons.
 * Picking an answer stores it through AgeBands.setAnswer and then advances. The screen either
 * reloads itself for the next entry or moves on to nextScreenClass. The constructor also saves
 * "MainActivity" under "_lastScreen" with the host.
 */
package com.pelvavik.bennettest.core;

import R.AgeBands;
import R.ChartShapes;
import R.DrawableId;
import R.IconId;
import R.ImagePanel;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.DelayUtil;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.Messages;
import com.pelvavik.engine.Priority;
import com.pelvavik.engine.RoundedBorder;
import com.pelvavik.engine.ScaledImage;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TextLabel;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.Widget;
import com.pelvavik.engine.WrappedText;

public class MainActivity extends TouchScreen {

	/**
	 * The screen opened once AgeBands.advance returns false; this class only reads it.
	 */
	public static Class nextScreenClass;

	public MainActivity(Surface surface, AppHost host) {
		super(surface, host);

		host.setBackdropColor(-16777216);
		host.setOrientation(-1);

		// fit fills the screen. A 40-high header bar at its top holds the menu image and the
		// progress label, and the scaling container starts at top 40, just below that bar.
		Widget fit = new FitWidget(480, 740, 700, 440);
		fit.setLeft(0);
		fit.setTop(0);
		fit.setRightMargin(0);
		fit.setBottomMargin(0);
		addChild(fit);

		RoundedBorder border = new RoundedBorder();
		border.setFillColor(-1);

		border.setLeft(0);
		border.setTop(0);
		border.setRightMargin(0);
		border.setHeight(40);
		fit.addChild(border);

		Widget image = new ScaledImage(DrawableId.MENU);
		image.setWidth(40);
		image.setTop(0);
		// The image sits 10 units from the right edge and is 40 wide, so it covers the rightmost
		// 50 units. The progress label's right margin of 50 keeps the two from overlapping.
		image.setRightMargin(10);
		image.setHeight(40);
		border.addChild(image);

		// Tapping the menu image does the same as onBackKey: it opens GameMenuActivity.
		image.setCallback(() -> openGameMenu(host));

		String titleTemplate = AssetCache.loadString(IconId.PROGRESS_FORMAT);
		// The index is shifted by one for display. For example, an index of 0 with 20 entries
		// passes the values 1 and 20 to the template.
		String progressText = Messages.formatTwo(titleTemplate, AgeBands.getIndex(host) + 1, AgeBands.getEntryCount());
		TextLabel progressLabel = new TextLabel(progressText);
		progressLabel.setLeft(50);
		progressLabel.setTop(0);
		progressLabel.setRightMargin(50);
		progressLabel.setHeight(40);
		progressLabel.setTextSize(26.0F);

		border.addChild(progressLabel);

		Widget widget = new ScalingWidget(480, 740, 700, 440);
		widget.setLeft(0);
		widget.setTop(40);
		widget.setRightMargin(0);
		widget.setBottomMargin(0);
		fit.addChild(widget);

		String questionText = AgeBands.getLocalizedQuestion(host);
		WrappedText wrappedText = new WrappedText(questionText);
		wrappedText.setLeftSpec(5, 10);
		wrappedText.setTop(5);
		wrappedText.setWidthSpec(470, 680);
		wrappedText.setHeightSpec(150, 100);
		wrappedText.setMaxTextSize(23.0F);
		wrappedText.setAlignment(HorizontalAlignment.LEFT);
		wrappedText.setTextColor(-16777216);

		widget.addChild(wrappedText);

		// These three AgeBands values are read from the host and passed together to ImagePanel.
		boolean showsBitmap = AgeBands.isActive(host);
		Priority bitmapId = AgeBands.getSprite(host);
		ChartShapes figure = AgeBands.getBadge(host);
		Widget imagePanel = new ImagePanel(showsBitmap, bitmapId, figure);
		imagePanel.setLeft(5);
		imagePanel.setTopSpec(160, 110);
		imagePanel.setWidthSpec(470, 345);
		imagePanel.setHeightSpec(305, 275);

		widget.addChild(imagePanel);

		String text1 = AgeBands.getLocalizedAnswer1(host);
		ToggleButton b1 = new ToggleButton(text1);
		b1.setPadding(5, 0, 5, 0);
		// The answers sit 75 apart in both placements: tops 470, 545 and 620 in one, and 145, 220
		// and 295 in the other. Each is 60 high, which leaves 15 units between them.
		b1.setLeftSpec(20, 360);
		b1.setTopSpec(470, 145);
		b1.setWidthSpec(440, 330);
		b1.setHeight(60);
		b1.setEnabled(false);
		b1.setCallback(() -> selectOne());

		widget.addChild(b1);

		String text2 = AgeBands.getLocalizedAnswer2(host);
		ToggleButton b2 = new ToggleButton(text2);
		b2.setPadding(5, 0, 5, 0);
		b2.setLeftSpec(20, 360);
		b2.setTopSpec(545, 220);
		b2.setWidthSpec(440, 330);
		b2.setHeight(60);
		b2.setEnabled(false);
		b2.setCallback(() -> selectTwo());

		widget.addChild(b2);

		String text3 = AgeBands.getLocalizedAnswer3(host);
		ToggleButton b3 = new ToggleButton(text3);
		b3.setPadding(5, 0, 5, 0);
		b3.setLeftSpec(20, 360);
		b3.setTopSpec(620, 295);
		b3.setWidthSpec(440, 330);
		b3.setHeight(60);
		b3.setEnabled(false);
		b3.setCallback(() -> selectThree());

		widget.addChild(b3);

		// The answers stay disabled until 500 ms after construction.
		DelayUtil.runDelayed(500, () -> enableButtons(b1, b2, b3));

		// Written each time the constructor runs, including rebuilds for the next entry.
		host.putString("_lastScreen", "MainActivity");
	}

	/**
	 * The only place where the answer buttons get enabled.
	 */
	private static void enableButtons(ToggleButton b1, ToggleButton b2, ToggleButton b3) {
		b1.setEnabled(true);
		b2.setEnabled(true);
		b3.setEnabled(true);
	}

	private static void openGameMenu(AppHost listener) {
		listener.openActivity(GameMenuActivity.class);
	}

	/**
	 * Buttons b1, b2 and b3 map to answers 1, 2 and 3 in that order.
	 */
	private void selectOne() {
		selectOption(1);
	}

	private void selectTwo() {
		selectOption(2);
	}

	private void selectThree() {
		selectOption(3);
	}

	/**
	 * The digit is stored before advance, so it is recorded for the current entry. When advance
	 * returns false, nextScreenClass opens; otherwise the host reloads this screen for the next entry.
	 */
	private void selectOption(int answer) {
		AgeBands.setAnswer(this.listener, answer);
		if (!AgeBands.advance(this.listener)) {
			this.listener.openScreen(MainActivity.nextScreenClass, true);
		} else {
			this.listener.reloadScreen();
		}
	}

	@Override
	public void onBackKey() {
		this.listener.openActivity(GameMenuActivity.class);
	}
}
