/*
 * Holds one key and one value in public fields set once by the constructor.
 */
package CS.System.Collections.Generic;

public class KeyValuePair<T, T1> {
    public T Key;
    public T1 Value;

    public KeyValuePair(T key, T1 value) {
        Key = key;
        Value = value;
    }
}
