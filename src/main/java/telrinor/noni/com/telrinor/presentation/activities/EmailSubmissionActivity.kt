/*
 * Hosts the Compose term submission screen and wires a closing callback to it. onCreate injects
 * the form view model through a Dagger activity component built on the application's shared
 * component. It then enables edge-to-edge drawing and sets the content inside a lifecycle-bound
 * coroutine.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import kotlinx.coroutines.launch
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import presentation.submission.TermSubmissionScreen
import app.vocab.submit.VocabFormViewModel
import javax.inject.Inject

/**
 * Activity hosting the email submission screen.
 */
class EmailSubmissionActivity : ComponentActivity() {

    @Inject
    lateinit var viewModel: VocabFormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first, because the content reads the lateinit viewModel.
        injectDependencies()
        // Lets the content draw behind the system bars, so the screen handles its own insets.
        enableEdgeToEdge()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                setContent {
                    // The screen closes this activity through finishClick.
                    TermSubmissionScreen(viewModel = viewModel, finishClick = { finish() })
                }
            }
        }
    }

    private fun injectDependencies() {
        // The cast throws ClassCastException if the application is not StrayaMateApp.
        DaggerActivityComponent
                .builder()
                .providerModule(ProviderModule())
                .appComponent((application as StrayaMateApp).appComponent)
                .build()
                .injectEmailSubmission(this)
    }
}
