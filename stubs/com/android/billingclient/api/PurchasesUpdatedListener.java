// Stand-in for a Google Play Billing listener, used because real purchases need the Play
// Store app and Google's servers, which no machine here has. It hears purchase flow results.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
