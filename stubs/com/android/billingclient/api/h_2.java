// Stand-in for the billing library's product-details query result: the list of f_2 found.
package com.android.billingclient.api;

import java.util.List;

public final class h_2 {
    private final List productDetails;

    h_2(final List productDetails) {
        this.productDetails = productDetails;
    }

    /** The product details found (f_2 items). */
    public List a() {
        return productDetails;
    }
}
