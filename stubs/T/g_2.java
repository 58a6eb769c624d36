// Stand-in for the billing library's acknowledge-purchase listener.
package T;

import com.android.billingclient.api.d_2;

public interface g_2 {
    /** The acknowledgement finished. */
    void b(d_2 result);
}
