// Stand-in for the sign-in service's pending requests: there is no sign-in here, so resuming
// a request does nothing.
package auth;

public final class AccountRequests {
    private AccountRequests() {
    }

    public static void resume(final Object request) {
    }
}
