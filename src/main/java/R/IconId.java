package R;

import com.pelvavik.engine.IndexedItem;

/**
 * Typed wrapper around an integer id. The private constructor means the constants below are the
 * only instances.
 */
public class IconId extends IndexedItem {
    private IconId(int id) {
        super(id);
    }

    /**
     * Each constant wraps a fixed literal that is passed unchanged to IndexedItem. Editing a
     * literal changes what the constant refers to wherever it is looked up, and callers see no
     * compile error.
     */
    public static final IconId ICON_01 = new IconId(2131427340);
    public static final IconId ICON_02 = new IconId(2131427342);
    public static final IconId ICON_03 = new IconId(2131427361);
    public static final IconId ICON_04 = new IconId(2131427363);
    public static final IconId ICON_05 = new IconId(2131427364);
    public static final IconId ICON_06 = new IconId(2131427368);
    public static final IconId ICON_07 = new IconId(2131427369);
    public static final IconId ICON_08 = new IconId(2131427370);
    public static final IconId ICON_09 = new IconId(2131427371);
    public static final IconId ICON_10 = new IconId(2131427372);
    public static final IconId ICON_11 = new IconId(2131427373);
    public static final IconId ICON_12 = new IconId(2131427374);
    public static final IconId ICON_13 = new IconId(2131427375);
    public static final IconId ICON_14 = new IconId(2131427391);
    public static final IconId ICON_15 = new IconId(2131427399);
    public static final IconId ICON_16 = new IconId(2131427400);
    public static final IconId ICON_17 = new IconId(2131427401);
    public static final IconId ICON_18 = new IconId(2131427402);
    public static final IconId ICON_19 = new IconId(2131427404);
    public static final IconId ICON_20 = new IconId(2131427405);
    public static final IconId ICON_21 = new IconId(2131427406);
    public static final IconId ICON_22 = new IconId(2131427408);
    public static final IconId ICON_23 = new IconId(2131427411);
    public static final IconId ICON_24 = new IconId(2131427412);
    public static final IconId ICON_25 = new IconId(2131427413);
    public static final IconId ICON_26 = new IconId(2131427414);
    public static final IconId ICON_27 = new IconId(2131427415);
    public static final IconId ICON_28 = new IconId(2131427416);
    public static final IconId ICON_29 = new IconId(2131427417);
    public static final IconId ICON_30 = new IconId(2131427418);
    public static final IconId ICON_31 = new IconId(2131427419);
    public static final IconId ICON_32 = new IconId(2131427420);
    public static final IconId ICON_33 = new IconId(2131427421);
    public static final IconId ICON_34 = new IconId(2131427422);
}
