// Stand-in for a Google Play Billing listener, used because real purchases need the Play
// Store app and Google's servers, which no machine here has. It hears product look-ups.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails);
}
