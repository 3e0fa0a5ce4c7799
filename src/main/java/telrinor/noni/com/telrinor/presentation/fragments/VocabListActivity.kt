/*
 * Shows the phrases from the injected LocalDataSource as a plain one-line-per-item list, in the
 * order getPhrases returns them. Tapping a row opens VocabTermActivity for that phrase.
 */
package telrinor.noni.com.telrinor.presentation.fragments

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import data.LocalDataSource
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import telrinor.noni.com.telrinor.presentation.activities.VocabTermActivity

/**
 * The slang list: every loaded phrase in order; a tap opens its term.
 */
class VocabListActivity : AppCompatActivity() {
    lateinit var localDataSource: LocalDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vocab_list)
        // Runs after setContentView but before localDataSource is read. Reading the lateinit field
        // any earlier throws UninitializedPropertyAccessException.
        DaggerActivityComponent.builder()
            .providerModule(ProviderModule())
            .appComponent((application as StrayaMateApp).appComponent)
            .build()
            .injectVocabList(this)
        // The same list object backs the adapter and the click lookup, so a tapped position
        // indexes the phrase shown at that row.
        val phrases = localDataSource.getPhrases()
        findViewById<ListView>(R.id.vocabList).apply {
            adapter = ArrayAdapter(this@VocabListActivity, android.R.layout.simple_list_item_1, phrases)
            // Passes the phrase text itself, not its position, to VocabTermActivity.launch.
            setOnItemClickListener { _, _, position, _ -> VocabTermActivity.launch(phrases[position], this@VocabListActivity) }
        }
    }
}
