// Stand-in for the billing library's connection listener: c(result) when setup finishes,
// e() when the service disconnects.
package T;

import com.android.billingclient.api.d_2;

public interface b_2 {
    /** Billing setup finished. */
    void c(d_2 result);

    /** The billing service disconnected. */
    void e();
}
