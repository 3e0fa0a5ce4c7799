package animations;

import android.view.View;

/**
 * Grows a view briefly and lets it settle back, to draw the eye to a changed value.
 */
public final class PulseAnimator {
    private PulseAnimator() {
    }

    public static void pulse(View view, float from, float to) {
        view.animate().scaleX(to).scaleY(to).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(from).scaleY(from).setDuration(150));
    }
}
