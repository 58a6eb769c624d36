// Stand-in for the billing library's product-details listener.
package T;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

public interface e_2 {
    /** The product-details query answered. */
    void a(d_2 result, h_2 productDetails);
}
