/*
 * Holds string resource ids as static ints: hex-named fields set to literals in the static block,
 * and six sound-asset name ids read from the generated R during class initialization.
 */
package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * String resource ids, named after their hexadecimal value.
 */
public abstract class StringIds {
    public static int string7f1200ad;

    public static int string7f1200ae;

    public static int string7f120143;

    public static int string7f120156;

    public static int string7f120161;

    public static int string7f1201a2;

    static {
        string7f1200ad = 2131886253;
        string7f1200ae = 2131886254;
        string7f120143 = 2131886403;
        string7f120156 = 2131886422;
        string7f120161 = 2131886433;
        string7f1201a2 = 2131886498;
    }

    // Sound asset names, from the generated R.
    public static int edwardesLake1Sound = R.string.edwardesLake1Sound;
    /**
     * Each value is a string resource id, not the asset name itself; the name text is obtained by
     * resolving the id through the platform's resources.
     */
    public static int edwardesLake2Sound = R.string.edwardesLake2Sound;
    public static int plentyGorgeSound = R.string.plentyGorgeSound;
    public static int plentyGorgeWetlandsSound = R.string.plentyGorgeWetlandsSound;
    public static int kookaFamSound = R.string.kookaFamSound;
    public static int magpiesAndKookaSound = R.string.magpiesAndKookaSound;
}
