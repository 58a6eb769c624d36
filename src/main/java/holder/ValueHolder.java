package holder;

/**
 * An out parameter: the callee stores a value for the caller to read.
 */
public class ValueHolder {
    public Object value;

    public void set(Object value) {
        this.value = value;
    }
}
