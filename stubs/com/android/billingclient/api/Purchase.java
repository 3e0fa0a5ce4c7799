// Stand-in for a Google Play Billing purchase, used because real purchases need the Play
// Store app and Google's servers, which no machine here has. The stand-in store only makes
// one after a test has paid for it.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final List<String> products;

    Purchase(String productId) {
        this.products = List.of(productId);
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
