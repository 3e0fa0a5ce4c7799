package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * Menu resource ids, from the generated R.
 */
public abstract class MenuIds {
    public static int vocabTermMenu = R.menu.vocab_term_menu;
}
