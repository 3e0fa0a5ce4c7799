/*
 * Follows a sound from SoundsActivity's play buttons into MusicService. A tap sends a play or
 * pause intent and recolours the button; the service, built by Robolectric with that intent,
 * drives a MediaPlayer, posts a notification and updates MusicService.PlaybackState. The
 * activity's service intents are only recorded, so the test passes each one to the service by
 * hand. PlaybackState is static, so stopPlayback() clears it after the test.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.presentation.services.MusicService

@RunWith(RobolectricTestRunner::class)
class SoundsActivityTest {
    @After
    fun stopPlayback() {
        MusicService.PlaybackState.setPlaying(false)
        MusicService.PlaybackState.setCurrentAsset(null)
    }

    /**
     * Each sound row is a container, and the play button is the btnPlay image nested inside it.
     */
    private fun SoundsActivity.playButton(item: Int) = findViewById<android.view.View>(item).findViewById<ImageView>(R.id.btnPlay)

    /**
     * Reads the button's solid fill colour, which is how the playing state is told apart from
     * idle.
     */
    private fun ImageView.colour() = (background as GradientDrawable).color!!.defaultColor

    @Test
    fun tapPlaysThroughTheServiceWithNotificationAndTapAgainPauses() {
        val players = mutableListOf<MediaPlayer>()
        // Every source reports a 1000 ms duration with no preparation delay, and each created
        // player is collected in order, so players[0], [1] and [2] belong to the first, second and
        // third plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val activity = Robolectric.buildActivity(SoundsActivity::class.java).setup().get()
        val first = activity.playButton(R.id.txtEdwardesLake1)
        val second = activity.playButton(R.id.txtEdwardesLake2)
        // The untouched second button gives the idle colour to compare against.
        val idle = second.colour()

        first.performClick()
        val play = shadowOf(activity).nextStartedService
        assertEquals(MusicService::class.java.name, play.component!!.className)
        assertEquals("play", play.action)
        // The play intent names the sound by string resource id and the artwork by drawable id.
        assertEquals(R.string.edwardesLake1Sound, play.getIntExtra("assetId", 0))
        assertEquals("Edwardes Lake 1", play.getStringExtra("assetName"))
        assertEquals(R.drawable.sound_lake, play.getIntExtra("imageName", 0))
        assertTrue(first.colour() != idle)

        // The service plays the asset the string names and posts a notification with a Stop action.
        val service = Robolectric.buildService(MusicService::class.java, play).create().startCommand(0, 1).get()
        assertTrue(shadowOf(players.single()).isReallyPlaying)
        assertTrue(MusicService.PlaybackState.isPlaying)
        assertEquals("Edwardes Lake 1", MusicService.PlaybackState.currentAsset)
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The service posts its notification under id 1.
        val notification = shadowOf(manager).getNotification(1)
        assertEquals("Edwardes Lake 1", notification.extras.getString("android.title"))
        val stop = notification.actions.single()
        assertEquals("Stop", stop.title)
        // The Stop action's PendingIntent wraps a pause intent, the same command a second tap
        // sends.
        assertEquals("pause", shadowOf(stop.actionIntent).savedIntent.action)

        // Another sound switches: its button plays, the first goes idle, the service swaps the player.
        second.performClick()
        assertEquals(idle, first.colour())
        assertTrue(second.colour() != idle)
        // The switch intent the activity sent is passed straight to the running service instance.
        service.onStartCommand(shadowOf(activity).nextStartedService, 0, 2)
        // The first player is released, reaching END, before the second one plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        assertTrue(shadowOf(players[1]).isReallyPlaying)
        assertEquals("Edwardes Lake 2", MusicService.PlaybackState.currentAsset)

        // Tapping the playing sound again sends pause; the service stops the player and clears the state.
        second.performClick()
        val pause = shadowOf(activity).nextStartedService
        assertEquals("pause", pause.action)
        assertEquals(idle, second.colour())
        service.onStartCommand(pause, 0, 3)
        assertFalse(MusicService.PlaybackState.isPlaying)
        assertNull(MusicService.PlaybackState.currentAsset)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[1]).state)
        // After pause the service also stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf)

        // Stopped from outside or by the system, the service releases its player.
        Robolectric.buildService(MusicService::class.java, play).create().startCommand(0, 4).destroy()
        // The fresh service creates a third player, and destroy() releases it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[2]).state)
    }
}
