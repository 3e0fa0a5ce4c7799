/*
 * Splits the term screen into a presenter and a TermView. loadTerm hands over the view and the
 * item id. The presenter then answers through TermView calls that show the term, update the sound
 * button, share it or request a review. formatType and formatUsage return display strings, and
 * TermView supplies the parentheses and quote wrapping.
 */
package presenters;

import android.content.Context;

import telrinor.noni.com.telrinor.data.VocabTerm;

/**
 * The term screen's presenter: finds the term, formats its fields and answers the menu.
 */
public interface VocabTermPresenter {
    void loadTerm(TermView view, String itemId);

    void onViewReady();

    void checkSoundFile(String soundFileName);

    String formatType(String type);

    String formatUsage(String usage);

    void onShareSelected();

    void onFavouriteSelected();

    void onReportSelected();

    void handleActivityResult();

    interface TermView {
        String wrapInParentheses(String text);

        String wrapInQuotes(String text);

        void updateSoundButton(String soundFileName);

        void shareTerm();

        void showTerm(VocabTerm newItem);

        void showTermWithPreferences(VocabTerm newItem);

        void requestReview();

        Context getApplicationContext();
    }
}
