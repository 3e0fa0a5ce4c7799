/*
 * Wraps one BillingClient for the premium product. startConnection connects and, once connected,
 * queries owned purchases to set PremiumStatus.isPremium. queryProductDetails fetches the
 * product's details, and launchPurchase passes them to the billing flow. The flow's outcome
 * arrives in onPurchasesUpdated, which calls the callback that launchPurchase stored.
 */
package app.billing

import android.app.Activity
import android.content.Context
import billing.PremiumStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The one in-app product, premium, over the billing client. Owned purchases set the premium flag.
 * Results go to the caller's callback, so each screen keeps its own (see RemoteUseCase).
 */
class BillingService(context: Context) : PurchasesUpdatedListener {
    /**
     * Registering this object as the listener routes every billing flow result into
     * onPurchasesUpdated.
     */
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    /**
     * Holds only the latest launchPurchase callback, so a second launch replaces the first.
     */
    private var onPurchase: (Boolean) -> Unit = {}

    fun startConnection(onResult: (Boolean) -> Unit = {}) = client.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            val connected = result.responseCode == BillingClient.BillingResponseCode.OK
            // The purchase query runs asynchronously, so onResult may run before the premium flag
            // changes.
            if (connected) refreshPurchases()
            onResult(connected)
        }

        override fun onBillingServiceDisconnected() = onResult(false)
    })

    fun refreshPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) PremiumStatus.isPremium = ownsPremium(purchases)
        }
    }

    fun queryProductDetails(onResult: (List<ProductDetails>) -> Unit) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PREMIUM).setProductType(BillingClient.ProductType.INAPP).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        client.queryProductDetailsAsync(params) { _, details -> onResult(details) }
    }

    /** The purchase's outcome goes to this call's onResult. */
    fun launchPurchase(activity: Activity, productDetails: ProductDetails, onResult: (Boolean) -> Unit) {
        onPurchase = onResult
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        ).build()
        // A flow that fails to start reports false at once rather than through onPurchasesUpdated.
        if (client.launchBillingFlow(activity, params).responseCode != BillingClient.BillingResponseCode.OK) {
            onResult(false)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // An OK result whose premium purchase is still pending gives false, and a null list counts
        // as empty.
        val paid = result.responseCode == BillingClient.BillingResponseCode.OK && ownsPremium(purchases.orEmpty())
        // Only sets the flag to true here; clearing it happens only through refreshPurchases.
        if (paid) PremiumStatus.isPremium = true
        onPurchase(paid)
    }

    private fun ownsPremium(purchases: List<Purchase>) =
        purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && PREMIUM in it.products }

    companion object {
        const val PREMIUM = "premium"
    }
}
