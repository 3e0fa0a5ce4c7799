package app.vocab.submit

import android.app.Activity
import app.billing.BillingService
import com.android.billingclient.api.ProductDetails

/**
 * The buy screen's view of the billing service.
 */
class RemoteUseCase(private val billingService: BillingService) {
    fun startConnection() = billingService.startConnection()

    fun connectionResult() = billingService.connectionResult()

    fun queryProductDetails() = billingService.queryProductDetails()

    fun productDetails() = billingService.productDetails()

    fun launchPurchase(activity: Activity, productDetails: ProductDetails) = billingService.launchPurchase(activity, productDetails)

    fun purchaseResult() = billingService.purchaseResult()
}
