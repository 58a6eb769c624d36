package common;

/**
 * Receives an HTTP status code and the response body, which may be null.
 */
public interface ResponseCallback {
    void onResponse(Integer code, byte[] response);
}
