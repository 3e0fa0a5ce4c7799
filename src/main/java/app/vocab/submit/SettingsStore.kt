/*
 * Holds the settings screen's state as a StateFlow. The state moves from Loading to Idle, then
 * between ShowingOptions and Success. The chosen language is kept in selected. setSelectedLanguage
 * only records a pick, hideOptions shows it, and saveNewLanguage also emits it.
 */
package app.vocab.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.nl.translate.TranslateLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * The settings screen's state: the translation language, chosen from the languages the
 * translator supports. Each new choice is emitted by getLanguageChanges for the screen to save.
 */
class SettingsStore : ViewModel() {
    /**
     * Stays Loading until setInitialLanguage runs.
     */
    private val mutableState = MutableStateFlow<SettingsState>(SettingsState.Loading)
    val state: StateFlow<SettingsState> = mutableState
    private val languageChanges = MutableLiveData<String>()
    /**
     * Starts as the device locale's language, so hideOptions before any pick shows that language.
     */
    private var selected = Locale.getDefault().language

    fun setInitialLanguage(code: String) {
        mutableState.value = SettingsState.Idle(language(code), options(code))
    }

    /**
     * Records the pick without emitting a change or updating the state.
     */
    fun setSelectedLanguage(code: String) {
        selected = code
    }

    fun getLanguageChanges(): LiveData<String> = languageChanges

    fun showOptions(options: List<SettingsOption>) {
        mutableState.value = SettingsState.ShowingOptions(options)
    }

    fun hideOptions() {
        // Built from selected, so a language picked through setSelectedLanguage shows here even
        // though it was never emitted.
        mutableState.value = SettingsState.Success(language(selected), options(selected))
    }

    fun saveNewLanguage(code: String) {
        selected = code
        // Setting the LiveData value directly means this must run on the main thread.
        languageChanges.value = code
        mutableState.value = SettingsState.Success(language(code), options(code))
    }

    /**
     * The name is always in English: a code of "de" gives German.
     */
    private fun language(code: String) = Language(code, Locale(code).getDisplayLanguage(Locale.ENGLISH))

    /** A header row with the current language, then every supported language. */
    private fun options(code: String) = listOf(SettingsOption(code, language(code).name, true)) +
        TranslateLanguage.getAllLanguages().map { SettingsOption(it, language(it).name, false) }

    data class Language(val code: String, val name: String)

    data class SettingsOption(val code: String, val value: String, val isHeader: Boolean)

    sealed class SettingsState {
        object Loading : SettingsState()

        object Error : SettingsState()

        data class Idle(val language: Language, val options: List<SettingsOption>) : SettingsState()

        data class Success(val language: Language, val options: List<SettingsOption>) : SettingsState()

        data class ShowingOptions(val options: List<SettingsOption>) : SettingsState()
    }
}
