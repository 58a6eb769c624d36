// Stand-in for the billing library's query-purchases listener.
package T;

import java.util.List;

import com.android.billingclient.api.d_2;

public interface f_2 {
    /** The purchases query answered; the list holds Purchase items. */
    void d(d_2 result, List purchases);
}
