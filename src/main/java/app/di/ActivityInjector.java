/*
 * Declares one inject method per screen, and an implementation supplies that activity's
 * dependencies. HomeActivityV2 goes through injectHome and LauncherActivity through
 * injectLauncher. HomeActivity and LauncherActivityV2 use the V1 and V2 suffixed methods, so
 * callers must pick the method that matches the class.
 */
package app.di;

import telrinor.noni.com.telrinor.presentation.activities.AIChatActivity;
import telrinor.noni.com.telrinor.presentation.activities.BuyActivity;
import telrinor.noni.com.telrinor.presentation.activities.EmailSubmissionActivity;
import telrinor.noni.com.telrinor.presentation.activities.HangmanActivity;
import telrinor.noni.com.telrinor.presentation.activities.HangmanLaunchActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.HomeActivity;
import telrinor.noni.com.telrinor.presentation.activities.HomeActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivity;
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.PlacesActivity;
import telrinor.noni.com.telrinor.presentation.activities.SettingsActivity;
import telrinor.noni.com.telrinor.presentation.activities.StickersActivity;
import telrinor.noni.com.telrinor.presentation.activities.VocabTermActivity;
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity;

public interface ActivityInjector {
    /**
     * VocabListActivity comes from the fragments package, unlike the other screens.
     */
    void injectVocabList(VocabListActivity activity);

    void injectBuy(BuyActivity activity);

    void injectPlaces(PlacesActivity activity);

    void injectHangmanLaunch(HangmanLaunchActivityV2 activity);

    void injectStickers(StickersActivity activity);

    void injectHome(HomeActivityV2 activity);

    void injectLauncher(LauncherActivity activity);

    void injectAiChat(AIChatActivity activity);

    void injectEmailSubmission(EmailSubmissionActivity activity);

    void injectVocabTerm(VocabTermActivity activity);

    void injectHangman(HangmanActivity activity);

    void injectSettings(SettingsActivity activity);

    // The older home and launcher screens.
    void injectHomeV1(HomeActivity activity);

    void injectLauncherV2(LauncherActivityV2 activity);
}
