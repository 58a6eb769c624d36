/*
 * Language picker: one button per language, labeled with its native name, is placed in a grid that
 * has separate coordinates for the two layouts. Pressing a button calls selectLanguage with that
 * Language. The dialogMode flag is false unless setDialogMode is called after construction, and it
 * decides where both a selection and the back key lead.
 */
package com.pelvavik.bennettest.core;

import CS.System.Collections.Generic.List;

import R.ToggleButton;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.FitWidget;
import com.pelvavik.engine.Language;
import com.pelvavik.engine.Languages;
import com.pelvavik.engine.ScalingWidget;
import com.pelvavik.engine.Surface;
import com.pelvavik.engine.TouchScreen;

public class SelectLanguage extends TouchScreen {
    private boolean dialogMode;

    /**
     * Switches the app to the chosen language. In dialog mode it then goes back to the previous
     * screen; otherwise it opens StartScreen.
     */
    private void selectLanguage(AppHost host, Language language) {
        host.setLanguage(language.code);
        if (this.dialogMode) {
            host.goBack();
        } else {
            host.openActivity(StartScreen.class);
        }
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public SelectLanguage(Surface surface, AppHost host) {
        super(surface, host);

        this.dialogMode = false;

        // Array order is grid order: buttons fill each column top to bottom before moving right.
        Language[] languageArray = {Languages.english, Languages.russian, Languages.ukrainian, Languages.belarusian,
                Languages.german, Languages.polish, Languages.spanish, Languages.hindi, Languages.japanese,
                Languages.chinese, Languages.korean, Languages.turkish, Languages.french, Languages.italian,
                Languages.portuguese, Languages.indonesian, Languages.dutch, Languages.vietnamese, Languages.thai,
                Languages.malay, Languages.swedish, Languages.czech, Languages.romanian, Languages.danish,
                Languages.finnish, Languages.norwegian, Languages.greek, Languages.hungarian, Languages.filipino,
                Languages.catalan, Languages.bulgarian, Languages.croatian, Languages.slovak, Languages.lithuanian,
                Languages.slovenian, Languages.latvian};
        List<Language> languages = new List<Language>(languageArray);
        host.setBackdropColor(-16777216);
        host.setOrientation(-1);
        // The sizes fit the 36-button grid. Three portrait columns of 12 end at x 2*310+10+300 =
        // 930 and y 11*100+10+80 = 1190, inside 950x1220. Five landscape columns of 8 end at x
        // 1550 and y 790, inside 1570x820.
        FitWidget root = new FitWidget(950, 1220, 1570, 820);
        root.setLeft(0);
        root.setTop(0);
        root.setRightMargin(0);
        root.setBottomMargin(0);
        this.addChild(root);
        ScalingWidget content = new ScalingWidget(950, 1220, 1570, 820);
        content.setLeft(0);
        content.setTop(0);
        content.setRightMargin(0);
        content.setBottomMargin(0);
        root.addChild(content);
        // grid positions: first set for the portrait layout (12 rows), second for the landscape layout (8 rows)
        int landscapeColumn = 0;
        int landscapeRow = 0;
        int portraitColumn = 0;
        int portraitRow = 0;
        for (Language language : languages) {
            String nativeName = language.nativeName;
            // Cells are 300x80 on a 310 by 100 pitch with a 10 offset. The 13th language sits at
            // portrait column 1, row 0, giving (320, 10), and at landscape column 1, row 4, giving
            // (320, 410).
            int[][] positions = new int[][]{{(portraitColumn * 310 + 10), (portraitRow * 100 + 10), 300, 80}, {(landscapeColumn * 310 + 10), (landscapeRow * 100 + 10), 300, 80}};
            // The lambda captures this iteration's language, so each button selects its own entry.
            content.addChild(new ToggleButton(nativeName, positions, 30, () -> selectLanguage(host, language)));
            // The two counter pairs wrap independently, after 8 rows for one layout and 12 for the
            // other.
            if (landscapeRow + 1 >= 8) {
                ++landscapeColumn;
                landscapeRow = 0;
            } else {
                ++landscapeRow;
            }

            if (portraitRow + 1 >= 12) {
                ++portraitColumn;
                portraitRow = 0;
            } else {
                ++portraitRow;
            }
        }
    }

    @Override
    public void onBackKey() {
        // Same branch as selectLanguage: dialog mode goes back, otherwise the activity
        // finishes.
        if (this.dialogMode) {
            this.host.goBack();
        } else {
            this.host.finishActivity();
        }
    }
}
