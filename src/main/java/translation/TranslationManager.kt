/*
 * Keeps one process-wide ML Kit translator from English into the user's language. prepare rebuilds
 * it only when the target changes, and isReady turns true once the model download succeeds.
 */
package translation

import android.content.Context
import app.photos.StringRes
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import java.util.Locale

/**
 * Holds the English-to-chosen-language translator. The language is the one saved by Settings,
 * else the device's; none is made for English or an unsupported language.
 */
class TranslationManager {
    private var language: String? = null
    private var translator: Translator? = null
    private var ready = false

    fun prepare(context: Context) {
        val preferences = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE)
        val chosen = preferences.getString(context.getString(StringRes.languageCodeKey), null) ?: Locale.getDefault().language
        // fromLanguageTag gives null for a language ML Kit cannot translate, and English is mapped
        // to null as well. For example, a saved de gives German, while en gives null and so no
        // translator.
        val code = TranslateLanguage.fromLanguageTag(chosen)?.takeIf { it != TranslateLanguage.ENGLISH }
        // An unchanged target keeps the current translator and ready flag, and starts no new
        // download.
        if (code == language) return
        translator?.close()
        language = code
        // Stays false until the new model's download succeeds, and a failed download leaves it
        // false.
        ready = false
        translator = code?.let {
            Translation.getClient(TranslatorOptions.Builder().setSourceLanguage(TranslateLanguage.ENGLISH).setTargetLanguage(it).build())
        }
        translator?.downloadModelIfNeeded()?.addOnSuccessListener { ready = true }
    }

    fun isReady() = ready

    fun getTranslator() = translator

    companion object {
        /**
         * JvmField lets Java code read TranslationManager.instance as a plain static field.
         */
        @JvmField
        val instance = TranslationManager()
    }
}
