/*
 * Holds layout resource ids as static ints: hex-named fields fixed by literals in the static
 * block, and two named layouts read from the generated R when the class initializes. All fields
 * are public and not final, so any code can reassign them.
 */
package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * Layout resource ids, named after their hexadecimal value.
 */
public abstract class LayoutIds {
    public static int layout7f0d001e;

    public static int layout7f0d0020;

    public static int layout7f0d0021;

    public static int layout7f0d0022;

    public static int layout7f0d0023;

    public static int layout7f0d0025;

    public static int layout7f0d0037;

    public static int layout7f0d0038;

    public static int layout7f0d0039;

    public static int layout7f0d003c;

    public static int layout7f0d003f;

    static {
        layout7f0d001e = 2131558430;
        layout7f0d0020 = 2131558432;
        layout7f0d0021 = 2131558433;
        layout7f0d0022 = 2131558434;
        layout7f0d0023 = 2131558435;
        layout7f0d0025 = 2131558437;
        layout7f0d0037 = 2131558455;
        layout7f0d0038 = 2131558456;
        layout7f0d0039 = 2131558457;
        layout7f0d003c = 2131558460;
        layout7f0d003f = 2131558463;
    }

    // Named ids the screens read, from the generated R.
    public static int activityVocabTerm = R.layout.activity_vocab_term;
    /**
     * Unlike the literals above, these two values come from R at class initialization, so they
     * follow whatever R holds when the app is built.
     */
    public static int imageViewWithDescription = R.layout.image_view_with_description;
}
