/*
 * Inflates activity_hangman and keeps only its root view, with no child lookups. The view is
 * inflated without a parent, so the root's layout attributes are not applied until it is attached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/activity_hangman.xml.
 */
public final class ActivityHangmanBinding {
    private final View root;

    private ActivityHangmanBinding(View root) {
        this.root = root;
    }

    public static ActivityHangmanBinding inflate(LayoutInflater inflater) {
        return new ActivityHangmanBinding(inflater.inflate(R.layout.activity_hangman, null, false));
    }

    public View getRoot() {
        return root;
    }
}
