// Stand-in for Google Play Billing product details, used because real product data comes
// from Play Console through the Play Store app, which no machine here has. It holds one
// catalogue entry of the stand-in store.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final String description;

    ProductDetails(String productId, String productType, String title, String description) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
