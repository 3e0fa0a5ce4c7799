// Stand-in for the Google Play Store's billing side, used because real purchases need the
// Play Store app and Google's servers, which no machine here has. It holds the catalogue
// Play Console would hold (one in-app product) and what this process owns. It answers unpaid:
// nothing is owned by default and a purchase flow is cancelled unless a test paid first.
//
// Only tests call payNextPurchase(), setUnavailable(boolean) and reset(); the app never does,
// and no setting, date or system property changes what the store answers.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {
    static final ProductDetails PREMIUM = new ProductDetails("premium", BillingClient.ProductType.INAPP,
            "Straya Mate Premium", "Unlock term sounds, translations and stickers.");
    static final List<ProductDetails> CATALOGUE = List.of(PREMIUM);

    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNext;
    private static boolean unavailable;

    private StandInStore() {}

    /** Test only: the next launchBillingFlow is paid and succeeds. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    /** Test only: while true, connections answer SERVICE_UNAVAILABLE. */
    public static synchronized void setUnavailable(boolean value) {
        unavailable = value;
    }

    /** Test only: forgets owned purchases and clears both flags. */
    public static synchronized void reset() {
        owned.clear();
        payNext = false;
        unavailable = false;
    }

    static synchronized boolean isUnavailable() {
        return unavailable;
    }

    static synchronized boolean takePayment() {
        boolean paid = payNext;
        payNext = false;
        return paid;
    }

    static synchronized boolean owns(String productId) {
        return owned.stream().anyMatch(p -> p.getProducts().contains(productId));
    }

    static synchronized Purchase recordPurchase(String productId) {
        Purchase purchase = new Purchase(productId);
        owned.add(purchase);
        return purchase;
    }

    static synchronized List<Purchase> ownedPurchases() {
        return List.copyOf(owned);
    }
}
