// Stand-in for a Google Play Billing listener, used because real purchases need the Play
// Store app and Google's servers, which no machine here has. It hears connection results.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
