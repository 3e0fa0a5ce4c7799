/*
 * Robolectric tests of LauncherActivityV2 and HomeActivity, the View-based screens. The launcher
 * test checks that the splash shows a PhotoCatalog image with a starred location caption, then
 * switches to HomeActivity. The home test clicks each plain button and checks the screen it
 * starts, then takes the premium-gated Sounds and Stickers buttons through the unlock dialog.
 * Purchases and the premium flag are reset before each test so that both gated buttons show that
 * dialog.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telrinor.noni.com.telrinor.Backend.waitFor;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.photos.PhotoCatalog;
import billing.PremiumStatus;
import com.android.billingclient.api.StandInStore;
import model.Photo;
import telrinor.noni.com.telrinor.Backend;
import telrinor.noni.com.telrinor.R;
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity;

/** The earlier version's launcher and home, started directly (nothing in the app routes to them). */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void unpaid() {
        StandInStore.reset();
        PremiumStatus.isPremium = false;
    }

    @Test
    public void launcherShowsACatalogPhotoThenOpensHome() {
        LauncherActivityV2 launcher = Robolectric.buildActivity(LauncherActivityV2.class).setup().get();
        // The image view already holds a drawable right after setup.
        assertNotNull(((ImageView) launcher.findViewById(R.id.image)).getDrawable());
        List<String> captions = new ArrayList<>();
        // Captions are built as an asterisk followed by the photo's location, so a location "L"
        // shows as "*L"; the shown text need only match one of them, since the test does not fix
        // which photo is picked.
        for (Object photo : PhotoCatalog.getInstance().getPhotos()) {
            captions.add("*" + ((Photo) photo).getLocation());
        }
        assertTrue(captions.contains(((TextView) launcher.findViewById(R.id.text)).getText().toString()));

        // Each poll advances the paused main looper by 100 ms, so the launcher's delayed switch to
        // home fires without any real waiting.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return launcher.isFinishing();
        });
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeButtonsOpenTheirScreensAndGatedOnesOfferPremium() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        int[] buttons = {R.id.btn_launch_slang_dictionary, R.id.btn_launch_slangman, R.id.btn_submit_term, R.id.btn_places, R.id.txt_remove_ads};
        Class<?>[] screens = {VocabListActivity.class, HangmanLaunchActivityV2.class, EmailSubmissionActivity.class, PlacesActivity.class, BuyActivity.class};
        // buttons and screens are parallel arrays: clicking buttons[i] must start screens[i], so
        // the two arrays have to be edited together.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        home.findViewById(R.id.btn_sounds).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The gated Sounds button opens the unlock-premium dialog instead of starting a screen.
        assertEquals(home.getString(R.string.txt_title_unlock_premium), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal is handled on the main looper, so it is idled before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel starts nothing.
        assertNull(shadow.getNextStartedActivity());

        home.findViewById(R.id.btn_stickers).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming on Stickers starts BuyActivity for a result, with request code 9199, rather
        // than with a plain start.
        ShadowActivity.IntentForResult buy = shadow.getNextStartedActivityForResult();
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
        assertEquals(9199, buy.requestCode);

        // Its push-token registration reaches the backend too
        waitFor(() -> backend.server.tokens().size() == 1);
    }
}
