/*
 * Compose tests of SettingsActivity's translation-language picker. Tapping the current language
 * opens a list; choosing an entry saves its code to the app's shared preferences, closes the list
 * and shows the new name, which still shows after recreation. Back first closes an open list, and
 * only a second Back finishes the activity.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.content.Context
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telrinor.noni.com.telrinor.R

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<SettingsActivity>()

    @Test
    fun pickingALanguageSavesItsCodeAndShowsIt() {
        // Opening the list marks the current choice as "Current: English".
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithText("Current: English").assertExists()
        // German is not among the first rows shown, so the scrollable list is scrolled to it
        // before the tap.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("German"))
        compose.onNodeWithText("German").performClick()

        val activity = compose.activity
        val prefs = activity.getSharedPreferences(activity.getString(R.string.StrayaMateSharedPreference), Context.MODE_PRIVATE)
        // The saved value is the language code, "de" for German, under a key that is itself read
        // from resources.
        assertEquals("de", prefs.getString(activity.getString(R.string.languageCodeSaved), null))
        compose.onNodeWithText("German").assertExists()
        // Picking a language closes the list, so its "Current:" marker is gone.
        compose.onNodeWithText("Current: English").assertDoesNotExist()

        // After recreation the chosen language must still show.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("German").assertExists()
    }

    @Test
    fun backWhileTheListShowsClosesOnlyTheList() {
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("Current: English").assertDoesNotExist()
        compose.onNodeWithText("Translation language").assertExists()
        // The first Back closes only the list, leaving the settings screen open.
        assertFalse(compose.activity.isFinishing)

        compose.onNodeWithContentDescription("Back").performClick()
        assertTrue(compose.activity.isFinishing)
    }
}
