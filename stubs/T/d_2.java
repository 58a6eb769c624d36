// Stand-in for the billing library's purchases-updated listener (given to the client builder).
package T;

import java.util.List;

public interface d_2 {
    /** Purchases were updated; the list holds Purchase items or is null. */
    void a(com.android.billingclient.api.d_2 result, List purchases);
}
