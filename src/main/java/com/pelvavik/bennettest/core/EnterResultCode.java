/*
 * Screen with an on-screen keypad for typing a 24-symbol code, shown in dash-separated groups of
 * 4, 4, 8, 4 and 4. Every key callback goes into appendCode, and the delete key goes into
 * deleteLastChar. Both methods refresh the label, save the text under "savedResultCode" through
 * the host, and then re-evaluate the check button. The constructor restores that saved text, so a
 * partly typed code reappears when the screen is built again. The check button hands the code to
 * AgeBands.parseCode, which either leads to WrongAnswerActivityDialog or shows the invalid-code
 * panel; the back key dismisses that panel before it leaves the screen.
 */
package com.pelvavik.bennettest.core;

import R.AgeBands;
import R.IconId;
import R.DrawableId;
import R.Profile;
import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.MenuButton;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.StringUtils;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TextLabel;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.Widget;
import com.pelvavik.engine.WrappedText;

/**
 * Each key callback is a private one-liner that passes a fixed symbol. The keypad offers the
 * digits 0 to 9 and the letters without B, D, I, O and U.
 */
public class EnterResultCode extends TouchScreen {
	/**
	 * Holds the typed code including the dashes that appendCode inserts. Starting from empty,
	 * appendCode and deleteLastChar keep it between 0 and 28 characters, but the constructor
	 * accepts whatever string was saved.
	 */
	public String resultCode;
	private TextLabel display;
	/**
	 * Enabled only while resultCode has exactly 28 characters; see updateCheckButton.
	 */
	private ToggleButton checkButton;
	/**
	 * checkResult shows this panel when parsing fails, and the first back key press hides it.
	 */
	private MenuButton invalidCodePanel;

	private void pressKey0() {
		appendCode("0");
	}

	private void pressKey1() {
		appendCode("1");
	}

	private void pressKey2() {
		appendCode("2");
	}

	private void pressKey3() {
		appendCode("3");
	}

	private void pressKey4() {
		appendCode("4");
	}

	private void pressKey5() {
		appendCode("5");
	}

	private void pressKey6() {
		appendCode("6");
	}

	private void pressKey7() {
		appendCode("7");
	}

	private void pressKey8() {
		appendCode("8");
	}

	private void pressKey9() {

		appendCode("9");

	}

	private void pressKeyA() {
		appendCode("A");
	}

	private void pressKeyC() {
		appendCode("C");
	}

	private void pressKeyE() {
		appendCode("E");
	}

	private void pressKeyF() {
		appendCode("F");
	}

	private void pressKeyG() {
		appendCode("G");
	}

	private void pressKeyH() {

		appendCode("H");

	}

	private void pressKeyJ() {

		appendCode("J");

	}

	private void pressKeyK() {

		appendCode("K");

	}

	private void pressKeyL() {

		appendCode("L");

	}

	private void pressKeyM() {

		appendCode("M");

	}

	private void pressKeyN() {

		appendCode("N");

	}

	private void pressKeyP() {

		appendCode("P");

	}

	private void pressKeyQ() {

		appendCode("Q");

	}

	private void pressKeyR() {

		appendCode("R");

	}

	private void pressKeyS() {

		appendCode("S");

	}

	private void pressKeyT() {

		appendCode("T");

	}

	private void pressKeyV() {

		appendCode("V");

	}

	private void pressKeyW() {

		appendCode("W");
	}

	private void pressKeyX() {
		appendCode("X");
	}

	private void pressKeyY() {

		appendCode("Y");
	}

	private void pressKeyZ() {
		appendCode("Z");
	}

	private void onDeletePressed() {
		deleteLastChar();
	}

	/**
	 * Routes the on-screen back button through onBackKey, so the button also dismisses the
	 * invalid-code panel before it leaves the screen.
	 */
	private void onBackPressed() {
		this.onBackKey();
	}

	/**
	 * The first call while the invalid-code panel is visible only hides it. A call when it is not visible
	 * goes back to the previous screen.
	 */
	@Override
	public void onBackKey() {
		if (this.invalidCodePanel.isVisible()) {
			this.invalidCodePanel.setVisible(false);
		} else {
			this.listener.goBack();
		}
	}

