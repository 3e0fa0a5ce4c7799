/*
 * Converts dp to pixels by the screen density, rounding to the nearest; 16 dp at density 2.625
 * gives 42.
 */
package utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
