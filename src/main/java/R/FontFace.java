/*
 * Named font asset; TAHOMA's label is the file name that AssetCache.loadTypeface receives.
 */
package R;

import com.pelvavik.engine.Labeled;

public class FontFace extends Labeled {
    private FontFace(String label) {
        super(label);
    }

    public static final FontFace TAHOMA = new FontFace("tahoma.ttf");
}
