/*
 * Each menu button maps to one host call. Continue calls goBack, start opens StartScreen through
 * openScreen, language opens SelectLanguageDialog through openActivity, and finish calls
 * finishActivity. The handlers are static and take the host as an argument, so the button lambdas
 * capture only the host and not the screen.
 */
package com.pelvavik.bennettest.core;

import R.IconId;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.Widget;
import com.pelvavik.engine.FitWidget;

/**
 * Menu with four stacked buttons, opened from MainActivity's menu image or its back key.
 */
public class GameMenuActivity extends TouchScreen {
	private static void openStartScreen(AppHost listener) {
		listener.openScreen(StartScreen.class,  true);
	}

	/**
	 * Opened with openActivity, unlike openStartScreen, which switches screens with openScreen.
	 */
	private static void openLanguageDialog(AppHost listener) {
		listener.openActivity(SelectLanguageDialog.class);
	}

	/**
	 * Finishes the activity through the host.
	 */
	private static void finishActivity(AppHost listener) {
		listener.finishActivity();
	}

	public GameMenuActivity(Surface surface, AppHost listener) {
		super(surface, listener);

		listener.setBackdropColor(-16777216);
		listener.setOrientation(-1);

		Widget fit = new FitWidget(480, 480, 480, 480);
		fit.setLeft(0);
		fit.setTop(0);
		fit.setRightMargin(0);
		fit.setBottomMargin(0);
		addChild(fit);

		Widget widget = new ScalingWidget(480, 480, 480, 480);
		widget.setLeft(0);
		widget.setTop(0);
		widget.setRightMargin(0);
		widget.setBottomMargin(0);
		fit.addChild(widget);

		// The buttons sit at tops 80, 165, 250 and 335, each 80 high. That leaves 5 units between
		// them, and the last one ends at 415 inside the 480 square.
		Widget continueButton = new ToggleButton(AssetCache.loadString(IconId.CONTINUE_TEST));
		continueButton.setLeft(30);
		continueButton.setTop(80);
		continueButton.setWidth(420);
		continueButton.setHeight(80);
		continueButton.setCallback(() -> continueTest(listener));
		widget.addChild(continueButton);

		Widget startButton = new ToggleButton(AssetCache.loadString(IconId.START));
		startButton.setLeft(30);
		startButton.setTop(165);
		startButton.setWidth(420);
		startButton.setHeight(80);
		startButton.setCallback(() -> openStartScreen(listener));
		widget.addChild(startButton);

		Widget languageButton = new ToggleButton(AssetCache.loadString(IconId.LANGUAGE));
		languageButton.setLeft(30);
		languageButton.setTop(250);
		languageButton.setWidth(420);
		languageButton.setHeight(80);
		languageButton.setCallback(() -> openLanguageDialog(listener));
		widget.addChild(languageButton);

		Widget finishButton = new ToggleButton(AssetCache.loadString(IconId.FINISH));
		finishButton.setLeft(30);
		finishButton.setTop(335);
		finishButton.setWidth(420);
		finishButton.setHeight(80);
		finishButton.setCallback(() -> finishActivity(listener));
		widget.addChild(finishButton);
	}

	/**
	 * Same effect as the continue button: both go back to the previous screen.
	 */
	@Override
	public void onBackKey() {
		this.listener.goBack();
	}

	private static void continueTest(AppHost appHost) {
		appHost.goBack();
	}
}
