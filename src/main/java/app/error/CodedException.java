/*
 * Checked exception that pairs its message with an integer code, optionally chaining a cause
 * through Exception's constructor.
 */
package app.error;

import util.StringChecks;

public class CodedException extends Exception {
    /**
     * Fixed at construction; neither constructor checks its range, so zero and negative values are
     * stored as given.
     */
    private final int code;

    public CodedException(final String message, final int code) {
        super(StringChecks.requireNonEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    public CodedException(final String message, final int code, final Throwable cause) {
        super(StringChecks.requireNonEmpty(message, "Provided message must not be empty."), cause);
        this.code = code;
    }
}
