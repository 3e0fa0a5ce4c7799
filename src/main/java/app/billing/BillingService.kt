package app.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
 */
class BillingService(context: Context) : PurchasesUpdatedListener {
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
    private val connection = MutableLiveData<Boolean>()
    private val products = MutableLiveData<List<ProductDetails>?>()
    private var purchase = MutableLiveData<Boolean>()

    fun startConnection() = client.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            val connected = result.responseCode == BillingClient.BillingResponseCode.OK
            if (connected) refreshPurchases()
            connection.postValue(connected)
        }

        override fun onBillingServiceDisconnected() = connection.postValue(false)
    })

    fun connectionResult(): LiveData<Boolean> = connection

    fun refreshPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) PremiumStatus.isPremium = ownsPremium(purchases)
        }
    }

    fun queryProductDetails() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PREMIUM).setProductType(BillingClient.ProductType.INAPP).build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        client.queryProductDetailsAsync(params) { _, details -> products.postValue(details) }
    }

    fun productDetails(): LiveData<List<ProductDetails>?> = products

    /** Each purchase gets a fresh result, so an earlier purchase's result is not read again. */
    fun launchPurchase(activity: Activity, productDetails: ProductDetails) {
        purchase = MutableLiveData()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        ).build()
        if (client.launchBillingFlow(activity, params).responseCode != BillingClient.BillingResponseCode.OK) {
            purchase.postValue(false)
        }
    }

    fun purchaseResult(): LiveData<Boolean> = purchase

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val paid = result.responseCode == BillingClient.BillingResponseCode.OK && ownsPremium(purchases.orEmpty())
        if (paid) PremiumStatus.isPremium = true
        purchase.postValue(paid)
    }

    private fun ownsPremium(purchases: List<Purchase>) =
        purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && PREMIUM in it.products }

    companion object {
        const val PREMIUM = "premium"
    }
}
