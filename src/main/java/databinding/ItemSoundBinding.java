/*
 * Wraps one included item_sound row. It looks up the image, description and play button only
 * inside the given root, so rows that share ids stay apart. The row's root itself is not kept.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/item_sound.xml, included once for each sound.
 */
public final class ItemSoundBinding {
    public final ImageView soundImg;
    public final TextView soundDescription;
    public final ImageView btnPlay;

    private ItemSoundBinding(View root) {
        soundImg = root.findViewById(R.id.soundImg);
        soundDescription = root.findViewById(R.id.soundDescription);
        btnPlay = root.findViewById(R.id.btnPlay);
    }

    public static ItemSoundBinding bind(View root) {
        return new ItemSoundBinding(root);
    }
}
