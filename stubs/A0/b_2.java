// Stand-in for the ads SDK's reward item: handed to the reward listener (never, here, as no
// rewarded ad ever loads).
package A0;

public final class b_2 {
    private b_2() {
    }
}