	public void updateCheckButton() {
		// A length of exactly 28 means a complete code: 24 symbols plus the 4 dashes that
		// appendCode adds.
		this.checkButton.setEnabled(this.resultCode.length() == 28);
	}

	public void appendCode(String symbol) {
		// Once the code reaches 28 characters, further key presses are ignored.
		if (this.resultCode.length() == 28) {
			return;
		}
		// Worked trace of the length checks below. The fourth symbol makes the length 4, and the
		// dash brings it to 5. The next four symbols reach 9, and the dash makes 10. Eight more
		// reach 18, then 19. Four more reach 23, then 24. The last four end at 28.
		this.resultCode += symbol;
		// Insert a dash after each group of the code
		if (this.resultCode.length() == 4) {
			this.resultCode = this.resultCode + "-";
		}
		if (this.resultCode.length() == 9) {
			this.resultCode = this.resultCode + "-";
		}
		if (this.resultCode.length() == 18) {
			this.resultCode = this.resultCode + "-";
		}
		if (this.resultCode.length() == 23) {
			this.resultCode = this.resultCode + "-";
		}
		this.display.setText(this.resultCode);
		// Saved under the same key that the constructor reads back, so the text survives leaving
		// and rebuilding the screen.
		this.listener.putString("savedResultCode", this.resultCode);
		updateCheckButton();
	}

	/**
	 * Removes the last typed character. When the code ends in a dash, the dash goes with it, so
	 * appendCode puts it back when the group is full again. An empty code is left unchanged.
	 */
	public void deleteLastChar() {
		if (this.resultCode.length() == 0) {
			return;
		}
		// The end argument is the length minus 2 when the code ends in a dash, otherwise minus 1.
		// For "ABCD-" that is 3, and for "ABC" it is 2.
		this.resultCode = StringUtils.substringAt(
				this.resultCode, 0, this.resultCode.length() - (this.resultCode.endsWith("-") ? 2 : 1));
		this.display.setText(this.resultCode);
		this.listener.putString("savedResultCode", this.resultCode);
		updateCheckButton();
	}

	/**
	 * begin and the mistakeIndex reset run even when parsing fails. On success the profile is
	 * cached before restartScan, and the dialog opens only after both. A null from parseCode
	 * caches nothing and shows the invalid-code panel instead.
	 */
	private void checkResult(AppHost listener) {
		AgeBands.begin(listener);
		AgeBands.mistakeIndex = 0;
		// The text is passed exactly as displayed, with the dashes included.
		Profile data = AgeBands.parseCode(resultCode);
		if (data != null) {
			AgeBands.setCachedData(listener, data);
			AgeBands.restartScan(listener);

			listener.openActivity(WrongAnswerActivityDialog.class);
		} else {
			this.invalidCodePanel.setVisible(true);
		}
	}

