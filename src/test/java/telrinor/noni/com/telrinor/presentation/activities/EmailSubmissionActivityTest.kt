/*
 * Fills EmailSubmissionActivity's Compose form through its field labels and checks three paths. A
 * valid term reaches the stub backend and ends on a Saved dialog. Invalid input never offers
 * Submit. A save with the server stopped shows Not saved without losing the typed text.
 */
package telrinor.noni.com.telrinor.presentation.activities

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telrinor.noni.com.telrinor.Backend

@RunWith(RobolectricTestRunner::class)
class EmailSubmissionActivityTest {
    /**
     * Order 0 makes this the outer rule, so the server is up before the compose rule launches the
     * activity and stays up until the activity closes.
     */
    @get:Rule(order = 0)
    val backend = Backend()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<EmailSubmissionActivity>()

    private fun type(field: String, text: String) = compose.onNodeWithText(field).performTextInput(text)

    /**
     * Pumps the main looper until some node shows the text, and fails after 20 seconds.
     */
    private fun waitForText(text: String) =
        Backend.waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun validSubmissionReachesTheBackendAndSavedOkFinishes() {
        type("Phrase", "fair go")
        type("Description", "a fair chance")
        type("Usage", "give us a fair go")
        type("Type", "phrase")
        type("Contributor", "Bazza")
        compose.onNodeWithText("Submit").performScrollTo().performClick()

        waitForText("Saved")
        // The backend recorded exactly one term, carrying every typed field plus an empty
        // soundFileName.
        assertEquals(
            listOf(mapOf("phrase" to "fair go", "type" to "phrase", "usage" to "give us a fair go",
                "description" to "a fair chance", "contributor" to "Bazza", "soundFileName" to "")),
            backend.server.submittedTerms())
        compose.onNodeWithText("OK").performClick()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun invalidInputOffersNoSubmit() {
        // An empty form offers no Submit button at all.
        compose.onNodeWithText("Submit").assertDoesNotExist()
        type("Phrase", "g'day")
        type("Description", "hello")
        // A phrase and a description are enough for Submit, but the phrase g'day blocks it while
        // gday does not.
        compose.onNodeWithText("Submit").assertDoesNotExist()
        compose.onNodeWithText("g'day").performTextReplacement("gday")
        compose.onNodeWithText("Submit").assertExists()
        // A Type of n. removes Submit again.
        type("Type", "n.")
        compose.onNodeWithText("Submit").assertDoesNotExist()
        compose.onNodeWithText("n.").performTextReplacement("noun")
        // Once Type is noun and Description is blank, Submit is gone.
        compose.onNodeWithText("hello").performTextReplacement(" ")
        compose.onNodeWithText("Submit").assertDoesNotExist()
    }

    @Test
    fun failedSaveShowsTheErrorDialogAndKeepsTheFields() {
        // Stopping the server before submitting makes the save fail.
        backend.server.stop()
        type("Phrase", "arvo")
        type("Description", "afternoon")
        compose.onNodeWithText("Submit").performScrollTo().performClick()

        waitForText("Not saved")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Not saved").assertDoesNotExist()
        compose.onNodeWithText("arvo").assertExists()
        compose.onNodeWithText("afternoon").assertExists()
        compose.onNodeWithText("Submit").assertExists()
        assertFalse(compose.activity.isFinishing)
    }
}
