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
 * Menu with four stacked buttons, opened from MainActivity's menu image or its update.
 */
public class GameMenuActivity extends TouchScreen {
	private static void openStartScreen(AppHost listener) {
		listener.openScreen(StartScreen.class,  true);
	}

	private static void openLanguageDialog(AppHost listener) {
		listener.openActivity(SelectLanguageDialog.class);
	}

	/**
	 * Calls onStart on the host; nothing here closes this screen itself.
	 */
	private static void finishActivity(AppHost listener) {
		listener.onStart();
	}

	public GameMenuActivity(Surface surface, AppHost listener) {
		super(surface, listener);

		listener.setDelay(-16777216);
		listener.setOrientation(-1);

		Widget fit = new FitWidget(480, 480, 480, 480);
		fit.setPosition(0);
		fit.setSize(0);
		fit.setLeft(0);
		fit.setRightPin(0);
		addChild(fit);

		Widget widget = new ScalingWidget(480, 480, 480, 480);
		widget.setPosition(0);
		widget.setSize(0);
		widget.setLeft(0);
		widget.setRightPin(0);
		fit.addChild(widget);

		// Buttons at 80, 165, 250 and 335 with height 80 step by 85, leaving 5 between them.
		Widget exitButton = new ToggleButton(AssetCache.loadString(IconId.EXIT));
		exitButton.setPosition(30);
		exitButton.setSize(80);
		exitButton.setOffset(420);
		exitButton.setBounds(80);
		exitButton.setCallback(() -> exitGame(listener));
		widget.addChild(exitButton);

		Widget startButton = new ToggleButton(AssetCache.loadString(IconId.START));
		startButton.setPosition(30);
		startButton.setSize(165);
		startButton.setOffset(420);
		startButton.setBounds(80);
		startButton.setCallback(() -> openStartScreen(listener));
		widget.addChild(startButton);

		Widget languageButton = new ToggleButton(AssetCache.loadString(IconId.LANGUAGE));
		languageButton.setPosition(30);
		languageButton.setSize(250);
		languageButton.setOffset(420);
		languageButton.setBounds(80);
		languageButton.setCallback(() -> openLanguageDialog(listener));
		widget.addChild(languageButton);

		Widget finishButton = new ToggleButton(AssetCache.loadString(IconId.FINISH));
		finishButton.setPosition(30);
		finishButton.setSize(335);
		finishButton.setOffset(420);
		finishButton.setBounds(80);
		finishButton.setCallback(() -> finishActivity(listener));
		widget.addChild(finishButton);
	}

	/**
	 * Same effect as the exit button: both end in clearAll.
	 */
	@Override
	public void update() {
		this.listener.clearAll();
	}

	private static void exitGame(AppHost appHost) {
		appHost.clearAll();
	}
}
