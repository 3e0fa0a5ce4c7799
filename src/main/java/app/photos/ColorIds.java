package app.photos;

/**
 * Color resource ids, named after their hexadecimal value.
 */
public abstract class ColorIds {
    /**
     * Each value is the decimal form of the hex in its name: 0x7f060019 = 2131099673.
     */
    public static int color7f060019;

    public static int color7f060032;

    public static int color7f060069;

    public static int color7f060304;

    public static int color7f060309;

    public static int color7f06031f;

    static {
        color7f060019 = 2131099673;
        color7f060032 = 2131099698;
        color7f060069 = 2131099753;
        color7f060304 = 2131100420;
        color7f060309 = 2131100425;
        color7f06031f = 2131100447;
    }
}
