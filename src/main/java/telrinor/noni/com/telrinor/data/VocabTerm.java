/*
 * Immutable record of one vocabulary phrase with its type, usage, description, contributor and
 * sound file name. Equality and hash code use only the phrase, so two terms with the same phrase
 * but different other fields count as one in sets and maps.
 */
package telrinor.noni.com.telrinor.data;

import androidx.annotation.Keep;

import java.util.Locale;
import java.util.Objects;

@Keep
public final class VocabTerm {
    private final String phrase;
    private final String type;
    private final String usage;
    private final String description;
    private final String contributor;
    private final String soundFileName;

    public VocabTerm(String phrase, String type, String usage, String description, String contributor, String soundFileName) {
        this.phrase = phrase;
        this.type = type;
        this.usage = usage;
        this.description = description;
        this.contributor = contributor;
        this.soundFileName = soundFileName;
    }

    public final String getContributor() {
        return this.contributor;
    }
    public final String getDescription() {
        return this.description;
    }
    public final String getPhrase() {
        return this.phrase;
    }
    public final String getSoundFileName() {
        return this.soundFileName;
    }
    public final String getType() {
        return this.type;
    }
    public final String getUsage() {
        return this.usage;
    }

    @Override
    public int hashCode() {
        // Hashes only the phrase to match equals; a null phrase throws a NullPointerException
        // here.
        return this.phrase.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VocabTerm)) {
            return false;
        }
        return Objects.equals(((VocabTerm) obj).phrase, this.phrase);
    }

    /**
     * Upper-cases the first character using the root locale, so the result does not change with
     * the device language; "arvo" becomes "Arvo". An empty phrase throws a
     * StringIndexOutOfBoundsException at substring(0, 1).
     */
    public final String capitalisePhrase() {
        String substring = this.phrase.substring(0, 1);
        String upperCase = substring.toUpperCase(Locale.ROOT);
        String remainder = this.phrase.substring(1, this.phrase.length());
        return String.format("%s%s", upperCase, remainder);
    }
}
