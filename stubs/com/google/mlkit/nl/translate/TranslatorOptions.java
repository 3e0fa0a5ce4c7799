// Stand-in for ML Kit translator options, used because real translation needs language
// models downloaded from Google's servers, which no machine here can reach. It holds the
// target language code.
package com.google.mlkit.nl.translate;

import java.util.Objects;

public final class TranslatorOptions {
    private final String targetLanguage;

    private TranslatorOptions(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public static final class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public TranslatorOptions build() {
            Objects.requireNonNull(sourceLanguage, "source language");
            return new TranslatorOptions(Objects.requireNonNull(targetLanguage, "target language"));
        }
    }
}
