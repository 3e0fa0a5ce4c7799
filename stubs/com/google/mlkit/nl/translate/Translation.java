// Stand-in for ML Kit translation, used because real translation needs language models
// downloaded from Google's servers, which no machine here can reach. It hands out stand-in
// translators.
package com.google.mlkit.nl.translate;

public final class Translation {
    private Translation() {}

    public static Translator getClient(TranslatorOptions options) {
        return new Translator(options);
    }
}
