package telrinor.noni.com.telrinor.presentation.services

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PrefKeys
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivity

@RunWith(RobolectricTestRunner::class)
class StrayamateFirebaseMessagingServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val service = Robolectric.buildService(StrayamateFirebaseMessagingService::class.java).create().get()

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun dataMessagePostsANotificationOpeningTheLauncherWithItsItemId() {
        val data = Bundle().apply {
            putString(app.getString(R.string.firebase_push_service_remote_message_map_key), "New slang")
            putString(app.getString(R.string.firebase_push_service_remote_strayam_key), "arvo")
            putString(app.getString(R.string.firebase_push_service_remote_snippet_key), "Afternoon, mate")
        }
        service.onMessageReceived(RemoteMessage(data))

        val posted = notifications().single()
        assertEquals("channel_id_01", posted.channelId)
        assertEquals("New slang", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Afternoon, mate", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, tap.component?.className)
        assertEquals("arvo", tap.getStringExtra("itemId"))

        service.onMessageReceived(RemoteMessage(Bundle()))
        assertEquals(1, notifications().size)
    }

    @Test
    fun newTokensAreKeptUnderOneInstallId() {
        val prefs = app.getSharedPreferences("notificationPrefs", Context.MODE_PRIVATE)
        service.onNewToken("first")
        val uuid = prefs.getString(PrefKeys.USER_ID, null)
        assertNotNull(uuid)
        service.onNewToken("second")
        assertEquals("second", prefs.getString("pushToken", null))
        assertEquals(uuid, prefs.getString(PrefKeys.USER_ID, null))
    }
}
