/*
 * Two failure kinds, with no data or behaviour attached to either.
 */
package app.status;

public enum ServiceError {
    NO_INTERNET,
    NO_GOOGLE_SERVICES
}
