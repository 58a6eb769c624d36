package common;

import java.util.List;

public abstract class ListSums {
    /**
     * Adds up a list of Float values.
     */
    public static float sum(List values) {
        float result = 0;
        for (Object value : values) {
            result += (Float) value;
        }
        return result;
    }
}
