/*
 * Asks one question with three choices. Each choice stores a Gender through AgeBands, sets the age
 * group to less13 whatever was picked, and then opens MainActivity through the host. The three
 * handlers differ only in the Gender they pass. Both values are written before the screen switch
 * is requested.
 */
package com.pelvavik.bennettest.core;

import R.AgeBands;
import R.AgeGroup;
import R.Gender;
import R.IconId;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.DelayUtil;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TextLabel;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.Widget;

public class FirstQuestionsActivity extends TouchScreen {

	/**
	 * Static, so the button lambda captures only the host and not this screen.
	 */
	private static void selectMale(AppHost listener) {
		AgeBands.setGender(listener, Gender.male);
		AgeBands.setAgeGroup(listener, AgeGroup.less13);
		listener.openScreen(MainActivity.class, true);
	}

	private static void selectFemale(AppHost listener) {
		AgeBands.setGender(listener, Gender.female);
		AgeBands.setAgeGroup(listener, AgeGroup.less13);
		listener.openScreen(MainActivity.class, true);
	}

	/**
	 * The unknown choice gets the same less13 age group as the other two.
	 */
	private static void selectUnknown(AppHost listener) {
		AgeBands.setGender(listener, Gender.unknown);
		AgeBands.setAgeGroup(listener, AgeGroup.less13);
		listener.openScreen(MainActivity.class, true);
	}

	/**
	 * Goes back to the previous screen.
	 */
	@Override
	public void onBackKey() {
		this.listener.goBack();
	}

	public FirstQuestionsActivity(Surface surface, AppHost listener) {
		super(surface, listener);

		listener.setBackdropColor(-16777216);
		listener.setOrientation(-1);

		// The fit and scaling containers both use 480 by 480. The prompt sits at top 50, and the
		// buttons at 140, 230 and 320. Each is 80 high, which leaves 10 units between rows and
		// ends the last one at 400.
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

		TextLabel promptLabel = new TextLabel(
				AssetCache.loadString(IconId.GENDER_QUESTION));
		promptLabel.setLeft(30);
		promptLabel.setTop(50);
		promptLabel.setWidth(420);
		promptLabel.setHeight(80);
		promptLabel.setTextSize(30.0F);
		widget.addChild(promptLabel);

		ToggleButton maleButton = new ToggleButton(
				AssetCache.loadString(IconId.MALE));
		maleButton.setLeft(30);
		maleButton.setTop(140);
		maleButton.setWidth(420);
		maleButton.setHeight(80);
		maleButton.setEnabled(false);
		maleButton.setCallback(() -> selectMale(listener));
		widget.addChild(maleButton);

		ToggleButton femaleButton = new ToggleButton(
				AssetCache.loadString(IconId.FEMALE));
		femaleButton.setLeft(30);
		femaleButton.setTop(230);
		femaleButton.setWidth(420);
		femaleButton.setHeight(80);
		femaleButton.setEnabled(false);
		femaleButton.setCallback(() -> selectFemale(listener));
		widget.addChild(femaleButton);

		ToggleButton unknownButton = new ToggleButton(
				AssetCache.loadString(IconId.GENDER_UNKNOWN));
		unknownButton.setLeft(30);
		unknownButton.setTop(320);
		unknownButton.setWidth(420);
		unknownButton.setHeight(80);
		unknownButton.setEnabled(false);
		unknownButton.setCallback(() -> selectUnknown(listener));
		widget.addChild(unknownButton);

		// The options are created disabled and are switched on by enableOptions only 500 ms after
		// construction.
		DelayUtil.runDelayed(500, () -> enableOptions(maleButton, femaleButton, unknownButton));
	}

	/**
	 * Receives the same three instances that the constructor built. This is the only code here
	 * that enables them.
	 */
	private static void enableOptions(ToggleButton maleButton,
			ToggleButton femaleButton, ToggleButton unknownButton) {
		maleButton.setEnabled(true);
		femaleButton.setEnabled(true);
		unknownButton.setEnabled(true);
	}
}
