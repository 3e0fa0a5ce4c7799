/*
 * Holds view id resources as static ints so screens can look up views. The hex-named fields are
 * set to fixed literals in the static block, and the named fields read the generated R's id
 * entries when the class initializes, after the block in textual order. All fields are public and
 * not final, so they cannot be switch case labels and any code can reassign them.
 */
package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * View id resources, named after their hexadecimal value.
 */
public abstract class ViewIds {
    /**
     * Declared without a value, so it holds 0 only until the static block runs. Class
     * initialization finishes before any outside read, so callers see the literal.
     */
    public static int view7f0a012e;

    public static int view7f0a014b;

    public static int view7f0a014c;

    public static int view7f0a014d;

    public static int view7f0a01a2;

    public static int view7f0a01a8;

    public static int view7f0a01aa;

    public static int view7f0a01ab;

    public static int view7f0a01b7;

    public static int view7f0a01c3;

    public static int view7f0a01e2;

    public static int view7f0a01e3;

    public static int view7f0a01e4;

    public static int view7f0a0223;

    public static int view7f0a0232;

    public static int view7f0a0233;

    public static int view7f0a0234;

    public static int view7f0a0235;

    public static int view7f0a0237;

    public static int view7f0a0238;

    public static int view7f0a0239;

    public static int view7f0a023a;

    public static int view7f0a023c;

    public static int view7f0a023d;

    public static int view7f0a023e;

    public static int view7f0a023f;

    /**
     * From here the declarations alternate between two runs of names, view7f0a0064 then
     * view7f0a0240 and so on, and the static block keeps that order, so search by full name rather
     * than by position.
     */
    public static int view7f0a0064;

    public static int view7f0a0240;

    public static int view7f0a006b;

    public static int view7f0a0241;

    public static int view7f0a006c;

    public static int view7f0a0242;

    public static int view7f0a006d;

    public static int view7f0a0243;

    public static int view7f0a006e;

    public static int view7f0a0244;

    public static int view7f0a006f;

    public static int view7f0a0245;

    public static int view7f0a0073;

    public static int view7f0a0246;

    public static int view7f0a0076;

    public static int view7f0a0248;

    public static int view7f0a0077;

    public static int view7f0a0249;

    public static int view7f0a007a;

    public static int view7f0a024a;

    public static int view7f0a007b;

    public static int view7f0a024b;

    public static int view7f0a007c;

    public static int view7f0a024c;

    public static int view7f0a009f;

    public static int view7f0a024d;

    public static int view7f0a00f7;

    public static int view7f0a024e;

    public static int view7f0a00f8;

    public static int view7f0a024f;

    public static int view7f0a0102;

    public static int view7f0a0256;

    public static int view7f0a0103;

    public static int view7f0a0257;

    public static int view7f0a0106;

    public static int view7f0a0258;

    public static int view7f0a010b;

    public static int view7f0a025a;

    public static int view7f0a010c;

    public static int view7f0a025b;

    public static int view7f0a010d;

    public static int view7f0a025c;

    public static int view7f0a010f;

    public static int view7f0a011e;

    public static int view7f0a0120;

    public static int view7f0a0122;

    public static int view7f0a012b;

