/*
 * Splits the hangman game into a presenter and a passive View. The screen reports taps and dialog
 * answers through the presenter's on methods. The presenter answers through View calls such as
 * showLives, showHangmanStage, showPoints and the win, round-result and game-over dialogs.
 * attachView supplies the View those answers go to. Scores, points and life counts travel as plain
 * ints, while letters and phrases travel as Strings.
 */
package presenters;

import telrinor.noni.com.telrinor.data.VocabTerm;

/**
 * The hangman game's rules. The view draws and reports taps; the presenter decides the flow.
 */
public interface HangmanPresenter {
    void attachView(View view);

    void onLetterTapped(String letter);

    void onCorrectGuess(String maskedPhrase, String letterPhrase, String letter);

    void onIncorrectGuess(String letter);

    void updateMaskedPhrase(String letterPhrase, String maskedPhrase);

    void onWinDismissed();

    void onNextRound();

    void onRoundResultConfirmed();

    void onRestart();

    interface View {
        void setTerm(VocabTerm term);

        void maskPhrase();

        void createKeyboard();

        void revealLetterButton(String triedLetters);

        void revealLetterInPhrase(String maskedPhrase, String letterPhrase, String textInput);

        void hideHangman();

        void onLetterGuessed(String textInput);

        void showHangmanStage(int failedLives);

        void showNoIncorrectLetters();

        void showInitialHangman();

        void showDescription();

        void showWordCount();

        void showPoints(int score);

        void showLives(int livesLeft);

        void requestReview();

        void showGameOverDialog(int points);

        void shareScore(int score);

        void shareChallenge(int score);

        void shareTerm();

        void onScoreMilestone(int score);

        void showRoundResultDialog(boolean wasGuessed);

        void showWinDialog(int points);
    }
}
