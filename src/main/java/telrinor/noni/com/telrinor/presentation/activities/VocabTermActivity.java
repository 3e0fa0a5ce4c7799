/*
 * Shows a single vocabulary term and passes the user's actions on it to an injected presenter.
 * onCreate injects the presenter, asks it to load the term named by the "itemId" extra, binds the
 * views and then tells the presenter the view is ready; showTerm and showTermWithPreferences, the
 * TermView methods, fill those views. Playing a sound and both translate buttons first check the
 * premium flag, and non-premium users get a buy dialog instead. Translations arrive asynchronously
 * as Task callbacks, some of them handled by the DescriptionCallback classes through package-level
 * getters. A static MediaPlayer shared by all instances and an application-wide open counter,
 * which triggers an in-app review flow, are the state that outlives one instance.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import app.photos.DrawableIds;
import app.photos.LayoutIds;
import app.photos.MenuIds;
import app.photos.StringRes;
import app.photos.ViewIds;

import app.di.DaggerActivityComponent;
import app.di.ProviderModule;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.activity.EdgeToEdge;

import billing.PremiumStatus;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.gms.tasks.Task;

import java.util.Locale;

import javax.inject.Inject;

import presenters.VocabTermPresenter;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import telrinor.noni.com.telrinor.data.VocabTerm;
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp;
import telrinor.noni.com.telrinor.presentation.activities.viewcomponents.ImageViewWithDescriptionLayout;

import translation.TranslationManager;

/**
 * Serves both as the presenter's TermView and as the click listener that onCreate registers on the
 * sound button.
 */
public class VocabTermActivity extends androidx.appcompat.app.AppCompatActivity implements VocabTermPresenter.TermView, View.OnClickListener {
    private Toolbar mToolbar;
    private TextView mPhraseView;
    private Button mSoundButton;
    private TextView mUsageView;
    private TextView mContributorView;
    private TextView mTypeView;
    private TextView mDescriptionView;
    private VocabTerm mTerm = null;
    private ScrollView mScrollView;
    private ImageViewWithDescriptionLayout mImageViewLayout;
    /**
     * Static, so one player is shared by every instance of this screen; only playSound and
     * releasePlayer replace or release it.
     */
    private static MediaPlayer mMediaPlayer;
    private ProgressBar mProgressBar;
    private TextView mDescriptionButton;
    private TextView mUsageButton;
    private TextView mUsageResultView;
    private TextView mDescriptionResultView;
    /**
     * Starts as the device locale's language and is replaced only in showTermWithPreferences, when
     * the stored preference is non-empty.
     */
    public String mLanguageCode = Locale.getDefault().getLanguage();
    /**
     * Filled by injectDependencies during onCreate; it is null before that call.
     */
    @Inject
    VocabTermPresenter mPresenter;

    /**
     * Releases the shared player and nulls it so that a later playSound creates a new one; it also
     * drops the image layout reference.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mImageViewLayout != null) {
            mImageViewLayout = null;
        }
    }

    /**
     * Callers open the screen through here; the id travels as the "itemId" extra, which onCreate
     * reads back to load the term.
     */
    public static void launch(String id, Context context) {
        Intent intent = new Intent(context, VocabTermActivity.class);
        intent.putExtra("itemId", id);
        context.startActivity(intent);
    }

    /**
     * Looks up a raw resource by name in this package; getIdentifier returns 0 when no such
     * resource exists, which onClick tests before playing.
     */
    private int getRawResourceId(String name) {
        return getResources().getIdentifier(name, "raw", getPackageName());
    }

    @Override
    public String wrapInParentheses(String text) {
        return "(" + text + ")";
    }

    @Override
    public String wrapInQuotes(String text) {
        return "\"" + text + "\"";
    }