    static {
        // Assigns the hex-named fields in declaration order; these literals are fixed here and do
        // not change when R is regenerated.
        view7f0a012e = 2131362094;
        view7f0a014b = 2131362123;
        view7f0a014c = 2131362124;
        view7f0a014d = 2131362125;
        view7f0a01a2 = 2131362210;
        view7f0a01a8 = 2131362216;
        view7f0a01aa = 2131362218;
        view7f0a01ab = 2131362219;
        view7f0a01b7 = 2131362231;
        view7f0a01c3 = 2131362243;
        view7f0a01e2 = 2131362274;
        view7f0a01e3 = 2131362275;
        view7f0a01e4 = 2131362276;
        view7f0a0223 = 2131362339;
        view7f0a0232 = 2131362354;
        view7f0a0233 = 2131362355;
        view7f0a0234 = 2131362356;
        view7f0a0235 = 2131362357;
        view7f0a0237 = 2131362359;
        view7f0a0238 = 2131362360;
        view7f0a0239 = 2131362361;
        view7f0a023a = 2131362362;
        view7f0a023c = 2131362364;
        view7f0a023d = 2131362365;
        view7f0a023e = 2131362366;
        view7f0a023f = 2131362367;
        view7f0a0064 = 2131361892;
        view7f0a0240 = 2131362368;
        view7f0a006b = 2131361899;
        view7f0a0241 = 2131362369;
        view7f0a006c = 2131361900;
        view7f0a0242 = 2131362370;
        view7f0a006d = 2131361901;
        view7f0a0243 = 2131362371;
        view7f0a006e = 2131361902;
        view7f0a0244 = 2131362372;
        view7f0a006f = 2131361903;
        view7f0a0245 = 2131362373;
        view7f0a0073 = 2131361907;
        view7f0a0246 = 2131362374;
        view7f0a0076 = 2131361910;
        view7f0a0248 = 2131362376;
        view7f0a0077 = 2131361911;
        view7f0a0249 = 2131362377;
        view7f0a007a = 2131361914;
        view7f0a024a = 2131362378;
        view7f0a007b = 2131361915;
        view7f0a024b = 2131362379;
        view7f0a007c = 2131361916;
        view7f0a024c = 2131362380;
        view7f0a009f = 2131361951;
        view7f0a024d = 2131362381;
        view7f0a00f7 = 2131362039;
        view7f0a024e = 2131362382;
        view7f0a00f8 = 2131362040;
        view7f0a024f = 2131362383;
        view7f0a0102 = 2131362050;
        view7f0a0256 = 2131362390;
        view7f0a0103 = 2131362051;
        view7f0a0257 = 2131362391;
        view7f0a0106 = 2131362054;
        view7f0a0258 = 2131362392;
        view7f0a010b = 2131362059;
        view7f0a025a = 2131362394;
        view7f0a010c = 2131362060;
        view7f0a025b = 2131362395;
        view7f0a010d = 2131362061;
        view7f0a025c = 2131362396;
        view7f0a010f = 2131362063;
        view7f0a011e = 2131362078;
        view7f0a0120 = 2131362080;
        view7f0a0122 = 2131362082;
        view7f0a012b = 2131362091;
    }

    // Named ids the screens read, from the generated R.
    public static int actionFavourite = R.id.actionFavourite;
    /**
     * Each named line reads one R.id field, so an R entry that is renamed or removed makes this
     * class fail to compile rather than fail at run time.
     */
    public static int actionReport = R.id.actionReport;
    public static int actionShare = R.id.actionShare;
    public static int contributorText = R.id.contributorText;
    /**
     * description and descriptionText are two distinct R ids, and mixing them up binds the wrong
     * view without any compile error, since both are plain ints.
     */
    public static int description = R.id.description;
    public static int descriptionText = R.id.descriptionText;
    /**
     * The translation ids match their source text ids by name: descriptionTranslationText with
     * descriptionText, and usageTranslationText with usageText. Nothing in this class enforces
     * that pairing.
     */
    public static int descriptionTranslationText = R.id.descriptionTranslationText;
    public static int image = R.id.image;
    public static int imageWithDescription = R.id.imageWithDescription;
    public static int locationButton = R.id.locationButton;
    public static int mainLayout = R.id.mainLayout;
    public static int phraseText = R.id.phraseText;
    /**
     * The field name differs from its R entry: progressBar holds the id declared in R as
     * loadingIndicator, not one named progressBar.
     */
    public static int progressBar = R.id.loadingIndicator;
    public static int scrollView = R.id.scrollView;
    public static int soundButton = R.id.soundButton;
    /**
     * Shares its simple name with ColorIds.text, which is a color id. Statically importing both
     * makes the name ambiguous, so qualify it with the class name.
     */
    public static int text = R.id.text;
    public static int toolbar = R.id.toolbar;
    public static int translateDescriptionButton = R.id.translateDescriptionButton;
    public static int translateUsageButton = R.id.translateUsageButton;
    public static int typeText = R.id.typeText;
    public static int usageText = R.id.usageText;
    public static int usageTranslationText = R.id.usageTranslationText;
}
