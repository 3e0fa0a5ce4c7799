/*
 * Inflates activity_sounds and binds a back button plus six rows. Each row is an included
 * item_sound layout, wrapped in an ItemSoundBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/activity_sounds.xml.
 */
public final class ActivitySoundsBinding {
    private final View root;

    public final Button btnBack;
    public final ItemSoundBinding txtEdwardesLake1;
    public final ItemSoundBinding txtEdwardesLake2;
    public final ItemSoundBinding txtPlentyGorge;
    public final ItemSoundBinding txtPlentyGorgeWetlands;
    public final ItemSoundBinding txtKookaFam;
    public final ItemSoundBinding txtMagpiesAndKooka;

    private ActivitySoundsBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        // Each include is found by its own id first, and ItemSoundBinding then searches only
        // inside it. Every row repeats the same child ids, and this is what tells their image,
        // description and play button apart. A missing include id leaves bind searching a null
        // view, which throws.
        txtEdwardesLake1 = ItemSoundBinding.bind(root.findViewById(R.id.txtEdwardesLake1));
        txtEdwardesLake2 = ItemSoundBinding.bind(root.findViewById(R.id.txtEdwardesLake2));
        txtPlentyGorge = ItemSoundBinding.bind(root.findViewById(R.id.txtPlentyGorge));
        txtPlentyGorgeWetlands = ItemSoundBinding.bind(root.findViewById(R.id.txtPlentyGorgeWetlands));
        txtKookaFam = ItemSoundBinding.bind(root.findViewById(R.id.txtKookaFam));
        txtMagpiesAndKooka = ItemSoundBinding.bind(root.findViewById(R.id.txtMagpiesAndKooka));
    }

    public static ActivitySoundsBinding inflate(LayoutInflater inflater) {
        return new ActivitySoundsBinding(inflater.inflate(R.layout.activity_sounds, null, false));
    }

    public View getRoot() {
        return root;
    }
}
