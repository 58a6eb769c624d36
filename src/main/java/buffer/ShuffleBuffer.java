package buffer;

/**
 * Fixed-length text whose characters can be read and replaced one at a time, for shuffling a
 * result code in place.
 */
public class ShuffleBuffer {
    private final char[] chars;

    public ShuffleBuffer(String s) {
        chars = s.toCharArray();
    }

    public char charAt(int index) {
        return chars[index];
    }

    public void setChar(int index, char c) {
        chars[index] = c;
    }

    public int length() {
        return chars.length;
    }

    public String asString() {
        return new String(chars);
    }
}
