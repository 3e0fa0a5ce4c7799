/*
 * Serves as the entry screen: it shows a loading indicator, fetches a Firebase App Check token and
 * passes it to the injected SyncUseCase, then routes on that use case's LiveData results. A true
 * contentReady opens HomeActivityV2, carrying over an "itemId" extra if present, and finishes this
 * activity. A false contentReady or any loadFailure emission shows a non-cancelable error dialog
 * whose retry fetches the token again. Injection must come before the token listener and
 * observers, since both use viewModel.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import app.photos.DrawableIds
import app.photos.StringRes
import com.google.firebase.appcheck.FirebaseAppCheck
import app.vocab.submit.SyncUseCase
import databinding.ActivityLauncherBinding
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp

class LauncherActivity : ComponentActivity() {
    /**
     * Set by injectLauncher; reading it before injectDependencies runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel : SyncUseCase
    private lateinit var binding: ActivityLauncherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        injectDependencies()

        //Get the token
        FirebaseAppCheck.getInstance().getAppCheckToken(false).addOnSuccessListener {
            viewModel.updateAppCheckToken(it.token)
        }

        showLoading(true)
        // Observers are tied to this activity's lifecycle, so results arrive only while it is
        // started and stop when it is destroyed.
        viewModel.contentReady().observe(this) {
            if (it) navigateToHome() else showErrorDialog()
        }
        viewModel.loadFailure().observe(this) {
            showErrorDialog()
        }
    }

    private fun injectDependencies() {
        (application as StrayaMateApp).run {
            val injector = DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .providerModule(ProviderModule())
                .build()
            injector.injectLauncher(this@LauncherActivity)
        }
    }

    private fun navigateToHome() {
        // Forward the itemId extra to the home activity
        val homeIntent = Intent(this, HomeActivityV2::class.java)
        if (intent.getStringExtra("itemId") != null) {
            homeIntent.putExtra("itemId", intent.getStringExtra("itemId"))
        }
        startActivity(homeIntent)
        // Finishing removes the launcher from the back stack, so pressing back on the home screen
        // does not return here.
        finish()
    }

    private fun showErrorDialog() {
        val app = application as StrayaMateApp
        // Because the dialog cannot be cancelled, the retry button is the only way to close it.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(StringRes.errorTitle))
            .setMessage(getString(StringRes.errorMessage))
            .setPositiveButton(getString(StringRes.retry)) { dialog, _ ->
                dialog.dismiss()
                // Retry only fetches the App Check token again. The observers registered in
                // onCreate stay attached and handle whatever result follows.
                app.appCheck.getAppCheckToken(false).addOnSuccessListener {
                    viewModel.updateAppCheckToken(it.token)
                }
            }
            .setIcon(DrawableIds.dialogIcon)
            .show()
    }

    /**
     * Only true has an effect; false leaves the indicator as it is.
     */
    private fun showLoading(status: Boolean) = runOnUiThread {
        if (status) {
            binding.loadingIndicator.visibility = View.VISIBLE
        }
    }
}