	public EnterResultCode(Surface surface, AppHost listener) {
		super(surface, listener);
		this.resultCode = "";

		listener.setBackdropColor(-16777216);
		listener.setOrientation(-1);

		// A null from getString falls back to empty, so the length checks elsewhere never run on
		// null.
		this.resultCode = listener.getString("savedResultCode");
		if (this.resultCode == null) {
			this.resultCode = "";
		}
		// fit spans the whole screen through zero offsets and margins, and it holds the scaling
		// container. The invalid-code panel is added to fit directly, outside that container.
		Widget fit = new FitWidget(480, 700, 700, 400);
		fit.setLeft(0);
		fit.setTop(0);
		fit.setRightMargin(0);
		fit.setBottomMargin(0);
		addChild(fit);

		Widget widget = new ScalingWidget(480, 700, 700, 400);
		widget.setLeft(0);
		widget.setTop(0);
		widget.setRightMargin(0);
		widget.setBottomMargin(0);
		fit.addChild(widget);

		WrappedText wrappedText = new WrappedText(
				AssetCache.loadString(IconId.RESULT_CODE_HINT));
		wrappedText.setLeft(10);
		wrappedText.setTopSpec(20, 5);
		wrappedText.setWidthSpec(460, 680);
		wrappedText.setHeightSpec(140, 80);
		wrappedText.setMaxTextSize(23.0F);
		wrappedText.setAlignment(HorizontalAlignment.LEFT);
		wrappedText.setTextColor(-16777216);

		widget.addChild(wrappedText);

		// The label starts with the restored code, not with an empty string, so it matches
		// resultCode.
		this.display = new TextLabel(this.resultCode);
		this.display.setLeftSpec(10, 110);
		this.display.setTopSpec(180, 85);
		this.display.setWidthSpec(460, 480);
		this.display.setHeightSpec(60, 50);
		this.display.setTextSize(25.0F);
		this.display.setAlignment(HorizontalAlignment.CENTER);
		this.display.setTextColor(-16777216);
		this.display.setBorderColor(-16777216);
		this.display.setBorderWidth(2.0F);
		widget.addChild(this.display);

		// Each key takes two four-number placement arrays. In the first, keys sit 60 apart at tops
		// 270, 330, 390 and 450. In the second, they sit at tops 145, 205 and 265.
		widget.addChild(new ToggleButton("0",
				new int[][] { { 0, 270, 60, 60 }, { 20, 145, 60, 60 } }, 40,
				() -> pressKey0()));

		widget.addChild(new ToggleButton("1",
				new int[][] { { 60, 270, 60, 60 }, { 80, 145, 60, 60 } }, 40,
				() -> pressKey1()));

		widget.addChild(new ToggleButton("2", new int[][] { { 120, 270, 60, 60 }, { 140, 145, 60, 60 } }, 40, () -> pressKey2()));

		widget.addChild(new ToggleButton("3", new int[][] { { 180, 270, 60, 60 }, { 200, 145, 60, 60 } }, 40, () -> pressKey3()));

		widget.addChild(new ToggleButton("4", new int[][] { { 240, 270, 60, 60 }, { 260, 145, 60, 60 } }, 40, () -> pressKey4()));

		widget.addChild(new ToggleButton("5", new int[][] { { 300, 270, 60, 60 }, { 320, 145, 60, 60 } }, 40, () -> pressKey5()));

		widget.addChild(new ToggleButton("6", new int[][] { { 360, 270, 60, 60 }, { 380, 145, 60, 60 } }, 40, () -> pressKey6()));

		widget.addChild(new ToggleButton("7", new int[][] { { 0, 330, 60, 60 }, { 440, 145, 60, 60 } }, 40, () -> pressKey7()));

		widget.addChild(new ToggleButton("8", new int[][] { { 60, 330, 60, 60 }, { 500, 145, 60, 60 } }, 40, () -> pressKey8()));

		widget.addChild(new ToggleButton("9", new int[][] { { 120, 330, 60, 60 }, { 20, 205, 60, 60 } }, 40, () -> pressKey9()));

		widget.addChild(new ToggleButton("A", new int[][] { { 180, 330, 60, 60 }, { 80, 205, 60, 60 } }, 40, () -> pressKeyA()));

		widget.addChild(new ToggleButton("C", new int[][] { { 240, 330, 60, 60 }, { 140, 205, 60, 60 } }, 40, () -> pressKeyC()));

		widget.addChild(new ToggleButton("E", new int[][] { { 300, 330, 60, 60 }, { 200, 205, 60, 60 } }, 40, () -> pressKeyE()));

		widget.addChild(new ToggleButton("F", new int[][] { { 360, 330, 60, 60 }, { 260, 205, 60, 60 } }, 40, () -> pressKeyF()));

		widget.addChild(new ToggleButton("G", new int[][] { { 420, 330, 60, 60 }, { 320, 205, 60, 60 } }, 40, () -> pressKeyG()));

		widget.addChild(new ToggleButton("H", new int[][] { { 0, 390, 60, 60 }, { 380, 205, 60, 60 } }, 40, () -> pressKeyH()));

		widget.addChild(new ToggleButton("J", new int[][] { { 60, 390, 60, 60 }, { 440, 205, 60, 60 } }, 40, () -> pressKeyJ()));

		widget.addChild(new ToggleButton("K", new int[][] { { 120, 390, 60, 60 }, { 500, 205, 60, 60 } }, 40, () -> pressKeyK()));

		widget.addChild(new ToggleButton("L", new int[][] { { 180, 390, 60, 60 }, { 560, 205, 60, 60 } }, 40, () -> pressKeyL()));

		widget.addChild(new ToggleButton("M", new int[][] { { 240, 390, 60, 60 }, { 620, 205, 60, 60 } }, 40, () -> pressKeyM()));

		widget.addChild(new ToggleButton("N", new int[][] { { 300, 390, 60, 60 }, { 20, 265, 60, 60 } }, 40, () -> pressKeyN()));

		widget.addChild(new ToggleButton("P", new int[][] { { 360, 390, 60, 60 }, { 80, 265, 60, 60 } }, 40, () -> pressKeyP()));

		widget.addChild(new ToggleButton("Q", new int[][] { { 420, 390, 60, 60 }, { 140, 265, 60, 60 } }, 40, () -> pressKeyQ()));

		widget.addChild(new ToggleButton("R", new int[][] { { 0, 450, 60, 60 }, { 200, 265, 60, 60 } }, 40, () -> pressKeyR()));

		widget.addChild(new ToggleButton("S", new int[][] { { 60, 450, 60, 60 }, { 260, 265, 60, 60 } }, 40, () -> pressKeyS()));

		widget.addChild(new ToggleButton("T", new int[][] { { 120, 450, 60, 60 }, { 320, 265, 60, 60 } }, 40, () -> pressKeyT()));

		widget.addChild(new ToggleButton("V", new int[][] { { 180, 450, 60, 60 }, { 380, 265, 60, 60 } }, 40, () -> pressKeyV()));

		widget.addChild(new ToggleButton("W", new int[][] { { 240, 450, 60, 60 }, { 440, 265, 60, 60 } }, 40, () -> pressKeyW()));

		widget.addChild(new ToggleButton("X", new int[][] { { 300, 450, 60, 60 }, { 500, 265, 60, 60 } }, 40, () -> pressKeyX()));

		widget.addChild(new ToggleButton("Y", new int[][] { { 360, 450, 60, 60 }, { 560, 265, 60, 60 } }, 40, () -> pressKeyY()));

		widget.addChild(new ToggleButton("Z", new int[][] { { 420, 450, 60, 60 }, { 620, 265, 60, 60 } }, 40, () -> pressKeyZ()));

		// In the first placement the delete key takes the 60-wide slot at 420. In the second it
		// spans 120, and it shows an icon instead of a label.
		ToggleButton deleteButton = new ToggleButton("",
				new int[][] { { 420, 270, 60, 60 }, { 560, 145, 120, 60 } }, 40,
				() -> onDeletePressed());
		deleteButton.setIcon(AssetCache.loadBitmap(DrawableId.BACKSPACE),
				1.3F, 1.5F);
		widget.addChild(deleteButton);

		this.checkButton = new ToggleButton(
				AssetCache.loadString(IconId.CHECK_CODE), new int[][] {
				{ 30, 535, 420, 70 }, { 20, 335, 325, 60 } }, 27,
				() -> checkResult(listener));

		// Disabled here. The updateCheckButton call at the end of the constructor enables it if
		// the restored code already has 28 characters.
		this.checkButton.setEnabled(false);

		widget.addChild(this.checkButton);

		widget.addChild(new ToggleButton(AssetCache.loadString(IconId.BACK),
				new int[][] { { 30, 620, 420, 70 }, { 355, 335, 325, 60 } },
				27, () -> onBackPressed()));

		// Created after the keypad and added last to fit. checkResult and onBackKey change only
		// its visibility.
		this.invalidCodePanel = new MenuButton(
				AssetCache.loadString(IconId.INVALID_CODE_TITLE),
				AssetCache.loadString(IconId.INVALID_CODE_BUTTON), 400, 300, 400, 300);
		fit.addChild(this.invalidCodePanel);
		updateCheckButton();

		listener.setKeepScreenOn(false);

	}
}
