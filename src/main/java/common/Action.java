package common;

/**
 * A callback with no arguments and no result.
 */
public interface Action {
    void invoke();
}
