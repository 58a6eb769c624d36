/*
 * Closed set of drawable handles: the private constructor means only the constants below exist,
 * each wrapping one int handed to Priority. Because DrawableId is a Priority, a constant can go
 * wherever a Priority is taken, such as the ImagePanel constructor, which passes it to
 * AssetCache.loadBitmap; ToggleButton loads BUTTON_UP and BUTTON_PRESSED the same way. No two
 * constants here share an int, so one constant never stands in for another. Callers reach the
 * constants by field name, so renaming a field breaks every caller, while the int is passed on
 * exactly as written.
 */
package R;

import com.pelvavik.engine.Priority;

public class DrawableId extends Priority {
    /**
     * Private, so new handles can only be added as constants in this class; the int is stored by
     * Priority without any check here.
     */
    private DrawableId(int id) {
        super(id);
    }

    /**
     * Like every constant, this one is created once during class initialization and shared, so
     * every access returns the same instance.
     */
    public static final DrawableId BACKSPACE = new DrawableId(2131099693);
    public static final DrawableId LANGUAGE_ICON = new DrawableId(2131099703);
    /**
     * ToggleButton loads this as its background whenever it is not both pressed and enabled.
     */
    public static final DrawableId BUTTON_UP = new DrawableId(2131099706);
    /**
     * ToggleButton loads this as its background while pressed and enabled.
     */
    public static final DrawableId BUTTON_PRESSED = new DrawableId(2131099694);
    public static final DrawableId MENU = new DrawableId(2131099744);
    /**
     * DRAWABLE_06 to DRAWABLE_64 are numbered only by declaration order. Their ints are not
     * ascending, so neither the number in the name nor the position in this list gives the int.
     */
    public static final DrawableId DRAWABLE_06 = new DrawableId(2131099713);
    public static final DrawableId DRAWABLE_07 = new DrawableId(2131099708);
    public static final DrawableId DRAWABLE_08 = new DrawableId(2131099748);
    public static final DrawableId DRAWABLE_09 = new DrawableId(2131099754);
    public static final DrawableId DRAWABLE_10 = new DrawableId(2131099697);
    public static final DrawableId DRAWABLE_11 = new DrawableId(2131099738);
    public static final DrawableId DRAWABLE_12 = new DrawableId(2131099746);
    public static final DrawableId DRAWABLE_13 = new DrawableId(2131099750);
    public static final DrawableId DRAWABLE_14 = new DrawableId(2131099735);
    public static final DrawableId DRAWABLE_15 = new DrawableId(2131099709);
    public static final DrawableId DRAWABLE_16 = new DrawableId(2131099752);
    public static final DrawableId DRAWABLE_17 = new DrawableId(2131099705);
    public static final DrawableId DRAWABLE_18 = new DrawableId(2131099725);
    public static final DrawableId DRAWABLE_19 = new DrawableId(2131099690);
    public static final DrawableId DRAWABLE_20 = new DrawableId(2131099695);
    public static final DrawableId DRAWABLE_21 = new DrawableId(2131099751);
    public static final DrawableId DRAWABLE_22 = new DrawableId(2131099730);
    public static final DrawableId DRAWABLE_23 = new DrawableId(2131099718);
    public static final DrawableId DRAWABLE_24 = new DrawableId(2131099734);
    public static final DrawableId DRAWABLE_25 = new DrawableId(2131099699);
    public static final DrawableId DRAWABLE_26 = new DrawableId(2131099729);
    public static final DrawableId DRAWABLE_27 = new DrawableId(2131099715);
    public static final DrawableId DRAWABLE_28 = new DrawableId(2131099710);
    public static final DrawableId DRAWABLE_29 = new DrawableId(2131099736);
    public static final DrawableId DRAWABLE_30 = new DrawableId(2131099701);
    public static final DrawableId DRAWABLE_31 = new DrawableId(2131099720);
    public static final DrawableId DRAWABLE_32 = new DrawableId(2131099716);
    public static final DrawableId DRAWABLE_33 = new DrawableId(2131099717);
    public static final DrawableId DRAWABLE_34 = new DrawableId(2131099696);
    public static final DrawableId DRAWABLE_35 = new DrawableId(2131099723);
    public static final DrawableId DRAWABLE_36 = new DrawableId(2131099740);
    public static final DrawableId DRAWABLE_37 = new DrawableId(2131099739);
    public static final DrawableId DRAWABLE_38 = new DrawableId(2131099698);
    public static final DrawableId DRAWABLE_39 = new DrawableId(2131099737);
    public static final DrawableId DRAWABLE_40 = new DrawableId(2131099712);
    public static final DrawableId DRAWABLE_41 = new DrawableId(2131099707);
    public static final DrawableId DRAWABLE_42 = new DrawableId(2131099722);
    public static final DrawableId DRAWABLE_43 = new DrawableId(2131099727);
    public static final DrawableId DRAWABLE_44 = new DrawableId(2131099711);
    public static final DrawableId DRAWABLE_45 = new DrawableId(2131099714);
    public static final DrawableId DRAWABLE_46 = new DrawableId(2131099726);
    public static final DrawableId DRAWABLE_47 = new DrawableId(2131099704);
    public static final DrawableId DRAWABLE_48 = new DrawableId(2131099719);
    public static final DrawableId DRAWABLE_49 = new DrawableId(2131099742);
    public static final DrawableId DRAWABLE_50 = new DrawableId(2131099745);
    public static final DrawableId DRAWABLE_51 = new DrawableId(2131099755);
    public static final DrawableId DRAWABLE_52 = new DrawableId(2131099749);
    public static final DrawableId DRAWABLE_53 = new DrawableId(2131099732);
    public static final DrawableId DRAWABLE_54 = new DrawableId(2131099743);
    public static final DrawableId DRAWABLE_55 = new DrawableId(2131099692);
    public static final DrawableId DRAWABLE_56 = new DrawableId(2131099728);
    public static final DrawableId DRAWABLE_57 = new DrawableId(2131099731);
    public static final DrawableId DRAWABLE_58 = new DrawableId(2131099700);
    public static final DrawableId DRAWABLE_59 = new DrawableId(2131099733);
    public static final DrawableId DRAWABLE_60 = new DrawableId(2131099741);
    public static final DrawableId DRAWABLE_61 = new DrawableId(2131099724);
    public static final DrawableId DRAWABLE_62 = new DrawableId(2131099753);
    public static final DrawableId DRAWABLE_63 = new DrawableId(2131099747);
    public static final DrawableId DRAWABLE_64 = new DrawableId(2131099691);
}
