/*
 * Drives BuyActivity through three store outcomes set on StandInStore: an unpaid purchase, a paid
 * one and an unavailable store. buy opens the screen and confirms the product dialog. showsError
 * scans the window's views for the purchase error text. PremiumStatus.isPremium is the shared flag
 * a paid purchase must turn on, and the paid case then checks Home.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import billing.PremiumStatus
import com.android.billingclient.api.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BuyActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs both before and after each test, because StandInStore and PremiumStatus live across
     * tests in the process. Otherwise a paid or unavailable setting would carry into the next
     * test.
     */
    @Before
    @After
    fun unpaid() {
        StandInStore.reset()
        PremiumStatus.isPremium = false
    }

    /**
     * Runs every task already queued on the main looper, so dialogs and posted callbacks land
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the buy screen and answers its product dialog with the buy button. */
    private fun buy(): BuyActivity {
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        idle()
        // The product dialog is the newest dialog Robolectric recorded; the cast fails if it is
        // not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Straya Mate Premium", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return activity
    }

    private fun showsError(activity: Activity): Boolean {
        // Looks up the purchaseError string and reports true when any TextView in the window shows
        // it.
        val text = activity.getString(telrinor.noni.com.telrinor.R.string.purchaseError)
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { it is TextView }
    }

    @Test
    fun unpaidPurchaseShowsTheErrorAndCancels() {
        val activity = buy()
        assertTrue(activity.isFinishing)
        assertTrue(showsError(activity))
        // An unpaid answer cancels: the result is RESULT_CANCELED and premium stays off.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(PremiumStatus.isPremium)

        // Opened again in the same process, it offers the product once, not the earlier answers too
        ShadowDialog.reset()
        buy()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun paidPurchaseReturnsOkAndTurnsPremiumOn() {
        // Makes StandInStore treat the next purchase as paid.
        StandInStore.payNextPurchase()
        val activity = buy()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PremiumStatus.isPremium)

        // Home then hides Buy and opens the stickers
        Robolectric.buildActivity(HomeActivityV2::class.java).setup()
        compose.onNodeWithText("Buy").assertDoesNotExist()
        compose.onNodeWithContentDescription("Stickers").performScrollTo().performClick()
        compose.waitForIdle()
        // Drains every Intent the app started, in order, until none is left, and keeps their
        // target class names.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(StickersActivity::class.java.name in opened)
    }

    @Test
    fun connectionFailureShowsTheErrorAndFinishes() {
        // With the store unavailable, the screen finishes with the error and never shows the
        // product dialog.
        StandInStore.setUnavailable(true)
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(showsError(activity))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
