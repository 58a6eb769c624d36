package text;

import java.util.Arrays;

public abstract class CharUtil {
    /**
     * Sorts the characters in place, so any order of the same characters gives the same result.
     * AgeBands seeds its code swaps from this, before making a code and before undoing one.
     */
    public static void transformChars(char[] chars) {
        Arrays.sort(chars);
    }
}
