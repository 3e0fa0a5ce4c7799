/*
 * Robolectric tests of VocabTermActivity, the single-term screen: its fields and share text, the
 * premium-gated sound and translation, the location photo, and the tenth opening or a favourite
 * that hides the term behind a loading indicator until it returns. loadTerms() fills the app's
 * vocab repository from the Backend server before each test, so open() can start the screen for a
 * given itemId; unpay() resets the store and the premium flag afterwards. open() returns an
 * unstarted controller, so each test chooses setup() or only create().
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.photos.PhotoCatalog
import billing.PremiumStatus
import com.android.billingclient.api.StandInStore
import com.squareup.picasso.PicassoProvider
import kotlinx.coroutines.runBlocking
import model.Photo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import telrinor.noni.com.telrinor.Backend
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity

@RunWith(RobolectricTestRunner::class)
class VocabTermActivityTest {
    @get:Rule
    val backend = Backend()
    private val app: StrayaMateApp = ApplicationProvider.getApplicationContext()

    @Before
    fun loadTerms() {
        // Android installs the manifest's providers; Robolectric here does not.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // runBlocking waits until loading completes, so every test starts with the terms in place.
        runBlocking { app.appComponent.vocabRepository.loadTerms("") {} }
    }

    @After
    fun unpay() {
        StandInStore.reset()
        PremiumStatus.isPremium = false
    }

    private fun open(phrase: String) = Robolectric.buildActivity(VocabTermActivity::class.java,
        Intent(app, VocabTermActivity::class.java).putExtra("itemId", phrase))

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listOpensTheTermWithItsFields() {
        val list = Robolectric.buildActivity(VocabListActivity::class.java).setup().get()
        val listView = list.findViewById<ListView>(R.id.vocabList)
        // The list shows the served phrases in alphabetical order, so index 0 is arvo.
        assertEquals(listOf("arvo", "bottle-o", "brekkie", "chockers", "fair dinkum", "g'day", "no worries",
            "servo", "she'll be right", "stubby", "thongs", "ute"),
            (0 until listView.adapter.count).map { listView.adapter.getItem(it) })
        shadowOf(listView).performItemClick(0)
        // The intent the list started is used to build the term screen.
        val term = Robolectric.buildActivity(VocabTermActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        assertEquals(listOf("arvo", "(noun)", "Afternoon.", "\"Let's head down to the beach this arvo.\"", "(Contributed by Shane)"),
            listOf(R.id.phraseText, R.id.typeText, R.id.descriptionText, R.id.usageText, R.id.contributorText).map { term.text(it) })
        // arvo shows both the sound button and the contributor line; servo below shows neither.
        assertTrue(term.shown(R.id.soundButton) && term.shown(R.id.contributorText))
        shadowOf(term).clickMenuItem(R.id.actionShare)
        val share = shadowOf(term).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text gives the usage without the quotation marks shown on screen.
        assertEquals("Check out this Aussie slang!\nPhrase: arvo\nDescription: Afternoon.\n" +
            "Usage: Let's head down to the beach this arvo.\n", share.getStringExtra(Intent.EXTRA_TEXT))

        val servo = open("servo").setup().get()
        assertTrue(!servo.shown(R.id.soundButton) && !servo.shown(R.id.contributorText))
    }

    @Test
    fun unpaidSoundTapOffersTheBuyScreenAndPaidTermTranslatesAndPlays() {
        // French is saved as the translation target before opening, so the translation is expected
        // with a "[fr]" prefix.
        app.getSharedPreferences(app.getString(R.string.StrayaMateSharedPreference), Context.MODE_PRIVATE).edit()
            .putString(app.getString(R.string.languageCodeSaved), "fr").commit()
        val term = open("arvo").setup().get()
        // Unpaid, the sound tap shows a dialog whose confirm starts BuyActivity.
        term.findViewById<View>(R.id.soundButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val buyIntent = shadowOf(term).nextStartedActivity
        assertEquals(BuyActivity::class.java.name, buyIntent.component!!.className)

        // The next purchase is marked as paid before the buy screen opens.
        StandInStore.payNextPurchase()
        val buy = Robolectric.buildActivity(BuyActivity::class.java, buyIntent).setup().get()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.waitFor { buy.isFinishing }
        // The buy screen's result code is handed back to the term screen; translation and sound
        // are then tried as a paid user.
        shadowOf(term).receiveResult(buyIntent, shadowOf(buy).resultCode, null)
        term.findViewById<View>(R.id.translateUsageButton).performClick()
        idle()
        assertEquals("[fr] Let's head down to the beach this arvo.", term.text(R.id.usageTranslationText))

        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        // Media info is registered for the resource URI of R.raw.arvo, so the shadow player can
        // take that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.arvo}"),
            ShadowMediaPlayer.MediaInfo())
        term.findViewById<View>(R.id.soundButton).performClick()
        // Playback uses the term's raw resource and starts straight away.
        assertEquals(R.raw.arvo, player!!.sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }

    @Test
    fun photoShowsACatalogDescriptionAndOpensItsLocation() {
        val term = open("arvo").setup().get()
        term.findViewById<View>(R.id.locationButton).performClick()
        val geo = shadowOf(term).nextStartedActivity
        // Expected pairs hold each catalog photo's description with a geo query in which each
        // comma of the location becomes ",+"; a location "A, B" gives geo:0,0?q=A,+ B.
        val pairs = PhotoCatalog.getInstance().photos.map { it as Photo }
            .map { it.description to "geo:0,0?q=" + it.location.replace(",", ",+") }
        assertEquals(Intent.ACTION_VIEW, geo.action)
        assertTrue(pairs.contains(term.text(R.id.description) to geo.dataString))
    }

    @Test
    fun everyTenthOpeningAndFavouriteAskForAReviewThenShowTheTermAgain() {
        // Only create() runs, but each opening still counts, and the first nine show the term
        // straight away.
        repeat(9) { assertTrue(open("arvo").create().get().shown(R.id.scrollView)) }
        val tenth = open("arvo").create().get()
        // On the tenth opening the term is hidden behind the loading indicator, and the poll waits
        // for that step to end and the term to return.
        assertTrue(!tenth.shown(R.id.scrollView) && tenth.shown(R.id.loadingIndicator))
        Backend.waitFor { tenth.shown(R.id.scrollView) && !tenth.shown(R.id.loadingIndicator) }

        // Favouriting hides the term in the same way until it shows again.
        shadowOf(tenth).clickMenuItem(R.id.actionFavourite)
        assertTrue(!tenth.shown(R.id.scrollView))
        Backend.waitFor { tenth.shown(R.id.scrollView) }
    }
}
