/*
 * Serves as the app's home screen: it sends each button to another screen, gates the stickers and
 * sounds screens behind a shared premium flag, and registers this device for push messages.
 * `onCreate` runs injection first, then attaches the view, wires the buttons, may open a term
 * screen from an `itemId` extra, and starts push registration. Push registration chains two
 * asynchronous calls: the Firebase Messaging token, then an App Check token. Only then does it
 * hand both to the presenter, along with a device id kept in the `notificationPrefs` preferences.
 * `onResume` copies the presenter's premium state into the static `PremiumStatus.isPremium`, which
 * the gated click handlers read.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import javax.inject.Inject;

import telrinor.noni.com.telrinor.R;
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp;
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity;

import app.di.DaggerActivityComponent;
import app.di.ProviderModule;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;

import home.HomePresenter;
import home.HomeView;
import billing.PremiumStatus;
import preferences.PrefKeys;

public class HomeActivity extends AppCompatActivity implements HomeView {

    /**
     * Stays null until `initInjection` runs, so nothing may touch it earlier in `onCreate`.
     */
    @Inject
    HomePresenter presenter;

    private void registerPushToken() {
        // The stored id is read once, before the asynchronous callbacks, and those callbacks
        // capture this value.
        SharedPreferences sp = this.getSharedPreferences("notificationPrefs", Context.MODE_PRIVATE);
        String deviceId = sp.getString(PrefKeys.USER_ID, null);
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(
                        (Task<String> task) -> {
                            // A failed token fetch ends quietly; nothing is stored or sent, and a
                            // retry only happens on the next `onCreate`.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            String token = task.getResult();
                            StrayaMateApp app = (StrayaMateApp) getApplication();

                            // The push token is saved before App Check is asked, so it is kept
                            // even if App Check never succeeds.
                            sp.edit().putString("pushToken", token).apply();
                            // Passing false lets Firebase return a cached App Check token instead
                            // of forcing a fresh one.
                            app.appCheck.getAppCheckToken(false)
                                    .addOnSuccessListener((AppCheckToken result) -> {
                                        // A device id is generated and stored once, then reused
                                        if (deviceId != null) {
                                            presenter.registerPushToken(token, deviceId, result.getToken());
                                        } else {
                                            // On first registration no id exists yet, so a random
                                            // UUID is made and saved under `PrefKeys.USER_ID` for
                                            // later launches to reuse.
                                            String uuid = UUID.randomUUID().toString();
                                            sp.edit().putString(PrefKeys.USER_ID, uuid).apply();
                                            presenter.registerPushToken(token, uuid, result.getToken());
                                        }
                                    });
                        });
    }

    private void initInjection() {
        StrayaMateApp app = (StrayaMateApp) getApplication();
        DaggerActivityComponent
                .builder()
                .providerModule(new ProviderModule())
                .appComponent(app.getAppComponent())
                .build()
                .injectHomeV1(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openVocabList(View v) {
        Intent vocabIntent = new Intent(this, VocabListActivity.class);
        startActivity(vocabIntent);
    }

    private void openHangmanLaunch(View v) {
        Intent hangmanIntent = new Intent(this, HangmanLaunchActivityV2.class);
        startActivity(hangmanIntent);
    }

    private void openEmailSubmission(View v) {
        Intent submissionIntent = new Intent(this, EmailSubmissionActivity.class);
        startActivity(submissionIntent);
    }

    private void openPlaces(View v) {
        Intent placesIntent = new Intent(this, PlacesActivity.class);
        startActivity(placesIntent);
    }

    private void openStickers(View v) {
        // This reads the static flag last refreshed in `onResume`; before any refresh it holds
        // whatever `PremiumStatus` starts with.
        if (!PremiumStatus.isPremium) {
            showPremiumDialog();
        } else {
            Intent intent = new Intent(this, StickersActivity.class);
            startActivity(intent);
        }
    }

    private void openSounds(View v) {
        if (!PremiumStatus.isPremium) {
            showPremiumDialog();
        } else {
            Intent intent = new Intent(this, SoundsActivity.class);
            startActivity(intent);
        }
    }

    private void openBuy(View v) {
        Intent intent = new Intent(this, BuyActivity.class);
        // The buy screen starts for a result, and the premium flag is re-read in `onResume` when
        // control returns here.
        startActivityForResult(intent, 9199);
    }

    /**
     * Static because it needs only the dialog; it serves as the negative button's listener.
     */
    private static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before the buy screen starts, so it is gone when the user comes
     * back.
     */
    private void buyFromDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
        Intent intent = new Intent(this, BuyActivity.class);
        startActivityForResult(intent, 9199);
    }

    private void showPremiumDialog() {
        // Because the dialog is not cancelable, back or an outside tap cannot close it, and the
        // user must pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.txt_title_unlock_premium))
                .setMessage(getString(R.string.txt_body_unlock_premium))
                .setPositiveButton(
                        getString(R.string.txt_btn_buy_or_redeem),
                        this::buyFromDialog
                )
                .setNegativeButton(
                        getString(R.string.txt_btn_no_thanks),
                        HomeActivity::dismissDialog
                )
                .setIcon(R.drawable.app_icon)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede `attachView`; otherwise `presenter` is still null there.
        initInjection();
        setContentView(R.layout.activity_home);
        presenter.attachView(this);
        Button vocabButton = findViewById(R.id.btn_launch_slang_dictionary);
        Button soundsButton = findViewById(R.id.btn_sounds);
        Button stickersButton = findViewById(R.id.btn_stickers);


        vocabButton.setOnClickListener(this::openVocabList);
        findViewById(R.id.btn_launch_slangman).setOnClickListener(this::openHangmanLaunch);
        findViewById(R.id.btn_submit_term).setOnClickListener(this::openEmailSubmission);
        findViewById(R.id.btn_places).setOnClickListener(this::openPlaces);
        stickersButton.setOnClickListener(this::openStickers);
        soundsButton.setOnClickListener(this::openSounds);
        findViewById(R.id.txt_remove_ads)
                .setOnClickListener(this::openBuy);

        // An `itemId` extra opens that term's screen on top of home at once, so back leads to this
        // screen.
        if (getIntent().getStringExtra("itemId") != null) {
            VocabTermActivity.launch(getIntent().getStringExtra("itemId"), this);
        }

        // Runs on every creation, including recreation after rotation, so registration repeats
        // each time.
        registerPushToken();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with `attachView` in `onCreate`.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here covers the first display and every return, such as after the buy screen
        // closes.
        if (presenter != null) {
            PremiumStatus.isPremium = presenter.isPremium();
        }
    }
}
