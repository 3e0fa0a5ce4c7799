/*
 * Robolectric tests of LauncherActivity against the Backend rule's server. With the server up it
 * loads the vocab terms into the app component's repository, then starts HomeActivityV2 with the
 * same itemId and finishes; with the server stopped it stays open behind a dialog whose positive
 * button reads Retry. Both tests poll with waitFor because the outcome arrives asynchronously.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telrinor.noni.com.telrinor.Backend.waitFor;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import telrinor.noni.com.telrinor.Backend;
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void startLoadsTheTermsAndOpensHomeWithTheItemId() {
        StrayaMateApp app = ApplicationProvider.getApplicationContext();
        // The launcher depends on the app component existing, and the test reads the repository
        // from it afterwards.
        assertNotNull(app.getAppComponent());
        Intent launch = new Intent(app, LauncherActivity.class).putExtra("itemId", "arvo");
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        // Finishing marks the end of loading; only then is the next started intent read.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("arvo", next.getStringExtra("itemId"));
        // The repository reached through the app component now holds the loaded terms.
        assertTrue(app.getAppComponent().getVocabRepository().getPhrases().contains("arvo"));
    }

    @Test
    public void backendDownShowsTheRetryDialog() {
        // Stopping the server before the launcher starts makes the term load fail.
        backend.server.stop();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Retry", ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // On failure the launcher does not move on to home.
        assertFalse(activity.isFinishing());
    }
}
