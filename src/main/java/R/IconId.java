/*
 * Closed set of handles built on IndexedItem, each constant wrapping one int given to the
 * superclass. The private constructor fixes the set to the fields below, which are created once at
 * class initialization. Most constants are separate instances, but MAIN_MENU reuses an existing
 * one.
 */
package R;

import com.pelvavik.engine.IndexedItem;

public class IconId extends IndexedItem {
    /**
     * Private, so the only instances are the static constants; the int goes unchanged to
     * IndexedItem.
     */
    private IconId(int id) {
        super(id);
    }

    public static final IconId BACK = new IconId(2131427340);
    public static final IconId CHECK_CODE = new IconId(2131427342);
    public static final IconId CONTINUE_TEST = new IconId(2131427361);
    public static final IconId RESULT_CODE_HINT = new IconId(2131427363);
    public static final IconId FINISH = new IconId(2131427364);
    public static final IconId ICON_06 = new IconId(2131427368);
    public static final IconId ICON_07 = new IconId(2131427369);
    public static final IconId ICON_08 = new IconId(2131427370);
    public static final IconId ICON_09 = new IconId(2131427371);
    public static final IconId ICON_10 = new IconId(2131427372);
    public static final IconId SCORE_FORMAT = new IconId(2131427373);
    public static final IconId PROGRESS_FORMAT = new IconId(2131427374);
    public static final IconId RATE_APP = new IconId(2131427375);
    public static final IconId LANGUAGE = new IconId(2131427391);
    public static final IconId FEMALE = new IconId(2131427399);
    public static final IconId MALE = new IconId(2131427400);
    public static final IconId GENDER_UNKNOWN = new IconId(2131427401);
    public static final IconId ENTER_RESULT_CODE = new IconId(2131427402);
    public static final IconId SHOW_ERRORS = new IconId(2131427404);
    public static final IconId START = new IconId(2131427405);
    /**
     * Alias of START: both fields hold the same instance, so comparing them by reference is true,
     * and any edit to START's int also changes MAIN_MENU.
     */
    public static final IconId MAIN_MENU = START;
    public static final IconId START_TEST = new IconId(2131427406);
    public static final IconId START_DESCRIPTION = new IconId(2131427408);
    public static final IconId BACK_TO_RESULTS = new IconId(2131427411);
    public static final IconId FINISH_REVIEW = new IconId(2131427412);
    public static final IconId NEXT = new IconId(2131427413);
    public static final IconId PREVIOUS = new IconId(2131427414);
    public static final IconId MISTAKE_COUNTER_FORMAT = new IconId(2131427415);
    public static final IconId ANSWER_OPTIONS_FORMAT = new IconId(2131427416);
    public static final IconId YOUR_ANSWER_FORMAT = new IconId(2131427417);
    public static final IconId STATISTICS_TITLE = new IconId(2131427418);
    public static final IconId INVALID_CODE_BUTTON = new IconId(2131427419);
    public static final IconId INVALID_CODE_TITLE = new IconId(2131427420);
    public static final IconId RESULTS_HEADER = new IconId(2131427421);
    public static final IconId GENDER_QUESTION = new IconId(2131427422);
}
