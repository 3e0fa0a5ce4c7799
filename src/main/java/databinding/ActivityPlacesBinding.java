/*
 * Inflates activity_places and keeps its back button and the RecyclerView. PlaceAdapter's rows go
 * into that RecyclerView. Each view is looked up once, when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/activity_places.xml.
 */
public final class ActivityPlacesBinding {
    private final View root;

    public final Button backButton;
    public final RecyclerView recyclerView;

    private ActivityPlacesBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityPlacesBinding inflate(LayoutInflater inflater) {
        return new ActivityPlacesBinding(inflater.inflate(R.layout.activity_places, null, false));
    }

    public View getRoot() {
        return root;
    }
}
