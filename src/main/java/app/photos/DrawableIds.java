/*
 * Holds drawable resource ids as static ints for screens to read. The hex-named fields get fixed
 * literals in the static block, while the named fields below take their values from the generated
 * R during class initialization. Java runs that initialization on first access to any static field
 * here, in textual order. Several named fields share one R entry, so equal values do not mean
 * separate images.
 */
package app.photos;

import telrinor.noni.com.telrinor.R;

/**
 * Drawable resource ids, named after their hexadecimal value.
 */
public abstract class DrawableIds {
    /**
     * This and every other field here is public, static and not final. It is therefore not a
     * constant expression and cannot serve as a switch case label, and a reassignment anywhere
     * changes the value every later reader sees.
     */
    public static int drawable7f0800fc;

    public static int drawable7f0800fd;

    public static int drawable7f0800fe;

    public static int drawable7f0800ff;

    public static int drawable7f080103;

    public static int drawable7f080104;

    public static int drawable7f080106;

    public static int drawable7f080107;

    public static int drawable7f08010b;

    public static int drawable7f08010c;

    public static int drawable7f08010d;

    public static int drawable7f080112;

    public static int drawable7f080113;

    public static int drawable7f080114;

    public static int drawable7f080115;

    public static int drawable7f080117;

    public static int drawable7f08011b;

    public static int drawable7f08011c;

    public static int drawable7f08011d;

    public static int drawable7f08011e;

    public static int drawable7f080121;

    public static int drawable7f080122;

    public static int drawable7f080123;

    public static int drawable7f080124;

    public static int drawable7f080125;

    public static int drawable7f080128;

    /**
     * From here the declarations stop following name order: this one sits between drawable7f080128
     * and drawable7f080129, and the static block keeps the same interleaving, so look fields up by
     * their full name.
     */
    public static int drawable7f08007c;

    public static int drawable7f080129;

    public static int drawable7f080080;

    public static int drawable7f08012a;

    public static int drawable7f080090;

    public static int drawable7f0801b1;

    public static int drawable7f080097;

    public static int drawable7f080098;

    public static int drawable7f080099;

    public static int drawable7f08009e;

    public static int drawable7f0800a1;

    public static int drawable7f0800a5;

    public static int drawable7f0800ab;

    public static int drawable7f0800ae;

    public static int drawable7f0800d4;

    public static int drawable7f0800dc;

    public static int drawable7f0800dd;

    public static int drawable7f0800de;

    public static int drawable7f0800df;

    public static int drawable7f0800e0;

    public static int drawable7f0800e1;

    public static int drawable7f0800e2;

    public static int drawable7f0800e3;

    public static int drawable7f0800e4;

    public static int drawable7f0800ee;

    public static int drawable7f0800f8;

    public static int drawable7f0800f9;

    public static int drawable7f0800fa;

    public static int drawable7f0800fb;

    static {
        // Runs once during class initialization and, being above the named fields, before they are
        // read from R. The two groups do not depend on each other, so this order has no effect on
        // their values.
        drawable7f0800fc = 2131230972;
        drawable7f0800fd = 2131230973;
        drawable7f0800fe = 2131230974;
        drawable7f0800ff = 2131230975;
        drawable7f080103 = 2131230979;
        drawable7f080104 = 2131230980;
        drawable7f080106 = 2131230982;
        drawable7f080107 = 2131230983;
        drawable7f08010b = 2131230987;
        drawable7f08010c = 2131230988;
        drawable7f08010d = 2131230989;
        drawable7f080112 = 2131230994;
        drawable7f080113 = 2131230995;
        drawable7f080114 = 2131230996;
        drawable7f080115 = 2131230997;
        drawable7f080117 = 2131230999;
        drawable7f08011b = 2131231003;
        drawable7f08011c = 2131231004;
        drawable7f08011d = 2131231005;
        drawable7f08011e = 2131231006;
        drawable7f080121 = 2131231009;
        drawable7f080122 = 2131231010;
        drawable7f080123 = 2131231011;
        drawable7f080124 = 2131231012;
        drawable7f080125 = 2131231013;
        drawable7f080128 = 2131231016;
        drawable7f08007c = 2131230844;
        drawable7f080129 = 2131231017;
        drawable7f080080 = 2131230848;
        drawable7f08012a = 2131231018;
        drawable7f080090 = 2131230864;
        drawable7f0801b1 = 2131231153;
        drawable7f080097 = 2131230871;
        drawable7f080098 = 2131230872;
        drawable7f080099 = 2131230873;
        drawable7f08009e = 2131230878;
        drawable7f0800a1 = 2131230881;
        drawable7f0800a5 = 2131230885;
        drawable7f0800ab = 2131230891;
        drawable7f0800ae = 2131230894;
        drawable7f0800d4 = 2131230932;
        drawable7f0800dc = 2131230940;
        drawable7f0800dd = 2131230941;
        drawable7f0800de = 2131230942;
        drawable7f0800df = 2131230943;
        drawable7f0800e0 = 2131230944;
        drawable7f0800e1 = 2131230945;
        drawable7f0800e2 = 2131230946;
        drawable7f0800e3 = 2131230947;
        drawable7f0800e4 = 2131230948;
        drawable7f0800ee = 2131230958;
        drawable7f0800f8 = 2131230968;
        drawable7f0800f9 = 2131230969;
        drawable7f0800fa = 2131230970;
        drawable7f0800fb = 2131230971;
    }

    // Named ids the screens read, from the generated R.
    public static int back = R.drawable.ic_back;
    /**
     * back, backIcon and homeAsUpIcon all take R.drawable.ic_back and so hold one id; repointing
     * any one of them to another drawable leaves the other two on ic_back.
     */
    public static int backIcon = R.drawable.ic_back;
    public static int dialogIcon = R.drawable.dialogIcon;
    public static int homeAsUpIcon = R.drawable.ic_back;
    public static int idleButtonBackground = R.drawable.bg_button_idle;
    public static int playingButtonBackground = R.drawable.bg_button_playing;
    /**
     * The five image fields read R drawables whose names start with sound_. Nothing here ties an
     * image to a sound, and their names only partly match the six sound ids in StringIds;
     * lakeImage, for example, has no sound of the same name.
     */
    public static int lakeImage = R.drawable.sound_lake;
    public static int edwardesLake2Image = R.drawable.sound_edwardes_lake_2;
    public static int plentyGorgeImage = R.drawable.sound_plenty_gorge;
    public static int kookaFamImage = R.drawable.sound_kooka_fam;
    public static int magpiesAndKookaImage = R.drawable.sound_magpies_and_kooka;
}
