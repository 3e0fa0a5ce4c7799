package app.vocab.submit

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingService
import com.android.billingclient.api.ProductDetails

/**
 * The buy screen's view of the billing service. Each screen gets its own results, so a buy screen
 * opened again does not replay an earlier one's connection and products.
 */
class RemoteUseCase(private val billingService: BillingService) {
    private val connection = MutableLiveData<Boolean>()
    private val products = MutableLiveData<List<ProductDetails>?>()
    private val purchase = MutableLiveData<Boolean>()

    fun startConnection() = billingService.startConnection { connection.postValue(it) }

    fun connectionResult(): LiveData<Boolean> = connection

    fun queryProductDetails() = billingService.queryProductDetails { products.postValue(it) }

    fun productDetails(): LiveData<List<ProductDetails>?> = products

    fun launchPurchase(activity: Activity, productDetails: ProductDetails) =
        billingService.launchPurchase(activity, productDetails) { purchase.postValue(it) }

    fun purchaseResult(): LiveData<Boolean> = purchase
}
