/*
 * Holds color resource ids as static ints in two groups: hex-named fields that the static block
 * sets to fixed literals, and named fields copied from the generated R when the class is
 * initialized. The class is abstract and has only static members, so callers read the fields and
 * never create an instance.
 */
package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * Color resource ids, named after their hexadecimal value.
 */
public abstract class ColorIds {
    public static int color7f060019;

    public static int color7f060032;

    public static int color7f060069;

    public static int color7f060304;

    public static int color7f060309;

    public static int color7f06031f;

    static {
        // These literals are compiled in here and never read from R, so they keep these values
        // whatever R holds.
        color7f060019 = 2131099673;
        color7f060032 = 2131099698;
        color7f060069 = 2131099753;
        color7f060304 = 2131100420;
        color7f060309 = 2131100425;
        color7f06031f = 2131100447;
    }

    // Named ids the screens read, from the generated R.
    public static int background = R.color.background;
    public static int dialogBackground = R.color.dialogBackground;
    public static int fieldBackground = R.color.fieldBackground;
    public static int fieldText = R.color.fieldText;
    public static int label = R.color.label;
    public static int optionsBackground = R.color.optionsBackground;
    public static int screenBackground = R.color.screenBackground;
    public static int text = R.color.text;
    public static int titleColor = R.color.titleColor;
}
