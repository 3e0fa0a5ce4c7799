package audio

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one looping sound from the app's assets; the asset's path is the string resource assetId.
 */
class AudioPlayer {
    private var player: MediaPlayer? = null

    fun play(context: Context, assetId: Int) {
        stop()
        context.assets.openFd(context.getString(assetId)).use { file ->
            player = MediaPlayer().apply {
                setDataSource(file.fileDescriptor, file.startOffset, file.length)
                isLooping = true
                prepare()
                start()
            }
        }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
