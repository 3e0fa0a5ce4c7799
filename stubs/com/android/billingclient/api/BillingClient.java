// Stand-in for the Google Play Billing client, used because real purchases need the Play
// Store app and Google's servers, which no machine here has. It talks to StandInStore: a
// purchase flow ends USER_CANCELED with no purchase unless a test paid first. Listeners are
// called at once, except the purchase flow result, which is posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillingClient {
    private final PurchasesUpdatedListener purchasesListener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = !StandInStore.isUnavailable();
        listener.onBillingSetupFinished(connected
                ? result(BillingResponseCode.OK)
                : result(BillingResponseCode.SERVICE_UNAVAILABLE));
    }

    public boolean isReady() {
        return connected && !StandInStore.isUnavailable();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(notReady(), List.of());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.productList()) {
            for (ProductDetails product : StandInStore.CATALOGUE) {
                if (product.getProductId().equals(asked.productId())
                        && product.getProductType().equals(asked.productType())) {
                    found.add(product);
                }
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return notReady();
        }
        List<BillingFlowParams.ProductDetailsParams> list = params.productDetailsParamsList();
        ProductDetails product = list.isEmpty() ? null : list.get(0).productDetails();
        if (product == null || !StandInStore.CATALOGUE.contains(product)) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE);
        }
        String productId = product.getProductId();
        boolean alreadyOwned = StandInStore.owns(productId);
        boolean paid = !alreadyOwned && StandInStore.takePayment();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alreadyOwned) {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
            } else if (paid) {
                Purchase purchase = StandInStore.recordPurchase(productId);
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase));
            } else {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(notReady(), List.of());
            return;
        }
        List<Purchase> matching = new ArrayList<>();
        for (Purchase purchase : StandInStore.ownedPurchases()) {
            for (ProductDetails product : StandInStore.CATALOGUE) {
                if (purchase.getProducts().contains(product.getProductId())
                        && product.getProductType().equals(params.productType())) {
                    matching.add(purchase);
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), matching);
    }

    private static BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_UNAVAILABLE);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(Objects.requireNonNull(listener, "setListener must be called"));
        }
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {}
    }
}
