/*
 * Hosts a Compose chat screen whose view model is supplied by Dagger. onCreate first injects
 * through an activity component built on the application's shared component, then sets the content
 * inside a lifecycle-bound coroutine.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import kotlinx.coroutines.launch
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import app.vocab.submit.AiChatUseCase as AIChatViewModel
import javax.inject.Inject

/**
 * Activity showing the AI chat screen.
 */
class AIChatActivity : ComponentActivity() {

    @Inject
    lateinit var viewModel: AIChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent, because reading the lateinit viewModel earlier throws
        // UninitializedPropertyAccessException.
        injectDependencies()
        lifecycleScope.launch {
            // The block starts once the lifecycle reaches CREATED and is cancelled only on
            // destroy, so setContent runs once for each instance of this activity.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                setContent {
                    ChatScreen(viewModel)
                }
            }
        }
    }

    @Composable
    private fun ChatScreen(viewModel: AIChatViewModel) {
        Scaffold(topBar = {}, content = {})
    }

    private fun injectDependencies() {
        // The cast throws ClassCastException if the application is not StrayaMateApp.
        DaggerActivityComponent
                .builder()
                .providerModule(ProviderModule())
                .appComponent((application as StrayaMateApp).appComponent)
                .build()
                .injectAiChat(this)
    }

    class ValueHolder(val value: Any?)
}
