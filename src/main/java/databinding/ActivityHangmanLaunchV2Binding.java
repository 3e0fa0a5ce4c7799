/*
 * Inflates activity_hangman_launch_v2 and looks up its three buttons and two text views once, in
 * the constructor, so screens use the fields and never search the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/activity_hangman_launch_v2.xml.
 */
public final class ActivityHangmanLaunchV2Binding {
    private final View root;

    public final Button playButton;
    public final Button backButton;
    public final Button gamesButton;
    public final TextView scoreText;
    public final TextView rankText;

    private ActivityHangmanLaunchV2Binding(View root) {
        this.root = root;
        // findViewById returns null when the layout has no view with that id, and the field is
        // then null.
        playButton = root.findViewById(R.id.playButton);
        backButton = root.findViewById(R.id.backButton);
        gamesButton = root.findViewById(R.id.gamesButton);
        scoreText = root.findViewById(R.id.scoreText);
        rankText = root.findViewById(R.id.rankText);
    }

    public static ActivityHangmanLaunchV2Binding inflate(LayoutInflater inflater) {
        return new ActivityHangmanLaunchV2Binding(inflater.inflate(R.layout.activity_hangman_launch_v2, null, false));
    }

    public View getRoot() {
        return root;
    }
}