    @Override
    public void updateSoundButton(String soundFileName) {
        // An empty name or a single space hides the button, so " " gives GONE and "hello" gives
        // VISIBLE; any other whitespace-only name still shows it.
        if (soundFileName.equals(" ") || soundFileName.isEmpty()) {
            mSoundButton.setVisibility(View.GONE);
        } else {
            mSoundButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a four-line plain-text body: the share header, then the phrase, description and
     * usage, each passed through its own format string. It reads mTerm, so a term must already
     * have been shown.
     */
    private Intent buildShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = getResources().getString(StringRes.shareHeader) + "\n" +
                getResources().getString(StringRes.phraseFormat, mTerm.getPhrase()) + "\n" +
                getResources().getString(StringRes.descriptionFormat, mTerm.getDescription()) + "\n" +
                getResources().getString(StringRes.usageFormat, mTerm.getUsage()) + "\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        return shareIntent;
    }

    @Override
    public void shareTerm() {
        // The chooser start throws ActivityNotFoundException when nothing can handle the send. The
        // snackbar needs the image layout as its anchor, and that layout is null between onStop
        // and the next onStart, so no message appears then.
        try {
            startActivity(Intent.createChooser(buildShareIntent(), "Sharing term.."));
        } catch (ActivityNotFoundException anfe) {
            if (mImageViewLayout != null) {
                Snackbar.make(mImageViewLayout, getResources().getString(StringRes.noShareAppMessage), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases any earlier player before creating one for the raw resource, so at most one
     * MediaPlayer exists. It only prepares the sound; the caller starts it.
     */
    private static void playSound(Context context, int raw) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = MediaPlayer.create(context, raw);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share, favourite and report go to the presenter and are reported as consumed. Any other
        // item goes to the superclass, and this method then returns false whatever that call
        // returned.
        int id = item.getItemId();
        if (id == ViewIds.actionShare) {
            mPresenter.onShareSelected();
            return true;
        } else if (id == ViewIds.actionFavourite) {
            mPresenter.onFavouriteSelected();
            return true;
        } else if (id == ViewIds.actionReport) {
            mPresenter.onReportSelected();
            return true;
        }
        super.onOptionsItemSelected(item);
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.vocabTermMenu, menu);
        return true;
    }

    @Override
    public void showTerm(VocabTerm newItem) {
        // Hides both translate buttons and both translation results first, so a translation from
        // an earlier term does not stay on screen.
        setTitle("");
        mDescriptionButton.setVisibility(View.GONE);
        mUsageButton.setVisibility(View.GONE);
        mUsageResultView.setVisibility(View.GONE);
        mDescriptionResultView.setVisibility(View.GONE);
        mTerm = newItem;
        // A blank file name hides the sound button here; unlike updateSoundButton, a name of a
        // single space still shows it.
        if (mTerm.getSoundFileName().isEmpty()) {
            mSoundButton.setVisibility(View.GONE);
        } else {
            mSoundButton.setVisibility(View.VISIBLE);
        }
        mPresenter.checkSoundFile(mTerm.getSoundFileName());
        mImageViewLayout.bind(this);
        mPhraseView.setText(newItem.getPhrase());
        mTypeView.setText(mPresenter.formatType(newItem.getType()));
        mDescriptionView.setText(newItem.getDescription());
        mUsageView.setText(mPresenter.formatUsage(newItem.getUsage()));
        // A non-empty contributor, for example abc, is shown as "(Contributed by abc)"; otherwise
        // the contributor view is hidden.
        if (!mTerm.getContributor().equalsIgnoreCase("")) {
            mContributorView.setVisibility(View.VISIBLE);
            mContributorView.setText(wrapInParentheses(String.format("Contributed by %s", newItem.getContributor())));
        } else {
            mContributorView.setVisibility(View.GONE);
        }


        // Translation is offered only when the manager reports ready and also has a translator.
        // Usage translation here shows the progress bar, while description translation does not.
        if (TranslationManager.instance.isReady() && TranslationManager.instance.getTranslator() != null) {
            mUsageButton.setVisibility(View.VISIBLE);
            mDescriptionButton.setVisibility(View.VISIBLE);
            // The listeners capture newItem, so each button translates the term that was shown
            // when it was wired.
            mUsageButton.setOnClickListener(view -> translateUsageWithProgress(newItem, view));
            mDescriptionButton.setOnClickListener(view -> translateDescriptionQuietly(newItem, view));
        } else {
            mUsageButton.setVisibility(View.GONE);
            mDescriptionButton.setVisibility(View.GONE);
        }


    }

    @Override
    public void showTermWithPreferences(VocabTerm newItem) {
        // Fills the views the same way as showTerm, but also reads the stored language code. It
        // offers translation whenever a translator exists, without the readiness check, and both
        // translations here use the progress bar.
        setTitle("");
        mUsageButton.setVisibility(View.GONE);
        mDescriptionButton.setVisibility(View.GONE);
        mUsageResultView.setVisibility(View.GONE);
        mDescriptionResultView.setVisibility(View.GONE);
        mTerm = newItem;
        if (mTerm.getSoundFileName().isEmpty()) {
            mSoundButton.setVisibility(View.GONE);
        } else {
            mSoundButton.setVisibility(View.VISIBLE);
        }
        mPresenter.checkSoundFile(mTerm.getSoundFileName());
        mImageViewLayout.bind(this);
        mPhraseView.setText(newItem.getPhrase());
        mTypeView.setText(mPresenter.formatType(newItem.getType()));
        mDescriptionView.setText(newItem.getDescription());
        mUsageView.setText(mPresenter.formatUsage(newItem.getUsage()));
        if (!mTerm.getContributor().equalsIgnoreCase("")) {
            mContributorView.setVisibility(View.VISIBLE);
            mContributorView.setText(wrapInParentheses(String.format("Contributed by %s", newItem.getContributor())));
        } else {
            mContributorView.setVisibility(View.GONE);
        }
        SharedPreferences sharedPreferences = this.getSharedPreferences(getResources().getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        // The preference replaces mLanguageCode only when it holds a non-empty value, so a missing
        // or empty entry keeps the device language.
        if (!sharedPreferences.getString(getString(StringRes.languageCodeKey), "").equalsIgnoreCase("")) {
            mLanguageCode = sharedPreferences.getString(getString(StringRes.languageCodeKey), null);
        }

        if (TranslationManager.instance.getTranslator() != null) {
            mUsageButton.setVisibility(View.VISIBLE);
            mUsageButton.setOnClickListener(view -> translateUsage(newItem, view));
            mDescriptionButton.setVisibility(View.VISIBLE);
            mDescriptionButton.setOnClickListener(view -> translateDescription(newItem, view));
        } else {
            mUsageButton.setVisibility(View.GONE);
            mDescriptionButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returned result, including the one from the BuyActivity started with request code
        // 9199, goes to the presenter without its codes or data being checked.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.handleActivityResult();
    }

    @Override
    public void onClick(View v) {
        // Handles taps on the sound button. Non-premium users get the buy dialog; for premium
        // users the term's sound plays only when a raw resource with that name exists (id above
        // 0).
        if (!PremiumStatus.isPremium) {
            showBuyDialog();
        } else {
            if (mTerm != null) {
                if (getRawResourceId(mTerm.getSoundFileName()) > 0) {
                    playSound(this, getRawResourceId(mTerm.getSoundFileName()));
                    // playSound leaves the newly created player in the static field, and it is
                    // started here.
                    mMediaPlayer.start();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById, and the presenter must be injected
        // before loadTerm and onViewReady use it.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(LayoutIds.activityVocabTerm);
        injectDependencies();

        // With no extras, or with no itemId, no term is requested.
        if (getIntent().getExtras() != null) {
            if ((getIntent().getExtras().getString("itemId")) != null) {
                String itemId = getIntent().getExtras().getString("itemId");
                mPresenter.loadTerm(this, itemId);
            }
        }
        mToolbar = findViewById(ViewIds.toolbar);
        setupToolbar();
        mPhraseView = findViewById(ViewIds.phraseText);
        mSoundButton = findViewById(ViewIds.soundButton);
        mSoundButton.setOnClickListener(this);
        mUsageView = findViewById(ViewIds.usageText);
        mDescriptionView = findViewById(ViewIds.descriptionText);
        mContributorView = findViewById(ViewIds.contributorText);
        mTypeView = findViewById(ViewIds.typeText);
        mScrollView = findViewById(ViewIds.scrollView);
        mImageViewLayout = findViewById(ViewIds.imageWithDescription);
        mProgressBar = findViewById(ViewIds.progressBar);
        mDescriptionButton = findViewById(ViewIds.translateDescriptionButton);
        mUsageButton = findViewById(ViewIds.translateUsageButton);
        mDescriptionResultView = findViewById(ViewIds.descriptionTranslationText);
        mUsageResultView = findViewById(ViewIds.usageTranslationText);
        // Runs only after every view field has been bound.
        mPresenter.onViewReady();
        // Applies the system bar insets as margins on the main layout for edge-to-edge display.
        // Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.mainLayout), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = systemBars.left;
            mlp.bottomMargin = systemBars.bottom;
            mlp.rightMargin = systemBars.right;
            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
        Application application = this.getApplication();
        // Every tenth opening of this screen starts the review flow
        if (application instanceof StrayaMateApp) {
            // The counter lives on the application object, so it counts across separate instances
            // of this screen. For example, when it goes from 9 to 10 it is reset to 0 and the
            // review flow starts.
            StrayaMateApp app = (StrayaMateApp) application;
            app.activityCount++;
            if (app.activityCount >= 10) {
                app.activityCount = 0;
                requestReview();
            }
        }


    }

    private void injectDependencies() {
        // Casts the application without the instanceof check that onCreate uses. It builds a
        // component on top of the app component, and that component fills the @Inject field
        // mPresenter.
        StrayaMateApp app = (StrayaMateApp) getApplication();
        DaggerActivityComponent.builder()
                .providerModule(new ProviderModule())
                .appComponent(app.getAppComponent())
                .build()
                .injectVocabTerm(this);
    }

    private void setupToolbar() {
        // Needs mToolbar to be found first; the up arrow and its icon are set only when an action
        // bar exists.
        setSupportActionBar(mToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(DrawableIds.homeAsUpIcon);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up again here because onStop clears it; shareTerm checks it for null.
        mImageViewLayout = findViewById(ViewIds.imageWithDescription);

    }

    @Override
    protected void onStop() {
        super.onStop();
        mImageViewLayout = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because the player is static, destroying any instance releases the player shared by all
        // of them.
        releasePlayer();
    }


    private void showBuyDialog() {
        Intent intent = new Intent(this, BuyActivity.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps cannot dismiss the dialog. Buying opens BuyActivity for a
        // result, and cancelling only closes the dialog.
        builder.setCancelable(false)
                .setTitle(getString(StringRes.buyDialogTitle))
                .setMessage(getString(StringRes.buyDialogMessage))
                .setPositiveButton(getString(StringRes.buyButtonLabel), (dialog, id) -> openBuyActivity(intent, dialog, id))
                .setNegativeButton(getString(StringRes.cancelButtonLabel), (dialog, id) -> dismissDialog(dialog, id))
                .setIcon(DrawableIds.dialogIcon)
                .show();
    }

    private void openBuyActivity(Intent intent, DialogInterface dialog, int id) {
        dialog.dismiss();
        // 9199 is the request code; onActivityResult does not check it.
        startActivityForResult(intent, 9199);
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    public void requestReview() {
        // Hides the content and shows the progress bar while the review flow is requested;
        // onReviewFlowRequested or showContent restores them.
        final ReviewManager reviewManager = ReviewManagerFactory.create(this);
        mProgressBar.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        reviewManager
                .requestReviewFlow()
                .addOnCompleteListener(task -> onReviewFlowRequested(reviewManager, task));
    }

    private void translateDescriptionQuietly(VocabTerm newItem, View view) {
        // Premium-gated description translation without a progress bar. Success goes to
        // DescriptionCallback, and failure puts the load error text in the result view.
        if (!PremiumStatus.isPremium) {
            showBuyDialog();
        } else {
            TranslationManager.instance.getTranslator().translate(newItem.getDescription())
                    .addOnSuccessListener(new DescriptionCallback(this))
                    .addOnFailureListener(e -> showDescriptionFailureQuietly(e));
        }
    }

    private void showDescriptionFailureQuietly(Exception e) {
        mDescriptionResultView.setVisibility(View.VISIBLE);
        mDescriptionResultView.setText(getString(StringRes.loadErrorMessage));
    }

    private void translateDescription(VocabTerm newItem, View view) {
        if (!PremiumStatus.isPremium) {
            showBuyDialog();
        } else {
            // The progress bar shown here is hidden again by DescriptionCallbackWithProgress on
            // success or by showDescriptionFailure on error.
            mProgressBar.setVisibility(View.VISIBLE);
            TranslationManager.instance.getTranslator().translate(newItem.getDescription())
                    .addOnSuccessListener(new DescriptionCallbackWithProgress(this))
                    .addOnFailureListener(e -> showDescriptionFailure(e));
        }
    }

    private void translateUsageWithProgress(VocabTerm newItem, View view) {
        if (!PremiumStatus.isPremium) {
            showBuyDialog();
        } else {
            // Shows the progress bar before the usage translation; both the success handler and
            // the failure handler hide it again.
            mProgressBar.setVisibility(View.VISIBLE);
            TranslationManager.instance.getTranslator().translate(newItem.getUsage())
                    .addOnSuccessListener(text -> showUsageTextHidingProgress(text))
                    .addOnFailureListener(e -> showUsageFailureHidingProgress(e));
        }
    }

    private void translateUsage(VocabTerm newItem, View view) {
        if (!PremiumStatus.isPremium) {
            showBuyDialog();
        } else {
            // Same flow as translateUsageWithProgress; its handlers differ only in when they hide
            // the progress bar.
            mProgressBar.setVisibility(View.VISIBLE);
            TranslationManager.instance.getTranslator().translate(newItem.getUsage())
                    .addOnSuccessListener(text -> showUsageText(text))
                    .addOnFailureListener(e -> showUsageFailure(e));
        }
    }

    private void showUsageText(String text) {
        // Shows the usage translation, then ends the progress indication started by
        // translateUsage.
        mUsageResultView.setVisibility(View.VISIBLE);
        mUsageResultView.setText(text);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showUsageFailureHidingProgress(Exception e) {
        // Puts the load error message where the usage translation would go, then hides the
        // progress bar.
        mUsageResultView.setVisibility(View.VISIBLE);
        mUsageResultView.setText(getString(StringRes.loadErrorMessage));
        mProgressBar.setVisibility(View.GONE);
    }

    private void showUsageFailure(Exception e) {
        mProgressBar.setVisibility(View.GONE);
        mUsageResultView.setVisibility(View.VISIBLE);
        mUsageResultView.setText(getString(StringRes.loadErrorMessage));
    }

    private void showUsageTextHidingProgress(String s) {
        mUsageResultView.setVisibility(View.VISIBLE);
        mUsageResultView.setText(s);
        mProgressBar.setVisibility(View.GONE);
    }

    private void showDescriptionFailure(Exception e) {
        // Ends the progress indication from translateDescription and shows the load error message
        // in the description result view.
        mProgressBar.setVisibility(View.GONE);
        mDescriptionResultView.setVisibility(View.VISIBLE);
        mDescriptionResultView.setText(getString(StringRes.loadErrorMessage));
    }

    private void onReviewFlowRequested(ReviewManager reviewManager, Task<ReviewInfo> task) {
        // On a successful request, the returned ReviewInfo launches the flow and the content
        // reappears when that flow completes; on failure the content is restored at once.
        if (task.isSuccessful()) {
            reviewManager
                    .launchReviewFlow(this, task.getResult())
                    .addOnCompleteListener(result -> showContent(result));
        } else {
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    private void showContent(Task<Void> task) {
        // Restores the content whatever the outcome of the launched flow, since the task result is
        // not inspected.
        mProgressBar.setVisibility(View.GONE);
        mScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Package-level accessor that lets DescriptionCallbackWithProgress hide the progress bar.
     */
    ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * Package-level accessor used by both description callbacks to show the translated text.
     */
    TextView getDescriptionResultView() {
        return mDescriptionResultView;
    }
}
