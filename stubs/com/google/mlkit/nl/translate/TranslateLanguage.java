// Stand-in for ML Kit on-device translation languages, used because real translation needs
// language models downloaded from Google's servers, which no machine here can reach. It names
// the supported language codes.
package com.google.mlkit.nl.translate;

import java.util.List;
import java.util.Locale;

public final class TranslateLanguage {
    public static final String ENGLISH = "en";
    public static final String FRENCH = "fr";
    public static final String GERMAN = "de";
    public static final String SPANISH = "es";
    public static final String ITALIAN = "it";
    public static final String JAPANESE = "ja";
    public static final String CHINESE = "zh";

    private static final List<String> ALL = List.of(ENGLISH, FRENCH, GERMAN, SPANISH, ITALIAN, JAPANESE, CHINESE);

    private TranslateLanguage() {}

    public static List<String> getAllLanguages() {
        return ALL;
    }

    /** The language code for a tag such as "fr" or "fr-CA" when supported, else null. */
    public static String fromLanguageTag(String tag) {
        if (tag == null) {
            return null;
        }
        String code = tag.split("[-_]", 2)[0].toLowerCase(Locale.ROOT);
        return ALL.contains(code) ? code : null;
    }
}
