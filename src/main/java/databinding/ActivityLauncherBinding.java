/*
 * Inflates activity_launcher with no parent and keeps its root along with the progress bar. The
 * launcher screen shows or hides the bar while content loads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/activity_launcher.xml.
 */
public final class ActivityLauncherBinding {
    private final View root;

    public final ProgressBar loadingIndicator;

    private ActivityLauncherBinding(View root) {
        this.root = root;
        loadingIndicator = root.findViewById(R.id.loadingIndicator);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        return new ActivityLauncherBinding(inflater.inflate(R.layout.activity_launcher, null, false));
    }

    public View getRoot() {
        return root;
    }
}
