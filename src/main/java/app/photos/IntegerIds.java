package app.photos;

/**
 * Integer resource ids, named after their hexadecimal value.
 */
public abstract class IntegerIds {
    public static int integer7f090002;

    static {
        // 0x7f090002 = 2130706432 + 589826 = 2131296258.
        integer7f090002 = 2131296258;
    }
}
