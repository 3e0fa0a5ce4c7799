package util;

public final class StringChecks {
    private StringChecks() {
    }

    /** Returns the value, or throws IllegalArgumentException with the message when it is null or empty. */
    public static String requireNonEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
