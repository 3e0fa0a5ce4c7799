package generated;

/**
 * Build settings. A debug build uses the App Check debug provider.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
