/*
 * Drives a single in-app purchase through a chain of LiveData results from the billing view model.
 * The chain goes from connecting, to querying product details, to a non-cancelable confirmation
 * dialog, to the purchase flow. Each step either advances to the next step or shows an error
 * snackbar and finishes. Only a completed purchase sets RESULT_OK for the caller. Every other exit
 * finishes without a result.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.google.android.material.snackbar.Snackbar
import databinding.BuyActivityBinding
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import app.photos.DrawableIds
import app.photos.StringRes
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import app.vocab.submit.RemoteUseCase as BillingViewModel
import javax.inject.Inject

class BuyActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: BillingViewModel
    private lateinit var binding: BuyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BuyActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Injection comes after setContentView but before any viewModel call, since viewModel is
        // lateinit.
        injectDependencies()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.startConnection()
        // The observer is attached after startConnection, and it still gets the latest value,
        // because LiveData delivers its current value when an observer becomes active.
        viewModel.connectionResult()
                .observe(this) {
                    if (it)
                        viewModel.queryProductDetails()
                    else {
                        showErrorMessage()
                        finish()
                    }
                }
        viewModel.productDetails()
                .observe(this) {
                    // A null list and an empty list are both treated as failure.
                    if (it != null && it.isNotEmpty())
                        showPurchaseDialog(it)
                    else {
                        showErrorMessage()
                        finish()
                    }
                }

    }

    private fun finishWithResultOk() {
        // Tells the launching activity that the purchase succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun injectDependencies() {
        DaggerActivityComponent
                .builder()
                .providerModule(ProviderModule())
                .appComponent((application as StrayaMateApp).appComponent)
                .build()
                .injectBuy(this)
    }

    private fun showErrorMessage() {
        Snackbar.make(binding.container, resources.getString(StringRes.purchaseError), Snackbar.LENGTH_SHORT).show()
    }

    private fun showPurchaseDialog(products: List<ProductDetails>) {
        // Only the first product is offered; indexing is safe because the observer passes only
        // non-empty lists.
        val productDetails = products[0]
        // setCancelable(false) blocks dismissal by back press or outside touch, so the activity
        // ends only through one of the two buttons.
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(productDetails.title)
                .setMessage(String.format("%s %s", productDetails.description, resources.getString(StringRes.priceLabel)))
                .setPositiveButton(getString(StringRes.buyButton), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    launchBillingFlow(productDetails)
                })
                .setNegativeButton(getString(StringRes.cancelButton), DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    // No result is set here, so the caller receives Activity.RESULT_CANCELED.
                    finish()
                })
                .setIcon(DrawableIds.dialogIcon)
                .show()
    }

    private fun launchBillingFlow(productDetails: ProductDetails) {
        viewModel.launchPurchase(this, productDetails)
        // The observer is registered after the purchase is launched, and LiveData still delivers
        // the outcome posted by the flow.
        viewModel.purchaseResult().observe(this) {
            if (it)
                finishWithResultOk()
            else {
                showErrorMessage()
                finish()
            }
        }
    }

}
