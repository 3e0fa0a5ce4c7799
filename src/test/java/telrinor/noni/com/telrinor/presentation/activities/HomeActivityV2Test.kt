/*
 * Robolectric tests that drive HomeActivityV2's Compose home screen through its entry tiles, the
 * premium dialog and the notification-permission flow, checking which screens it starts and what
 * reaches the test server. The Backend rule supplies the server whose recorded push tokens are
 * read, and the empty compose rule attaches to whichever activity Robolectric builds inside each
 * test. Started intents are drained from the application's shadow by started(), so each assertion
 * sees only what was launched since the previous drain. unpaid() runs before every test so that
 * the Stickers tile meets the buy dialog.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import billing.PremiumStatus
import com.android.billingclient.api.StandInStore
import com.google.firebase.messaging.FirebaseMessaging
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
import org.robolectric.shadows.ShadowToast
import preferences.PrefKeys
import telrinor.noni.com.telrinor.Backend
import telrinor.noni.com.telrinor.Backend.waitFor
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity

@RunWith(RobolectricTestRunner::class)
class HomeActivityV2Test {
    @get:Rule
    val backend = Backend()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Intents started by any activity built in these tests are recorded on this application's
     * shadow, which started() and the sequences below drain.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Clears purchases and the premium flag left by another test, so the Stickers tap shows the
     * "Go premium" dialog instead of opening stickers.
     */
    @Before
    fun unpaid() {
        StandInStore.reset()
        PremiumStatus.isPremium = false
    }

    /** The screens started since the last call, by class name. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()

    /**
     * Clickable nodes inside any dialog, in tree order; the tests index them with the dismiss
     * button at 0 and the confirm button at 1, and assert each label before clicking so that a
     * reordering fails loudly.
     */
    private fun dialogButtons() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))

    @Test
    fun eachEntryOpensItsScreenAndStickersUnpaidOffersPremium() {
        // With the permission neither granted nor due a rationale, setup() asks the system for it,
        // which Robolectric records as an ACTION_REQUEST_PERMISSIONS intent; draining it here
        // keeps it out of the first tile's assertion.
        Robolectric.buildActivity(HomeActivityV2::class.java).setup()
        compose.waitForIdle()
        assertEquals(listOf(PackageManager.ACTION_REQUEST_PERMISSIONS), started())

        // The same entry twice in a row opens its screen both times
        val entries = listOf("Slang" to VocabListActivity::class.java, "Slang" to VocabListActivity::class.java, "AI chat" to AIChatActivity::class.java,
            "Slangman" to HangmanLaunchActivityV2::class.java, "Sounds" to SoundsActivity::class.java,
            "Submit a term" to EmailSubmissionActivity::class.java)
        // Each tap must start exactly one screen; listing Slang twice checks that a second tap is
        // not swallowed after the first launch.
        for ((label, screen) in entries) {
            compose.onNodeWithContentDescription(label).performScrollTo().performClick()
            compose.waitForIdle()
            assertEquals(label, listOf(screen.name), started())
        }
        // Settings and Buy are found by visible text rather than content description, and are
        // clicked without scrolling.
        for ((label, screen) in listOf("Settings" to SettingsActivity::class.java, "Buy" to BuyActivity::class.java)) {
            compose.onNodeWithText(label).performClick()
            compose.waitForIdle()
            assertEquals(label, listOf(screen.name), started())
        }

        // Unpaid: stickers asks to buy; dismiss closes the dialog, confirm opens the buy screen
        compose.onNodeWithContentDescription("Stickers").performScrollTo().performClick()
        // The unpaid tap starts no screen; the premium dialog appears instead.
        compose.onNodeWithText("Go premium").assertExists()
        dialogButtons()[0].assert(hasText("Cancel")).performClick()
        compose.onNodeWithText("Go premium").assertDoesNotExist()
        compose.onNodeWithContentDescription("Stickers").performScrollTo().performClick()
        // The first dialog was cancelled, so a fresh tap reopens it and this time its confirm
        // button is taken.
        dialogButtons()[1].assert(hasText("Buy")).performClick()
        compose.waitForIdle()
        assertEquals(listOf(BuyActivity::class.java.name), started())
    }

    @Test
    fun grantedPermissionSendsThePushTokenWithOneInstallId() {
        // With the permission granted up front, setup() sends the push token instead of asking for
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(HomeActivityV2::class.java).setup()
        // Sending is asynchronous, so the test polls until the first token arrives before building
        // a second activity, keeping the two sends apart.
        waitFor { backend.server.tokens().size == 1 }
        Robolectric.buildActivity(HomeActivityV2::class.java).setup()
        waitFor { backend.server.tokens().size == 2 }

        // Both sends must carry the single id stored under PrefKeys.USER_ID in notificationPrefs,
        // so a second launch reuses the stored id.
        val uuid = app.getSharedPreferences("notificationPrefs", Context.MODE_PRIVATE).getString(PrefKeys.USER_ID, null)
        for (sent in backend.server.tokens()) {
            assertEquals(uuid, sent["uuid"])
            assertEquals(FirebaseMessaging.getInstance().token.result, sent["token"])
            // Each send also carries the current FCM token and a non-blank appCheck value.
            assertFalse(sent["appCheck"].isNullOrBlank())
        }
    }

    @Test
    fun itemIdOpensTheTermAndPermissionDenialOrRationale() {
        val launch = Intent(app, HomeActivityV2::class.java).putExtra("itemId", "arvo")
        // An itemId extra makes home start VocabTermActivity for that term and finish; a
        // permission request may be started first, so the sequence is searched instead of taking
        // its head.
        val home = Robolectric.buildActivity(HomeActivityV2::class.java, launch).setup().get()
        val term = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == VocabTermActivity::class.java.name }
        assertEquals("arvo", term.getStringExtra("itemId"))
        assertTrue(home.isFinishing)

        val denied = Robolectric.buildActivity(HomeActivityV2::class.java).setup().get()
        val request = shadowOf(denied).lastRequestedPermission
        // A denial delivered for the recorded request code must show the denied toast.
        denied.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(telrinor.noni.com.telrinor.R.string.notification_permission_denied), ShadowToast.getTextOfLatestToast())

        // With a rationale due, setup() shows the in-app Notifications dialog instead of asking
        // the system, and Cancel closes it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        Robolectric.buildActivity(HomeActivityV2::class.java).setup()
        compose.onNodeWithText("Notifications").assertExists()
        dialogButtons()[0].assert(hasText("Cancel")).performClick()
        compose.onNodeWithText("Notifications").assertDoesNotExist()
    }

    @Test
    fun acceptingTheRationaleAsksForThePermissionOnce() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val home = Robolectric.buildActivity(HomeActivityV2::class.java).setup().get()
        // Confirming the rationale with OK is what launches the system request.
        dialogButtons()[1].assert(hasText("OK")).performClick()
        compose.waitForIdle()
        val request = shadowOf(app).nextStartedActivity
        // The request is read on its own and joined with a drain of the rest, so the assertion
        // fails if anything else started alongside it.
        assertEquals(listOf(PackageManager.ACTION_REQUEST_PERMISSIONS), listOf(request.action) + started())
        // The denial comes back as an activity result holding the request-permissions name and
        // result extras.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))

        // Home recomposes on the next tap; the system is not asked again
        compose.onNodeWithContentDescription("Slang").performScrollTo().performClick()
        compose.waitForIdle()
        // Exactly one intent, the vocab list, shows that no further request was queued.
        assertEquals(listOf(VocabListActivity::class.java.name), started())
    }
}
