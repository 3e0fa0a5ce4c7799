/*
 * Plays HangmanActivity through its on-screen keyboard, using terms loaded from the stub backend,
 * and checks the launch screen's sign-in handling. tap finds a key Button by its letter in the
 * nested keyboard rows, clicks it and runs the main looper. stage reports which hangman drawable
 * is shown. latestDialog and message read the newest AlertDialog. GoogleSignIn.signInForTest sets
 * the signed-in state.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.Games
import kotlinx.coroutines.runBlocking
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
import telrinor.noni.com.telrinor.Backend
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp

@RunWith(RobolectricTestRunner::class)
class HangmanActivityTest {
    @get:Rule
    val backend = Backend()

    /**
     * Fills the app's repository from the stub backend before each test, so the game has terms.
     * runBlocking waits for the suspend call, and the callback is ignored.
     */
    @Before
    fun loadTerms() = runBlocking {
        ApplicationProvider.getApplicationContext<StrayaMateApp>().appComponent.vocabRepository.loadTerms("") {}
    }

    /**
     * Signs out after each test so a signed-in account does not carry into the next.
     */
    @After
    fun signOut() = GoogleSignIn.signInForTest(null)

    private fun HangmanActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun HangmanActivity.tap(letter: Char): Button {
        val rows = findViewById<LinearLayout>(R.id.keyboard)
        // The keyboard is a column of row layouts whose children are the key Buttons; single fails
        // unless exactly one key shows the letter.
        val key = (0 until rows.childCount).map { rows.getChildAt(it) as LinearLayout }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as Button } }
            .single { it.text == letter.toString() }
        key.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return key
    }

    /**
     * The resource id that the hangman ImageView's current drawable was created from.
     */
    private fun HangmanActivity.stage() = shadowOf(findViewById<ImageView>(R.id.hangman).drawable).createdFromResId

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun fullRoundThroughTapsRevealsLettersCostsLivesAndWins() {
        val account = GoogleSignInAccount("player@example.com")
        GoogleSignIn.signInForTest(account)
        val activity = Robolectric.buildActivity(HangmanActivity::class.java).setup().get()
        val phrase = activity.term.phrase
        // In the masked form each letter becomes an underscore and a space, a space becomes two
        // spaces, and any other character stays followed by a space. For example, fair go shows as
        // _ _ _ _   _ _ .
        assertEquals(phrase.map { if (it.isLetter()) "_ " else if (it == ' ') "  " else "$it " }.joinToString(""),
            activity.text(R.id.phraseToGuess))
        assertEquals("Lives: 8", activity.text(R.id.lives))
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.hangman).visibility)

        // The first two alphabet letters absent from the phrase; destructuring fails if fewer than
        // two exist.
        val (wrong1, wrong2) = ('a'..'z').filter { it !in phrase.lowercase() }
        val key = activity.tap(wrong1)
        // A tried key is hidden and disabled. A miss costs one of the eight lives, and the first
        // miss makes the hangman visible.
        assertEquals(View.INVISIBLE, key.visibility)
        assertFalse(key.isEnabled)
        assertEquals("Lives: 7", activity.text(R.id.lives))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hangman).visibility)
        activity.tap(wrong2)
        // The status lists the misses in tap order, and two misses show the second stage drawable.
        assertEquals("Letters tried: $wrong1, $wrong2", activity.text(R.id.status))
        assertEquals(R.drawable.hangmanStage2, activity.stage())

        val letters = phrase.lowercase().filter { it.isLetter() }
        val first = letters[0]
        activity.tap(first)
        val shown = activity.text(R.id.phraseToGuess)
        // Every character takes two columns of the shown text, so column 2*i is character i. The
        // guessed letter must appear there exactly where the phrase has it.
        phrase.lowercase().forEachIndexed { i, c -> assertEquals(c == first, shown[2 * i] == first) }
        // toSet keeps first-seen order, so dropping one skips the letter already tapped, and every
        // other distinct letter is then hit.
        letters.toSet().drop(1).forEach { activity.tap(it) }

        // Five points per letter occurrence, repeats included, plus 20 for the win; fair go has
        // six letters, giving 50.
        val points = 5 * letters.length + 20
        // When solved, each character is followed by a space, so the phrase's spaces show double.
        assertEquals(phrase.lowercase().map { if (it == ' ') "  " else "$it " }.joinToString(""), activity.text(R.id.phraseToGuess))
        assertEquals("Points: $points", activity.text(R.id.points))
        val win = latestDialog()
        assertEquals("$points points. Another round?", win.message())
        // Winning while signed in unlocks this achievement for the account.
        assertTrue(Games.getAchievementsClient(activity, account).isUnlocked("CgkIlqurjtUFEAIQBA"))

        // Next round: a new masked phrase, full lives, the points kept, the content back after the review flow.
        win.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The content turns visible again only after later work on the looper, so waitFor pumps it
        // until then.
        Backend.waitFor { activity.findViewById<View>(R.id.content).visibility == View.VISIBLE }
        // No lowercase letter shown means the new phrase starts fully masked.
        assertFalse(activity.text(R.id.phraseToGuess).contains(Regex("[a-z]")))
        assertEquals("Lives: 8", activity.text(R.id.lives))
        assertEquals("Points: $points", activity.text(R.id.points))
        assertEquals(win, ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun losingAllLivesShowsGameOverWithThePhrase() {
        val activity = Robolectric.buildActivity(HangmanActivity::class.java).setup().get()
        // Back asks for confirmation first, and the negative button keeps the game running.
        activity.onBackPressed()
        val leave = latestDialog()
        assertEquals("Leave the game?", leave.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(activity.isFinishing)

        ('a'..'z').filter { it !in activity.term.phrase.lowercase() }.take(8).forEach { activity.tap(it) }
        assertEquals("Lives: 0", activity.text(R.id.lives))
        assertEquals(R.drawable.hangmanStage8, activity.stage())
        val round = latestDialog()
        assertEquals("Out of lives this time.", round.message())
        // Confirming the round result leads to the game-over dialog naming the phrase, and the
        // activity finishes.
        round.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gameOver = latestDialog()
        assertEquals("The phrase was: ${activity.term.phrase}", gameOver.message())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun launchScreenPlayOpensTheGameAndGamesButtonNeedsSignIn() {
        // Opening the launch screen starts sign-in for a result right away. The games button stays
        // gone until sign-in succeeds, even after a cancelled result.
        val launch = Robolectric.buildActivity(HangmanLaunchActivityV2::class.java).setup().get()
        val signIn = shadowOf(launch).nextStartedActivityForResult
        val games = launch.findViewById<View>(R.id.gamesButton)
        assertEquals(View.GONE, games.visibility)
        shadowOf(launch).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.GONE, games.visibility)

        launch.findViewById<View>(R.id.playButton).performClick()
        assertEquals(HangmanActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)

        // Signed in, with a score the game submitted to the board: the button, score and rank show.
        val account = GoogleSignInAccount("champ@example.com")
        GoogleSignIn.signInForTest(account)
        // Puts a score of 35 on the leaderboard before sign-in succeeds, so the screen has a score
        // and rank to show.
        Games.getLeaderboardsClient(launch, account).submitScore("CgkIlqurjtUFEAIQAw", 35)
        // Delivering RESULT_OK for the same sign-in Intent is what brings up the games button,
        // score and rank.
        shadowOf(launch).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, games.visibility)
        assertEquals("Score: 35", launch.findViewById<TextView>(R.id.scoreText).text)
        assertEquals("Rank: 1", launch.findViewById<TextView>(R.id.rankText).text)
    }
}
