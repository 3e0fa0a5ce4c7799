/*
 * Hangman game screen that acts as the view half of HangmanPresenter. The presenter drives it
 * through setTerm, maskPhrase, createKeyboard and the show methods, and key taps go back through
 * onLetterTapped. Two parallel strings hold the round's state: letterPhrase, the phrase with every
 * character followed by a padding character, and maskedPhrase, the same layout with underscores in
 * place of letters. Because their indices line up, a correct guess writes the letter into
 * maskedPhrase at the positions where it sits in letterPhrase. The class also handles Play Games
 * sign-in, leaderboard and achievement calls, the in-app review flow and share intents. onCreate
 * binds views and injects the presenter before attaching itself.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import animations.PulseAnimator;

import databinding.ActivityHangmanBinding;

import app.di.DaggerActivityComponent;
import app.di.ProviderModule;

import telrinor.noni.com.telrinor.R;

import presenters.HangmanPresenter;

import utils.DisplayUtils;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.activity.EdgeToEdge;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import telrinor.noni.com.telrinor.data.VocabTerm;
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp;

public class HangmanActivity extends AppCompatActivity implements HangmanPresenter.View, View.OnClickListener {
    // The term to guess.
    public VocabTerm term;

    // View references.
    private View contentView;
    /**
     * These views are looked up in onCreate and are null before it runs.
     */
    private TextView descriptionView, maskedPhraseView, wordCountView,
            statusView, livesView, pointsView;
    private ProgressBar progressBar;
    private ImageView hangmanImage;
    private LinearLayout keyboardLayout;

    // Phrase masking state.
    String maskedPhrase;
    /**
     * Set by maskPhrase and always the same length as maskedPhrase, so an index found in one is
     * valid in the other.
     */
    private String letterPhrase;
    /**
     * Each flag makes onScoreMilestone unlock its achievement at most once per activity instance;
     * all start false, and a recreated activity starts over.
     */
    private boolean reached10Points, reached40Points, reached100Points, reached150Points,
            reached200Points, reached450Points, reached800Points = false;

    /**
     * Filled by injectDependencies; left package-private so Dagger field injection can assign it.
     */
    HangmanPresenter presenter;

    // ============= VIEW MASKING =============

    @Override
    public void setTerm(VocabTerm term) {
        this.term = term;
    }

    @Override
    public void maskPhrase() {
        // Each letter becomes "_ " in the mask and "x " in letterPhrase, a space becomes two
        // spaces in both, and any other character is shown as-is followed by a space. For "g'day"
        // the mask is "_ ' _ _ _ " and letterPhrase is "g ' d a y ", with the k-th character at
        // index 2k in both.
        letterPhrase = "";
        maskedPhrase = "";
        String phrase = term.getPhrase();
        for (int i = 0; i < phrase.length(); i++) {
            if (i <= phrase.length() - 1) {
                if (Character.isLetter(phrase.charAt(i))) {
                    maskedPhrase += "_ ";
                    letterPhrase += phrase.charAt(i) + " ";
                } else {
                    if (String.valueOf(phrase.charAt(i)).equals(" ")) {
                        maskedPhrase += "  ";
                        letterPhrase += "  ";
                    } else {
                        maskedPhrase += phrase.charAt(i) + " ";
                        letterPhrase += phrase.charAt(i) + " ";
                    }
                }
            }
        }
        maskedPhraseView.setText(maskedPhrase);
    }

    /**
     * Returns the Integer positions in phrase that equal the first character of letter, compared
     * case-sensitively. For "a" in "b a n a n a " the result is [2, 6, 10]. An empty letter
     * throws.
     */
    public ArrayList findLetterIndices(String letter, String phrase) {
        ArrayList arrList = new ArrayList();
        for (int i = 0; i < phrase.toCharArray().length; i++) {
            if (phrase.toCharArray()[i] == (letter.charAt(0))) {
                arrList.add(i);
            }
        }
        return arrList;
    }

    /**
     * Writes the first character of replacement at every given index. Each index must be below the
     * phrase length, or the array write throws.
     */
    public String replaceCharsAt(ArrayList indexArr, String phrase, String replacement) {
        char[] chars = phrase.toCharArray();
        for (Object i : indexArr) {
            chars[(Integer) i] = replacement.charAt(0);
        }
        return String.valueOf(chars);
    }

    // ============= VIEW UPDATES =============

    @Override
    public void createKeyboard() {
        // Clears any earlier keyboard so that building one for a new round does not stack a second
        // set of keys.
        keyboardLayout.removeAllViews();

        LinearLayout abcdRow = createRowLayout();
        LinearLayout efghRow = createRowLayout();
        LinearLayout ijklRow = createRowLayout();
        LinearLayout mnopRow = createRowLayout();
        LinearLayout qrstRow = createRowLayout();
        LinearLayout uvwxRow = createRowLayout();
        LinearLayout yzRow = createRowLayout();

        keyboardLayout.addView(abcdRow);
        keyboardLayout.addView(efghRow);
        keyboardLayout.addView(ijklRow);
        keyboardLayout.addView(mnopRow);
        keyboardLayout.addView(qrstRow);
        keyboardLayout.addView(uvwxRow);
        keyboardLayout.addView(yzRow);

        // Button i shows letter i - 1, so i = 5 is "e" and goes into the second row. Rows hold
        // four letters each, and the last row holds y and z (i = 25, 26). The i = 0 case matches
        // no branch, so that button gets no text and is not added to any row.
        for (int i = 0; i <= 26; i++) {
            Button b = new Button(this);
            if ((i > 1) && (i <= 24)) {
                b.setText("abcdefghijklmnopqrstuvwxyz".substring(i - 1, i));
            } else if (i == 1) {
                b.setText("abcdefghijklmnopqrstuvwxyz".substring(0, i));
            } else if (i > 24) {
                b.setText("abcdefghijklmnopqrstuvwxyz".substring(i - 1, i));
            }
            b.setOnClickListener(this);
            if ((i >= 1) && (i < 5)) {
                abcdRow.addView(b);
            } else if ((i >= 5) && (i < 9)) {
                efghRow.addView(b);
            } else if ((i >= 9) && (i < 13)) {
                ijklRow.addView(b);
            } else if ((i >= 13) && (i < 17)) {
                mnopRow.addView(b);
            } else if ((i >= 17) && (i < 21)) {
                qrstRow.addView(b);
            } else if ((i >= 21) && (i < 25)) {
                uvwxRow.addView(b);
            } else if (i >= 25) {
                yzRow.addView(b);
            }
        }
    }

    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(this);
        // Every row gets 5dp of padding on each side and centred buttons.
        rowLayout.setPadding(getPaddingPx(), getPaddingPx(), getPaddingPx(), getPaddingPx());
        rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        return rowLayout;
    }
    @Override
    public void revealLetterButton(String triedLetters) {
        // The last character of triedLetters is taken as the letter just tried, so an empty string
        // throws. The method hides only the first matching key and stops there. INVISIBLE keeps
        // the key's space, so the other keys do not shift.
        String letterToReveal = triedLetters.substring(triedLetters.length() - 1, triedLetters.length());
        for (int i = 0; i < keyboardLayout.getChildCount(); i++) {
            View child = keyboardLayout.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) child;
                for (int j = 0; j < row.getChildCount(); j++) {
                    View innerChild = row.getChildAt(j);
                    if (innerChild instanceof Button) {
                        Button button = (Button) innerChild;
                        if (letterToReveal.equalsIgnoreCase(button.getText().toString())) {
                            button.setEnabled(false);
                            button.setVisibility(View.INVISIBLE);
                            // The status line shows the whole tried-letters string, not only the
                            // new letter.
                            statusView.setText(getString(R.string.letterRevealed, triedLetters));
                            return;
                        }
                    }
                }
            }
        }
    }
    @Override
    public void revealLetterInPhrase(String maskedPhrase, String letterPhrase, String textInput) {
        // Indices come from letterPhrase and are written into the field maskedPhrase, whose layout
        // matches. For the phrase "Arvo" and guess "a", onLetterGuessed passes the lowercased "a r
        // v o ", the index list is [0], and "_ _ _ _ " becomes "a _ _ _ ".
        ArrayList indexArr = findLetterIndices(textInput, letterPhrase);
        this.maskedPhrase = replaceCharsAt(indexArr, this.maskedPhrase, textInput);
        maskedPhraseView.setText(this.maskedPhrase);
        // The presenter receives both the lowercased letterPhrase and the updated mask.
        presenter.updateMaskedPhrase(letterPhrase, this.maskedPhrase);
    }

    @Override
    public void hideHangman() {
        // Leaves the stage-1 image in place, so showHangmanStage(1) only needs to make it visible.
        hangmanImage.setVisibility(View.INVISIBLE);
        hangmanImage.setImageResource(R.drawable.hangmanStage1);
    }

    @Override
    public void onLetterGuessed(String textInput) {
        // Only the first character of the input is used.
        textInput = textInput.substring(0, 1);
        // Lowercasing lets the lowercase keyboard letters match phrases that contain capitals.
        String phrase = letterPhrase.toLowerCase();

        if (phrase.contains(textInput)) {
            presenter.onCorrectGuess(this.maskedPhrase, phrase, textInput);
        } else {
            presenter.onIncorrectGuess(textInput);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the keyboard buttons use this activity as their click listener, so the cast to
        // Button holds.
        presenter.onLetterTapped(((Button) v).getText().toString());
    }

    @Override
    public void showHangmanStage(int failedLives) {
        // Values outside 1 to 8 change nothing. Case 1 only shows the image that hideHangman
        // already set to stage 1.
        switch (failedLives) {
            case 1:
                hangmanImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                hangmanImage.setImageResource(R.drawable.hangmanStage2);
                break;
            case 3:
                hangmanImage.setImageResource(R.drawable.hangmanStage3);
                break;
            case 4:
                hangmanImage.setImageResource(R.drawable.hangmanStage4);
                break;
            case 5:
                hangmanImage.setImageResource(R.drawable.hangmanStage5);
                break;
            case 6:
                hangmanImage.setImageResource(R.drawable.hangmanStage6);
                break;
            case 7:
                hangmanImage.setImageResource(R.drawable.hangmanStage7);
                break;
            case 8:
                hangmanImage.setImageResource(R.drawable.hangmanStage8);
                break;
        }
    }

    @Override
    public void showNoIncorrectLetters() {
        statusView.setText("Incorrect letters: " + "-");
    }

    @Override
    public void showInitialHangman() {
        hangmanImage.setImageResource(R.drawable.hangmanInitial);
    }

    @Override
    public void showDescription() {
        descriptionView.setText(getQuotedDescription());
    }

    private String getQuotedDescription() {
        String description = term.getDescription();
        // Strips every double quote and then wraps the text in one pair, so an already quoted
        // description is not quoted twice; `a "cuppa"` becomes `"a cuppa"`.
        description = description.replace("\"", "");
        return "\"" + description + "\"";
    }

    @Override
    public void showWordCount() {
        // Splits on single spaces, and the letter counts ignore single and double quotes but count
        // other punctuation. "g'day mate" gives "(2 words: 4 letters, 4 letters.)" and "arvo"
        // gives "(1 word: 4 letters.)". Two spaces in a row produce an empty word counted as 0
        // letters.
        List<String> words = Arrays.asList(term.getPhrase().split(" "));
        String wordOrWords = words.size() > 1 ? "words: " : "word: ";
        String phraseComposition = "";
        for (int i = 0; i < words.size(); i++) {
            if (i < words.size() - 1) {
                phraseComposition += String.format(getResources().getConfiguration().locale, "%d letters, ",
                        stripQuotes(words.get(i)).length());
            } else {
                phraseComposition += String.format(getResources().getConfiguration().locale, "%d letters.", stripQuotes(words.get(i)).length());
            }
        }
        String result = "(" + String.valueOf(words.size()) + " " + wordOrWords + phraseComposition + ")";
        wordCountView.setText(result);
        wordCountView.setPadding(getPaddingPx(), 0, getPaddingPx(), 0);
    }

    private String stripQuotes(String phrase) {
        phrase = phrase.replace("\"", "");
        phrase = phrase.replace("'", "");
        return phrase;
    }
    private int getPaddingPx() {
        // 5dp converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(5, this);
    }

    @Override
    public void showPoints(int score) {
        // The root locale keeps the digits in plain ASCII whatever the device language.
        pointsView.setText(String.format(Locale.ROOT, "Points: %d", score));
        PulseAnimator.pulse(pointsView, 1f, 1.2f);
    }

    @Override
    public void showLives(int livesLeft) {
        // With fewer than 3 lives left, the lives text turns red.
        if (livesLeft < 3) {
            livesView.setTextColor(getColor(android.R.color.holo_red_dark));
        } else {
            livesView.setTextColor(getColor(R.color.livesNormal));
        }
        livesView.setText(getResources().getString(R.string.livesFormat, livesLeft));
        PulseAnimator.pulse(livesView, 1f, 1.2f);
    }

    @Override
    public void requestReview() {
        ReviewManager reviewManager = ReviewManagerFactory.create(HangmanActivity.this);
        // Content stays hidden behind the progress bar until the review flow finishes.
        progressBar.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        // The listener runs whether the request succeeds or fails, so the content is always
        // restored by one of the two paths.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewFlowRequested(reviewManager, task));
    }

    private void onReviewFlowRequested(ReviewManager reviewManager, Task<ReviewInfo> task) {
        // The success path and the failure path both restore the content and hide the progress
        // bar. On failure no review is shown.
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(HangmanActivity.this, task.getResult())
                    .addOnCompleteListener(HangmanActivity.this::showContent);
        } else {
            contentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showContent(Task<Void> task) {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    // ============= LEADERBOARD HELPERS =============

    private void submitScore(int score) {
        // Without a signed-in Google account, nothing is submitted and no error is shown.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null) {
            return;
        }
        Games.getLeaderboardsClient(this, account).submitScore("CgkIlqurjtUFEAIQAw", score);
    }

    private void launchLeaderboardIntent() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null) {
            return;
        }
        Games.getLeaderboardsClient(this, account).getLeaderboardIntent("CgkIlqurjtUFEAIQAw")
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // onActivityResult acts only on request code 1004, so the result of the
                        // leaderboard screen is ignored.
                        HangmanActivity.this.startActivityForResult(intent, 1002);
                    }
                });
    }

    private void launchAchievementsIntent() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        if (account == null) {
            return;
        }

        Games.getAchievementsClient(this, account)
                .getAchievementsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // Request code 1003 is also ignored by onActivityResult.
                        HangmanActivity.this.startActivityForResult(intent, 1003);
                    }
                });
    }

    private void signInGoogle() {
        // Runs on every onCreate with the games sign-in options; the result comes back as request
        // 1004.
        GoogleSignInClient client = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = client.getSignInIntent();
        startActivityForResult(intent, 1004);
    }

    // ============= GAME OVER + SHARING =============

    @Override
    public void showGameOverDialog(int points) {
        // A positive score is submitted, and the achievements and leaderboard screens are
        // requested without waiting for each other. Both are skipped when no account is signed in.
        // The dialog opens at once either way.
        if (points > 0) {
            submitScore(points);
            launchAchievementsIntent();
            launchLeaderboardIntent();
        }
        new AlertDialog.Builder(this)
                .setTitle("Game Over")
                .setMessage(getResources().getString(R.string.gameOverMessage, term.getPhrase()))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        HangmanActivity.this.finish();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.okButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An AlertDialog button dismisses its dialog after this handler, so
                        // onDismiss then finishes the activity after onRestart has run.
                        presenter.onRestart();
                    }
                })
                .show();
    }

    @Override
    public void shareScore(int score) {
        try {
            // The score is formatted into a string resource, and the store link is appended; the
            // same text is used as the chooser title.
            String messageText = String.format(getResources().getString(R.string.shareScoreFormat), score) + " " + "You can get the app at https://play.google.com/store/apps/details?id=telrinor.noni.com.telrinor";
            Intent shareIntent = createShareIntent(messageText);
            Intent chooserIntent = Intent.createChooser(shareIntent, messageText);
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            if (keyboardLayout != null) {
                Snackbar.make(keyboardLayout, getResources().getString(R.string.noAppMessage), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private Intent createShareIntent(String messageText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        return shareIntent;
    }

    @Override
    public void shareChallenge(int score) {
        try {
            // Builds the same message text as shareScore.
            String messageText = String.format(getResources().getString(R.string.shareScoreFormat), score) + " " + "You can get the app at https://play.google.com/store/apps/details?id=telrinor.noni.com.telrinor";
            Intent shareIntent = createAppShareIntent(messageText);
            Intent chooserIntent = Intent.createChooser(shareIntent, messageText);
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            if (keyboardLayout != null) {
                Snackbar.make(keyboardLayout, getResources().getString(R.string.noAppMessage), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    private Intent createAppShareIntent(String messageText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        return shareIntent;
    }

    @Override
    public void shareTerm() {
        try {
            // The shared text holds the current term's phrase, description and usage.
            Intent shareIntent = createTermShareIntent();
            Intent chooserIntent = Intent.createChooser(shareIntent, "Sharing term..");
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            if (keyboardLayout != null) {
                Snackbar.make(keyboardLayout, getResources().getString(R.string.noAppMessage), Snackbar.LENGTH_LONG).show();
            }
        }
    }

    // ============= MILESTONES =============

    @Override
    public void onScoreMilestone(int score) {
        // The thresholds are strict, so a score of exactly 10 unlocks nothing. The first call with
        // 120 unlocks the 10, 40 and 100 achievements together and sets their flags.
        if (score > 10 && !reached10Points) {
            reached10Points = true;
            // The flag is set before the unlock call, so if no account is signed in, this
            // achievement is not tried again in this instance.
            unlockAchievement("CgkIlqurjtUFEAIQBA");
        }
        if (score > 40 && !reached40Points) {
            reached40Points = true;
            unlockAchievement("CgkIlqurjtUFEAIQBQ");
        }
        if (score > 100 && !reached100Points) {
            reached100Points = true;
            unlockAchievement("CgkIlqurjtUFEAIQBg");
        }
        if (score > 150 && !reached150Points) {
            reached150Points = true;
            unlockAchievement("CgkIlqurjtUFEAIQBw");
        }
        if (score > 200 && !reached200Points) {
            reached200Points = true;
            unlockAchievement("CgkIlqurjtUFEAIQCA");
        }
        if (score > 450 && !reached450Points) {
            reached450Points = true;
            unlockAchievement("CgkIlqurjtUFEAIQCQ");
        }
        if (score > 800 && !reached800Points) {
            reached800Points = true;
            unlockAchievement("CgkIlqurjtUFEAIQCg");
        }
    }

    private void unlockAchievement(String id) {
        // Without a signed-in Google account, no achievement is unlocked.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null) {
            return;
        }
        Games.getAchievementsClient(
                this,
                account
        ).unlock(id);
    }

    // ============= ROUND RESULT =============

    @Override
    public void showRoundResultDialog(boolean wasGuessed) {
        // The wasGuessed flag picks between the win and loss messages.
        String roundWonMessage = getString(R.string.roundWonMessage);
        String roundLostMessage = getString(R.string.roundLostMessage);
        String roundResultMessage = wasGuessed ? roundWonMessage : roundLostMessage;
        new AlertDialog.Builder(HangmanActivity.this)
                .setIcon(R.drawable.dialogIcon)
                .setTitle(getResources().getString(R.string.roundResultTitle))
                .setMessage(roundResultMessage)
                .setPositiveButton(getResources().getString(R.string.okButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After this handler the dialog dismisses itself, so the dismiss listener
                        // finishes the activity too. Closing the dialog any other way also
                        // finishes it.
                        presenter.onRoundResultConfirmed();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        HangmanActivity.this.finish();
                    }
                })
                .show();
    }

    // ============= WIN DIALOG =============

    @Override
    public void showWinDialog(int points) {
        new AlertDialog.Builder(HangmanActivity.this)
                .setIcon(R.drawable.dialogIcon)
                .setTitle(getResources().getString(R.string.winTitle))
                .setMessage(getString(R.string.winMessage, points))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Both Next and Cancel dismiss the dialog, so this runs after onNextRound
                        // and after a cancel alike.
                        presenter.onWinDismissed();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.nextButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onNextRound();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancelButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // ============= NOTIFICATION =============

    public void showNoticeSnackbar() {
        // The snackbar is anchored to the status view; it shows after a failed or cancelled
        // sign-in.
        Snackbar.make(statusView, getResources().getString(R.string.noticeMessage), Snackbar.LENGTH_LONG).show();
    }

    private Intent createTermShareIntent() {
        String phrase = term.getPhrase();
        String description = term.getDescription();
        String usage = term.getUsage();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The shared text is a header line followed by the phrase, description and usage, each on
        // its own line.
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                getResources().getString(R.string.shareHeader) + "\n" +
                        getResources().getString(R.string.sharePhrase, phrase) + "\n" +
                        getResources().getString(R.string.shareDescription, description) + "\n" +
                        getResources().getString(R.string.shareUsage, usage) + "\n"
        );
        return shareIntent;
    }

    // ============= NAVIGATION BACK =============

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always asks first.
        new AlertDialog.Builder(HangmanActivity.this)
                .setIcon(R.drawable.dialogIcon)
                .setTitle(getString(R.string.leaveTitle))
                .setMessage(getString(R.string.leaveMessage))
                .setNegativeButton(getString(R.string.stayButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.leaveButton), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes this activity and also removes its task from the recent-tasks
                        // list.
                        finishAndRemoveTask();
                    }
                }).show();
    }

    private void onNavigateBackClicked(View v) {
        // The on-screen back button goes through the same leave dialog as the system back key.
        onBackPressed();
    }

    // ============= RESULT CALLBACKS =============

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in result started by signInGoogle is acted on here.
        if (requestCode == 1004) {
            if (resultCode != RESULT_OK) {
                showNoticeSnackbar();
            }
        }
    }

    // ============= LIFECYCLE =============

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is balanced by applyWindowInsets, which pushes the root view in
        // from the system bars.
        EdgeToEdge.enable(this);
        ActivityHangmanBinding binding = ActivityHangmanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        contentView = findViewById(R.id.content);
        Button navigateBackButton = findViewById(R.id.navigateBack);
        descriptionView = findViewById(R.id.description);
        keyboardLayout = findViewById(R.id.keyboard);
        maskedPhraseView = findViewById(R.id.phraseToGuess);
        wordCountView = findViewById(R.id.phraseComposition);
        statusView = findViewById(R.id.status);
        pointsView = findViewById(R.id.points);
        hangmanImage = findViewById(R.id.hangman);
        livesView = findViewById(R.id.lives);
        progressBar = findViewById(R.id.progress);

        // Sign-in is started before injection, but the presenter has to be injected before
        // attachView below or that call would hit a null field. The views are looked up first
        // because the presenter may call back into them as soon as it is attached.
        signInGoogle();
        injectDependencies();

        navigateBackButton.setOnClickListener(view -> onNavigateBackClicked(view));
        presenter.attachView(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), HangmanActivity::applyWindowInsets);
    }

    /**
     * Sets the root view's margins to the system-bar insets and consumes them, so child views do
     * not receive them again. The root's layout params must be MarginLayoutParams, or the cast
     * throws.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.leftMargin = systemBars.left;
        mlp.bottomMargin = systemBars.bottom;
        mlp.rightMargin = systemBars.right;
        mlp.topMargin = systemBars.top;
        view.setLayoutParams(mlp);
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Builds the activity component on top of the application component created in
     * StrayaMateApp.onCreate and fills the presenter field.
     */
    private void injectDependencies() {
        StrayaMateApp mApp = (StrayaMateApp) getApplication();
        DaggerActivityComponent.builder()
                .appComponent(mApp.getAppComponent())
                .providerModule(new ProviderModule())
                .build()
                .injectHangman(this);
    }
}
