/*
 * Receives push messages and device tokens from Firebase Cloud Messaging. Each message with a
 * non-empty data payload becomes a notification. Its title and body come from data keys named by
 * string resources, and tapping it opens LauncherActivity with the item id as an extra. A new
 * token is saved to the notificationPrefs preferences when it differs from the stored one,
 * ignoring case. Before the token is saved, a random user id is created there if none exists yet.
 */
package telrinor.noni.com.telrinor.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.PrefKeys
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivity
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random

class StrayamateFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope {
    /**
     * Because the job is a SupervisorJob, a failing child coroutine does not cancel the scope or
     * its other children.
     */
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val channelId = getString(R.string.channel_id_01)
        val remoteStrayamateTitle = getString(R.string.firebase_push_service_remote_message_map_key)
        val remoteStrayamateMessage = getString(R.string.firebase_push_service_remote_strayam_key)
        val snippetKey = getString(R.string.firebase_push_service_remote_snippet_key)
        val intent = Intent(this, LauncherActivity::class.java)

        Log.d("Push Message!", "on Message received called!")
        // A message with an empty data map posts nothing here.
        if (remoteMessage.data.isNotEmpty()) {
            val itemId = remoteMessage.data[remoteStrayamateMessage]
            val title = remoteMessage.data[remoteStrayamateTitle]
            val snippetData  = remoteMessage.data[snippetKey]
            // A missing title falls back to a default subtitle string resource.
            val finalNotificationTitle = title ?: resources.getString(R.string.firebase_default_notification_subtitle)
            // The body falls back to the itemId. If both are null, the notification has no text.
            val mFinalNotificationBody =  snippetData ?: itemId
            val notificationId = Random.nextInt()
            intent.putExtra("itemId", itemId)
            // With the random id as the intent action, each intent is distinct under
            // Intent.filterEquals. Request code 0 with FLAG_UPDATE_CURRENT therefore does not
            // overwrite the itemId extra in an earlier notification's pending intent.
            intent.action = notificationId.toString()
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_transparent_bgsh)
                    .setContentTitle(finalNotificationTitle)
                    .setContentText(mFinalNotificationBody)
                    .setContentIntent(pendingIntent)
                    .setGroup(channelId)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            val finalizedNotification = notificationBuilder.build()
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O. Each message passes the same channel id again,
            // and the system keeps the existing channel, updating at most its name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannelName = getString(R.string.app_title_four_strayamate_push_service_new_default_item)
                val notificationChannel =
                    NotificationChannel(
                        channelId, mChannelName, importance
                    )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The random id is also the notification id, so a new push does not replace an earlier
            // one unless the random ids collide.
            notificationManager.notify(notificationId, finalizedNotification)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val sharedPreferences: SharedPreferences = getSharedPreferences(
            "notificationPrefs", MODE_PRIVATE
        )

        // A null stored token, as on first run, never equals the new token, so the first token
        // received is always saved.
        val existingToken = sharedPreferences.getString("pushToken", null)

        if (!token.equals(existingToken, ignoreCase = true)) {
            val strayamateKey = PrefKeys.USER_ID
            var strayamateValue = sharedPreferences.getString(strayamateKey, null)

            // The user id is generated once and kept for later tokens; it lives under
            // PrefKeys.USER_ID in the same preferences file as the token.
            if (strayamateValue == null) {
                strayamateValue = UUID.randomUUID().toString()
                sharedPreferences.edit().putString(strayamateKey, strayamateValue).apply()
            }

            // apply commits to memory at once and writes to disk asynchronously, so a later read
            // in this process sees the new token.
            sharedPreferences.edit().putString("pushToken", token).apply()
        }
    }
}
