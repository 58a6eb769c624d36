/*
 * Six age bands, each holding an int code equal to its declaration position.
 */
package R;

public enum AgeGroup {
    less13(0),
    age13_16(1),
    age17_23(2),
    age24_35(3),
    age36_60(4),
    more60(5);

    private final static AgeGroup[] ALL = AgeGroup.values();

    public final int code;

    /**
     * Codes outside 0–5 throw ArrayIndexOutOfBoundsException.
     */
    public static AgeGroup fromCode(int code) {
        return ALL[code];
    }

    AgeGroup(int code) {
        this.code = code;
    }
}
