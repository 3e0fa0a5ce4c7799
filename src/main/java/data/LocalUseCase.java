/*
 * Runs a hangman game against a view. attachView resets the score and starts a round. A tapped
 * letter goes back to the view, which reports it through onCorrectGuess, updateMaskedPhrase or
 * onIncorrectGuess. Dialog callbacks then move on to the next round, the game-over screen or a
 * restart.
 */
package data;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import presenters.HangmanPresenter;
import telrinor.noni.com.telrinor.data.VocabTerm;
import vocab.repo.VocabRepository;

/**
 * Hangman rules over the loaded terms. Each round guesses one random phrase with eight lives; a
 * correct letter scores 5 for each place it fills and a solved phrase 20 more. Points carry over to
 * the next round and reset on a new game.
 */
public class LocalUseCase implements HangmanPresenter {
    static final int LIVES = 8;
    static final int LETTER_POINTS = 5;
    static final int SOLVED_POINTS = 20;

    private final VocabRepository repository;
    private final Random random = new Random();
    private final List<String> triedLetters = new ArrayList<>();
    /**
     * Set by attachView; every other method needs it set first.
     */
    private View view;
    private int lives;
    private int points;
    /**
     * Set by onNextRound and cleared by onWinDismissed, so closing the win dialog after choosing
     * the next round skips the round result dialog.
     */
    private boolean nextRound;

    public LocalUseCase(VocabRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        points = 0;
        view.showInitialHangman();
        startRound();
    }

    private void startRound() {
        List<VocabTerm> terms = repository.getSortedTerms();
        lives = LIVES;
        triedLetters.clear();
        // Picks an index from 0 up to size minus one; an empty term list makes nextInt throw
        // IllegalArgumentException.
        view.setTerm(terms.get(random.nextInt(terms.size())));
        view.maskPhrase();
        view.createKeyboard();
        view.hideHangman();
        view.showDescription();
        view.showWordCount();
        view.showNoIncorrectLetters();
        view.showLives(lives);
        view.showPoints(points);
    }

    @Override
    public void onLetterTapped(String letter) {
        // Taps are ignored once no lives remain.
        if (lives > 0) {
            view.onLetterGuessed(letter);
        }
    }

    /** The status lists every letter tried so far; its last letter is the key that is hidden. */
    private void markTried(String letter) {
        triedLetters.add(letter);
        view.revealLetterButton(String.join(", ", triedLetters));
    }

    @Override
    public void onCorrectGuess(String maskedPhrase, String letterPhrase, String letter) {
        int places = 0;
        for (int i = 0; i < letterPhrase.length(); i++) {
            // Compares only the letter's first character, case-sensitively. For example, "a" in
            // "g'day mate" fills two places, which is worth 10 points.
            if (letterPhrase.charAt(i) == letter.charAt(0)) {
                places++;
            }
        }
        points += places * LETTER_POINTS;
        markTried(letter);
        view.showPoints(points);
        view.onScoreMilestone(points);
        view.revealLetterInPhrase(maskedPhrase, letterPhrase, letter);
    }

    @Override
    public void updateMaskedPhrase(String letterPhrase, String maskedPhrase) {
        // The phrase counts as solved once the masked text has no underscore left.
        if (!maskedPhrase.contains("_")) {
            points += SOLVED_POINTS;
            view.showPoints(points);
            view.onScoreMilestone(points);
            view.showWinDialog(points);
        }
    }

    @Override
    public void onIncorrectGuess(String letter) {
        lives--;
        markTried(letter);
        // The stage is the number of lives lost: 1 after the first miss and 8 when none remain.
        view.showHangmanStage(LIVES - lives);
        view.showLives(lives);
        if (lives == 0) {
            view.showRoundResultDialog(false);
        }
    }

    @Override
    public void onNextRound() {
        nextRound = true;
        view.requestReview();
        startRound();
    }

    @Override
    public void onWinDismissed() {
        if (!nextRound) {
            view.showRoundResultDialog(true);
        }
        nextRound = false;
    }

    @Override
    public void onRoundResultConfirmed() {
        view.showGameOverDialog(points);
    }

    @Override
    public void onRestart() {
        // Unlike onNextRound, which keeps the score, a restart sets it back to zero.
        points = 0;
        startRound();
    }
}
