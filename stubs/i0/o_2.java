// Stand-in for the ads SDK's reward listener: told when the user earns the reward.
package i0;

public interface o_2 {
    void a(A0.b_2 rewardItem);
}
