// Stand-in for a Google Play Billing result, used because real purchases need the Play Store
// app and Google's servers, which no machine here has. It holds a response code.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
