/*
 * Hosts the settings screen. After injecting its store, it reads the saved language code from
 * private shared preferences, or the device locale if none is saved. It seeds the store with that
 * code as both initial and selected language, saves each later change back to the same key, and
 * passes the store to a Compose screen.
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
import telrinor.noni.com.telrinor.R
import app.vocab.submit.SettingsStore
import kotlinx.coroutines.launch
import presentation.submission.SettingsScreen
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import java.util.Locale
import javax.inject.Inject

class SettingsActivity : ComponentActivity() {
  /**
   * Set by injectDependencies; any use before that call throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var viewModel: SettingsStore

  private fun injectDependencies() {
    val app = application as StrayaMateApp

    val injectComponent  = DaggerActivityComponent
        .builder()
        .providerModule(ProviderModule())
        .appComponent(app.getAppComponent())
        .build()

    injectComponent.injectSettings(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    injectDependencies()
    enableEdgeToEdge()

    val preferencesName = resources.getString(R.string.StrayaMateSharedPreference)
    val languageCodeKey = getString(R.string.languageCodeSaved)
    val sharedPreferences = getSharedPreferences(preferencesName, MODE_PRIVATE)
    val language = sharedPreferences.getString(languageCodeKey, null)
    // With no saved value the locale code is used, for example "en" on an English device.
    val languageCode = language ?: Locale.getDefault().language
    viewModel.setInitialLanguage(languageCode)
    viewModel.setSelectedLanguage(languageCode)

    // Persist every language the user picks
    viewModel.getLanguageChanges().observe(this) {
      // apply writes to disk asynchronously, so the observer does not wait on the write.
      sharedPreferences
          .edit()
          .putString(languageCodeKey, it)
          .apply()
    }

    lifecycleScope.launch {
      // The block starts once the activity is CREATED; setContent returns at once, so the screen
      // is set a single time.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        setContent {
          SettingsScreen(
              viewModel = viewModel,
              finishClick = { finish() },
              closeOptions = { viewModel.hideOptions() }
          )
        }
      }
    }
  }
}
