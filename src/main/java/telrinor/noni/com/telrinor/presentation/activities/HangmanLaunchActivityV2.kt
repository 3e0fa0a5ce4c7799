/*
 * Shows the hangman launch screen with a play button that opens HangmanActivity, a back button,
 * and a games button that stays hidden until Google Play Games sign-in succeeds. onCreate starts
 * the sign-in flow at once with request code 1001. onActivityResult acts only on a successful 1001
 * result: it reveals the games button and loads the player's all-time public leaderboard score
 * into the score and rank texts. The games button requests the achievements (1003) and leaderboard
 * (1002) screens. System bar insets are applied as margins on the root view.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.photos.StringRes
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.games.Games
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import databinding.ActivityHangmanLaunchV2Binding
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp

class HangmanLaunchActivityV2 : AppCompatActivity() {
    companion object {
        const val DEFAULT_SPAN = 8
    }

    /**
     * Assigned in onCreate before any listener is set, so every click handler and result callback
     * can use it.
     */
    private lateinit var binding: ActivityHangmanLaunchV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHangmanLaunchV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection runs right after the content view is set and before any click handler is
        // assigned.
        injectDependencies()

        // Assign click handlers
        val playButton = binding.playButton
        playButton.setOnClickListener {
            startHangmanActivity()
        }

        val backButton = binding.backButton
        backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Sign-in is launched each time onCreate runs, so the games button starts hidden and only
        // a successful 1001 result reveals it.
        startSignIn()

        binding.gamesButton.apply {
            // Made visible again only in onActivityResult.
            visibility = View.GONE
            setOnClickListener {
                // Each screen opens only once its own intent task succeeds, so the two can appear
                // in either order or not at all.
                showAchievements()
                showLeaderboard()
            }
        }

        // Apply system bar insets as margins on the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The cast needs the root's layout params to be MarginLayoutParams, otherwise it
            // throws ClassCastException.
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemBars.left
            mlp.bottomMargin = systemBars.bottom
            mlp.rightMargin = systemBars.right
            mlp.topMargin = systemBars.top
            view.layoutParams = mlp
            // Returning CONSUMED stops the insets from reaching child views, so only the root
            // margins absorb the system bars.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun showAchievements() {
        // With no signed-in account the method returns and nothing opens.
        val account = GoogleSignIn.getLastSignedInAccount(this) ?: return
        Games.getAchievementsClient(this, account).getAchievementsIntent().addOnSuccessListener {
            startActivityForResult(it, 1003)
        }
    }

    private fun showLeaderboard() {
        val account = GoogleSignIn.getLastSignedInAccount(this) ?: return
        Games.getLeaderboardsClient(this, account)
            .getLeaderboardIntent("CgkIlqurjtUFEAIQAw")
            .addOnSuccessListener { intent ->
                startActivityForResult(intent, 1002)
            }
    }

    private fun startSignIn() {
        val client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
        // The 1001 code is what onActivityResult checks to recognise this sign-in result.
        startActivityForResult(client.signInIntent, 1001)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sign-in and the results for 1002 and 1003 fall through with no change to the
        // screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The button is shown before the account lookup, so it stays visible even if that
            // lookup returns null.
            binding.gamesButton.isVisible = true
            val account = GoogleSignIn.getLastSignedInAccount(this) ?: return
            Games.getLeaderboardsClient(this, account)
                .loadCurrentPlayerLeaderboardScore(
                    "CgkIlqurjtUFEAIQAw",
                    LeaderboardVariant.TIME_SPAN_ALL_TIME,
                    LeaderboardVariant.COLLECTION_PUBLIC
                )
                .addOnSuccessListener { leaderboardScoreAnnotatedData ->
                    if (leaderboardScoreAnnotatedData.get() == null) {
                        // With no score loaded, the score and rank texts keep their layout
                        // visibility.
                        return@addOnSuccessListener
                    }
                    binding.scoreText.visibility = View.VISIBLE
                    binding.rankText.visibility = View.VISIBLE
                    // For example, a label string "Score" and a displayScore of "1,250" produce
                    // "Score 1,250". Rank text is built the same way.
                    binding.scoreText.text = String.format(
                        "%s %s",
                        getString(StringRes.scoreLabel),
                        leaderboardScoreAnnotatedData.get()?.displayScore
                    )
                    binding.rankText.text = String.format(
                        "%s %s",
                        getString(StringRes.rankLabel),
                        leaderboardScoreAnnotatedData.get()?.displayRank
                    )
                }
        }
    }

    private fun injectDependencies() {
        (application as StrayaMateApp).run {
            DaggerActivityComponent
                .builder()
                .providerModule(ProviderModule())
                .appComponent(appComponent)
                .build()
                .injectHangmanLaunch(this@HangmanLaunchActivityV2)
        }
    }

    private fun startHangmanActivity() {
        val intent = Intent(this, HangmanActivity::class.java)
        startActivity(intent)
    }
}
