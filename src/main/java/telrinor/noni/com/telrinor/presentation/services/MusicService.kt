/*
 * Plays a sound inside a foreground service driven by start intents. A play intent posts a
 * notification that carries a stop action, moves the service to the foreground, starts the player,
 * and then records the asset in PlaybackState. The stop action sends a pause intent back to this
 * same service, which stops the player and the service and clears PlaybackState. Any other action
 * does the same. PlaybackState is a process-wide object that callers read to learn what is playing
 * and whether playback is on.
 */
package telrinor.noni.com.telrinor.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import audio.AudioPlayer
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.presentation.activities.SoundsActivity

class MusicService : Service() {


    private val player = AudioPlayer()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or one without an action returns at once, before any notification or
        // playback; START_NOT_STICKY tells the system not to recreate the service after it is
        // killed.
        val mAction = intent?.action ?: return START_NOT_STICKY

        when (mAction) {
            ACTION_PLAY    -> {
                val assetId = intent.getIntExtra(EXTRA_ASSET_ID, 0)
                // Zero is the default passed to getIntExtra, so a missing asset id and an explicit
                // zero both end the request here.
                if (assetId == 0) return START_NOT_STICKY

                val assetName = intent.getStringExtra(EXTRA_ASSET_NAME)
                    ?: return START_NOT_STICKY
                // The image id is not checked; a zero or unknown id makes loadBitmap return null
                // and the notification shows no large icon.
                val imageName = intent.getIntExtra(EXTRA_IMAGE_NAME, 0)

                showPlaybackNotification(NOTIFICATION_ID, assetId, assetName, imageName)

                // PlaybackState is updated only after showPlaybackNotification returns, that is,
                // after player.play was called.
                PlaybackState.setCurrentAsset(assetName)
                PlaybackState.setPlaying(true)
            }
            ACTION_PAUSE   -> {
                player.stop()
                stopSelf()
                PlaybackState.setCurrentAsset(null)
                PlaybackState.setPlaying(false)
            }
            else          -> {
                PlaybackState.setCurrentAsset(null)
                PlaybackState.setPlaying(false)
                player.stop()
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * We override this to be certain the player is released when service stops.
     */
    override fun onDestroy() {
        player.stop()
        super.onDestroy()
    }

    private fun showPlaybackNotification(
        notificationId: Int,
        assetId: Int,
        assetName: String,
        imageName: Int
    ) {
        val channelId = "02"
        val largePictureBitmap = loadBitmap(imageName)
        val intent = Intent(this@MusicService, SoundsActivity::class.java)
        intent.putExtra(EXTRA_ASSET_NAME, assetName)
        // Tapping the notification opens SoundsActivity with the asset name as an extra.
        val resultPendingIntent = TaskStackBuilder.create(this@MusicService).run {
            addNextIntent(intent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        }
        // The stop button's PendingIntent starts this service with ACTION_PAUSE, so a tap reaches
        // the ACTION_PAUSE branch of onStartCommand.
        val intentStopAction = Intent(this, MusicService::class.java).run {
            action = ACTION_PAUSE
            PendingIntent.getService(this@MusicService, 1, this, PendingIntent.FLAG_IMMUTABLE)
        }
        val stopAction = NotificationCompat.Action(R.drawable.icon_close_button_png,
            STOP_ACTION,
            intentStopAction)
        val mNotification = NotificationCompat.Builder(this@MusicService, channelId)
            .setSmallIcon(R.drawable.ic_transparent_bgsh)
            .setContentTitle(assetName)
            .setContentText(H_OVERSEER)
            .setLargeIcon(largePictureBitmap)
            .addAction(stopAction)
            .setContentIntent(resultPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(longArrayOf())
            .build()

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
            notify(notificationId, mNotification)
            // Notification channels exist only from Android O, so the channel is created only on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = "channel"
                val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel: NotificationChannel = NotificationChannel(channelId, name, importance)
                createNotificationChannel(mChannel)
            }
        }
        // Reusing notificationId, one for every play request, makes the posted notification the
        // foreground one and replaces the previous sound's. The player starts only after that.
        startForeground(notificationId, mNotification)
        player.play(this@MusicService, assetId)
    }

    private fun loadBitmap(resId: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // Any exception while decoding, such as a missing resource id, gives null instead of
        // aborting playback.
        return try {BitmapFactory.decodeResource(resources, resId, options)} catch (e: Exception) {null}
    }

    companion object {
        private const val NOTIFICATION_ID = 1
        private const val ACTION_PLAY = "play"
        private const val ACTION_PAUSE = "pause"
        private const val EXTRA_ASSET_ID = "assetId"
        private const val EXTRA_ASSET_NAME = "assetName"
        private const val EXTRA_IMAGE_NAME = "imageName"
        private const val STOP_ACTION = "Stop"
        private const val H_OVERSEER = "H. Overseer"
    }

    /**
     * API to control playback state for UI queries. Backed by in-memory flags that
     * update on play/pause actions.
     */
    object PlaybackState {
        /**
         * The fields change only through the two setters below; readers see them through
         * currentAsset and isPlaying.
         */
        private var asset: String? = null
        private var playing: Boolean = false
        val currentAsset: String? get() = asset

        val isPlaying: Boolean get() = playing

        fun setCurrentAsset(name: String?) {asset = name}

        fun setPlaying(on: Boolean) {playing = on}
    }
}
