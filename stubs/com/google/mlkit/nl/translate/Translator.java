// Stand-in for an ML Kit on-device translator, used because real translation needs language
// models downloaded from Google's servers, which no machine here can reach. It does NOT
// translate: with no models on this host, it returns the text marked with the target
// language, e.g. "[fr] arvo". There is nothing to download, so that succeeds at once.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class Translator {
    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("Translator is closed"));
        }
        return Tasks.forResult("[" + options.getTargetLanguage() + "] " + text);
    }

    public Task<Void> downloadModelIfNeeded() {
        return Tasks.forResult(null);
    }

    public void close() {
        closed = true;
    }
}
