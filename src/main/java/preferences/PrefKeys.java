package preferences;

/**
 * Keys in the "notificationPrefs" shared preferences.
 */
public final class PrefKeys {
    /** The install id, a UUID made once and sent with the push token. */
    public static final String USER_ID = "userId";

    private PrefKeys() {
    }
}
