/*
 * Picks the first screen for a ScreenView after setting static layout and navigation fields on the
 * screen classes. Those fields are copied from showStartScreen on every call, so that flag must be
 * set before the view is built.
 */
package com.pelvavik.engine;

import com.pelvavik.bennettest.ResultsActivity;
import com.pelvavik.bennettest.core.MainActivity;
import com.pelvavik.bennettest.core.ResultsActivityBase;
import com.pelvavik.bennettest.core.StartScreen;
import com.pelvavik.bennettest.core.WrongAnswerActivity;

public abstract class ScreenFactory {
    public static boolean showStartScreen = true;

    public static TouchScreen createScreen(Surface view, AppHost listener) {
        StartScreen.compactLayout = showStartScreen;
        ResultsActivityBase.errorPromptEnabled = showStartScreen;
        WrongAnswerActivity.nextScreen = ResultsActivity.class;
        MainActivity.nextScreenClass = ResultsActivity.class;

        // Restores the screen saved under "_lastScreen". A null value becomes a sentinel that
        // matches no case, so it falls through to StartScreen, as does any unknown name.
        String lastScreen = StringUtils.orDefault(listener.getString("_lastScreen"), "$$$NULL$$$");
        switch (lastScreen) {
            case "StartScreen": return new StartScreen(view, listener);
            case "MainActivity": return new MainActivity(view, listener);
            case "ResultsActivity": return new ResultsActivity(view, listener);
        }

        return new StartScreen(view, listener);
    }
}
