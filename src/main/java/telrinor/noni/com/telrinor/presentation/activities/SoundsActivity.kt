/*
 * Shows six sound entries, each with an image, a title and a play button, and controls
 * MusicService by sending it "play" and "pause" intents. onCreate inflates the binding, and
 * setupSoundItems fills each entry and keeps its button in a field. setupSoundItems also
 * highlights the entry whose title equals MusicService.PlaybackState.currentAsset while isPlaying
 * is true. A click checks that same shared state: if it matches, a "pause" intent goes out;
 * otherwise playSound sends a "play" intent. updateButtonStates then gives the playing background
 * to at most one button and the idle background to the rest.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import databinding.ActivitySoundsBinding
import app.photos.DrawableIds
import app.photos.StringIds
import app.photos.StringRes
import telrinor.noni.com.telrinor.presentation.services.MusicService

class SoundsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySoundsBinding

    /**
     * These six button fields are only assigned inside setupSoundItems, so that method must run
     * before any click handler or updateButtonStates reads them; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstPlayButton: ImageView
    private lateinit var secondPlayButton: ImageView
    private lateinit var thirdPlayButton: ImageView
    private lateinit var fourthPlayButton: ImageView
    private lateinit var fifthPlayButton: ImageView
    private lateinit var sixthPlayButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets the content draw behind the system bars, and the insets listener
        // registered below moves the root back inside them with margins.
        enableEdgeToEdge()

        binding = ActivitySoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because it reads the inflated entry views from binding.
        setupSoundItems()

        binding.btnBack.setOnClickListener { onBackClicked(this, it) }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
    }

    /**
     * Copies the system bar insets onto the root's four margins. For example, a top inset of 63 px
     * and a bottom inset of 126 px become topMargin 63 and bottomMargin 126, with left and right
     * set to 0. The cast throws ClassCastException if the root's layout params are not
     * MarginLayoutParams.
     */
    private fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.layoutParams.let {
            (it as ViewGroup.MarginLayoutParams).apply {
                leftMargin = insets.left
                bottomMargin = insets.bottom
                rightMargin = insets.right
                topMargin = insets.top
            }
        }
        // Assigning layoutParams back to the view makes it request a new layout, so the margins
        // changed in place are applied.
        v.layoutParams = v.layoutParams
        // Returning CONSUMED stops the insets from reaching child views, so they do not add their
        // own system bar spacing on top of the margins.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Each block below follows one pattern: set the entry image, set the title, keep btnPlay in
     * its field, restore the highlight, and bind the click to that entry's handler.
     */
    private fun setupSoundItems() {
        // Edwardes Lake 1
        binding.txtEdwardesLake1.apply {
            soundImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SoundsActivity,
                    DrawableIds.lakeImage
                )
            )
            // The localized title is shown and is also the key compared with currentAsset, using
            // plain string equality. Two entries with equal titles would therefore both match the
            // same playing asset.
            val dName = getString(StringRes.txt_edwardes_lake_1)
            soundDescription.text = dName
            firstPlayButton = btnPlay

            // Only sets the initial look, for example when the screen is reopened while a sound
            // plays. Buttons that do not match keep whatever background the layout gives them
            // until updateButtonStates runs.
            if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName)
                firstPlayButton.background =
                    ContextCompat.getDrawable(this@SoundsActivity, DrawableIds.playingButtonBackground)

            // dName is captured when setup runs, so a later change in language does not update
            // what the handler compares.
            btnPlay.setOnClickListener { onEdwardesLake1Clicked(dName, this@SoundsActivity, it) }
        }

        // Edwardes Lake 2
        binding.txtEdwardesLake2.apply {
            soundImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SoundsActivity,
                    DrawableIds.edwardesLake2Image
                )
            )
            val dName = getString(StringRes.txt_edwardes_lake_2)
            soundDescription.text = dName
            secondPlayButton = btnPlay

            if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName)
                secondPlayButton.background =
                    ContextCompat.getDrawable(this@SoundsActivity, DrawableIds.playingButtonBackground)

            btnPlay.setOnClickListener { onEdwardesLake2Clicked(dName, this@SoundsActivity, it) }
        }

        // Plenty Gorge
        binding.txtPlentyGorge.apply {
            soundImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SoundsActivity,
                    DrawableIds.plentyGorgeImage
                )
            )
            val dName = getString(StringRes.txt_plenty_gorge)
            soundDescription.text = dName
            thirdPlayButton = btnPlay

            if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName)
                thirdPlayButton.background =
                    ContextCompat.getDrawable(this@SoundsActivity, DrawableIds.playingButtonBackground)

            btnPlay.setOnClickListener { onPlentyGorgeClicked(dName, this@SoundsActivity, it) }
        }

        // Plenty Gorge Wetlands
        binding.txtPlentyGorgeWetlands.apply {
            // This entry reuses lakeImage, which the first entry also uses, and
            // onPlentyGorgeWetlandsClicked passes the same image to playSound.
            soundImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SoundsActivity,
                    DrawableIds.lakeImage
                )
            )
            val dName = getString(StringRes.txt_plenty_gorge_wetlands)
            soundDescription.text = dName
            fourthPlayButton = btnPlay

            if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName)
                fourthPlayButton.background =
                    ContextCompat.getDrawable(this@SoundsActivity, DrawableIds.playingButtonBackground)

            btnPlay.setOnClickListener {
                onPlentyGorgeWetlandsClicked(
                    dName,
                    this@SoundsActivity,
                    it
                )
            }
        }

        // Kooka Fam
        binding.txtKookaFam.apply {
            soundImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SoundsActivity,
                    DrawableIds.kookaFamImage
                )
            )
            val dName = getString(StringRes.txt_kooka_fam)
            soundDescription.text = dName
            fifthPlayButton = btnPlay

            if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName)
                fifthPlayButton.background =
                    ContextCompat.getDrawable(this@SoundsActivity, DrawableIds.playingButtonBackground)

            btnPlay.setOnClickListener { onKookaFamClicked(dName, this@SoundsActivity, it) }
        }

        // Magpies And Kooka
        binding.txtMagpiesAndKooka.apply {
            soundImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@SoundsActivity,
                    DrawableIds.magpiesAndKookaImage
                )
            )
            val dName = getString(StringRes.txt_magpies_and_kooka)
            soundDescription.text = dName
            sixthPlayButton = btnPlay

            if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName)
                sixthPlayButton.background =
                    ContextCompat.getDrawable(this@SoundsActivity, DrawableIds.playingButtonBackground)

            btnPlay.setOnClickListener { onMagpiesAndKookaClicked(dName, this@SoundsActivity, it) }
        }
    }

    /**
     * Going through the dispatcher lets any registered back callbacks handle the press first; with
     * none, the activity finishes.
     */
    private fun onBackClicked(soundsActivity: SoundsActivity, view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Acts as a toggle. If this entry is the asset currently playing, all buttons return to idle
     * and playback pauses. Otherwise this entry's sound starts and only its button is highlighted.
     * Example: with entry 2 playing, a tap here fails the match, so index 0 is played and the
     * other five buttons, entry 2's included, go idle.
     */
    private fun onEdwardesLake1Clicked(
        dName: String,
        soundsActivity: SoundsActivity,
        view: View
    ) {
        // The match reads the shared state at the moment of the click, so it reflects what the
        // service last recorded rather than what the buttons show.
        if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName) {
            updateButtonStates(null)
            pauseSound()
        } else {
            // The index must match the branch order in playSound, where 0 selects the
            // edwardesLake1Sound asset id.
            playSound(0, dName, DrawableIds.lakeImage)
            firstPlayButton.background =
                ContextCompat.getDrawable(soundsActivity, DrawableIds.playingButtonBackground)
            updateButtonStates(firstPlayButton)
        }
    }

    /**
     * Same toggle as onEdwardesLake1Clicked, using index 1 and the second button.
     */
    private fun onEdwardesLake2Clicked(
        dName: String,
        soundsActivity: SoundsActivity,
        view: View
    ) {
        if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName) {
            updateButtonStates(null)
            pauseSound()
        } else {
            playSound(1, dName, DrawableIds.edwardesLake2Image)
            secondPlayButton.background =
                ContextCompat.getDrawable(soundsActivity, DrawableIds.playingButtonBackground)
            updateButtonStates(secondPlayButton)
        }
    }

    /**
     * Same toggle, using index 2 and the third button.
     */
    private fun onPlentyGorgeClicked(
        dName: String,
        soundsActivity: SoundsActivity,
        view: View
    ) {
        if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName) {
            updateButtonStates(null)
            pauseSound()
        } else {
            playSound(2, dName, DrawableIds.plentyGorgeImage)
            thirdPlayButton.background =
                ContextCompat.getDrawable(soundsActivity, DrawableIds.playingButtonBackground)
            updateButtonStates(thirdPlayButton)
        }
    }

    /**
     * Same toggle, using index 3 and the fourth button.
     */
    private fun onPlentyGorgeWetlandsClicked(
        dName: String,
        soundsActivity: SoundsActivity,
        view: View
    ) {
        if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName) {
            updateButtonStates(null)
            pauseSound()
        } else {
            playSound(3, dName, DrawableIds.lakeImage)
            fourthPlayButton.background =
                ContextCompat.getDrawable(soundsActivity, DrawableIds.playingButtonBackground)
            updateButtonStates(fourthPlayButton)
        }
    }

    /**
     * Same toggle, using index 4 and the fifth button.
     */
    private fun onKookaFamClicked(
        dName: String,
        soundsActivity: SoundsActivity,
        view: View
    ) {
        if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName) {
            updateButtonStates(null)
            pauseSound()
        } else {
            playSound(4, dName, DrawableIds.kookaFamImage)
            fifthPlayButton.background =
                ContextCompat.getDrawable(soundsActivity, DrawableIds.playingButtonBackground)
            updateButtonStates(fifthPlayButton)
        }
    }

    /**
     * Same toggle, using index 5, which reaches playSound's else branch.
     */
    private fun onMagpiesAndKookaClicked(
        dName: String,
        soundsActivity: SoundsActivity,
        view: View
    ) {
        if (MusicService.PlaybackState.isPlaying && MusicService.PlaybackState.currentAsset == dName) {
            updateButtonStates(null)
            pauseSound()
        } else {
            playSound(5, dName, DrawableIds.magpiesAndKookaImage)
            sixthPlayButton.background =
                ContextCompat.getDrawable(soundsActivity, DrawableIds.playingButtonBackground)
            updateButtonStates(sixthPlayButton)
        }
    }

    /**
     * The index only picks which StringIds value goes into the "assetId" extra. assetName and
     * imageName are passed through unchanged, and every branch sets action "play". Any index other
     * than 0 to 4, including 5 or a negative value, falls to the else branch and plays
     * magpiesAndKookaSound.
     */
    private fun playSound(index: Int, assetName: String, imageName: Int) {
        when (index) {
            0 -> {
                // Edwardes Lake 1
                val intent = Intent(this, MusicService::class.java).apply {
                    putExtra("assetId", StringIds.edwardesLake1Sound)
                    putExtra("assetName", assetName)
                    putExtra("imageName", imageName)
                    action = "play"
                }
                // startService is called on every play. Each call delivers a new intent to the
                // same MusicService rather than creating a second service.
                startService(intent)
            }

            1 -> {
                // Edwardes Lake 2
                val intent = Intent(this, MusicService::class.java).apply {
                    putExtra("assetId", StringIds.edwardesLake2Sound)
                    putExtra("assetName", assetName)
                    putExtra("imageName", imageName)
                    action = "play"
                }
                startService(intent)
            }

            2 -> {
                // Plenty Gorge
                val intent = Intent(this, MusicService::class.java).apply {
                    putExtra("assetId", StringIds.plentyGorgeSound)
                    putExtra("assetName", assetName)
                    putExtra("imageName", imageName)
                    action = "play"
                }
                startService(intent)
            }

            3 -> {
                // Plenty Gorge Wetlands
                val intent = Intent(this, MusicService::class.java).apply {
                    putExtra("assetId", StringIds.plentyGorgeWetlandsSound)
                    putExtra("assetName", assetName)
                    putExtra("imageName", imageName)
                    action = "play"
                }
                startService(intent)
            }

            4 -> {
                // Kooka Fam
                val intent = Intent(this, MusicService::class.java).apply {
                    putExtra("assetId", StringIds.kookaFamSound)
                    putExtra("assetName", assetName)
                    putExtra("imageName", imageName)
                    action = "play"
                }
                startService(intent)
            }

            else -> {
                // Covers index 5 and any other value not matched above.
                val intent = Intent(this, MusicService::class.java).apply {
                    putExtra("assetId", StringIds.magpiesAndKookaSound)
                    putExtra("assetName", assetName)
                    putExtra("imageName", imageName)
                    action = "play"
                }
                startService(intent)
            }
        }
    }

    /**
     * Walks all six buttons and compares each to currentButton. Because View does not override
     * equals, this compares identity. A null argument matches none, so all six get the idle
     * background. Passing fourthPlayButton gives it the playing background and the other five the
     * idle one.
     */
    private fun updateButtonStates(currentButton: ImageView?) {
        if (firstPlayButton == currentButton)
            firstPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.playingButtonBackground)
        else
            firstPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.idleButtonBackground)

        if (secondPlayButton == currentButton)
            secondPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.playingButtonBackground)
        else
            secondPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.idleButtonBackground)

        if (thirdPlayButton == currentButton)
            thirdPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.playingButtonBackground)
        else
            thirdPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.idleButtonBackground)

        if (fourthPlayButton == currentButton)
            fourthPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.playingButtonBackground)
        else
            fourthPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.idleButtonBackground)

        if (fifthPlayButton == currentButton)
            fifthPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.playingButtonBackground)
        else
            fifthPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.idleButtonBackground)

        if (sixthPlayButton == currentButton)
            sixthPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.playingButtonBackground)
        else
            sixthPlayButton.background =
                ContextCompat.getDrawable(this, DrawableIds.idleButtonBackground)
    }

    /**
     * The "pause" intent carries no extras, so it does not name an asset; the service acts on
     * whatever it is currently playing.
     */
    private fun pauseSound() {
        val intent = Intent(this, MusicService::class.java).apply {
            action = "pause"
        }
        // The buttons are reset before the intent is sent, so the screen shows the paused state
        // right away.
        updateButtonStates(null)
        startService(intent)
    }
}
