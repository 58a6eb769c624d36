/*
 * Three gender values, each holding an int code equal to its declaration position.
 */
package R;

public enum Gender {
    female(0),
    male(1),
    unknown(2)
    ;

    private final static Gender[] ALL = Gender.values();

    public final int code;
    Gender(int code) {
        this.code = code;
    }
}
