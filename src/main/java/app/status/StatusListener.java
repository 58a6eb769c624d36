package app.status;

/**
 * Told how a reward screen ended: earned after the countdown, or dismissed before it.
 */
public interface StatusListener {
    void onRewardEarned();
    void onDismissed();
}
