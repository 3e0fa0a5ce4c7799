/*
 * Inflates buy_activity without a parent and keeps its root and the view with the container id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import telrinor.noni.com.telrinor.R;

/**
 * View binding of layout/buy_activity.xml.
 */
public final class BuyActivityBinding {
    private final View root;

    public final View container;

    private BuyActivityBinding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
    }

    public static BuyActivityBinding inflate(LayoutInflater inflater) {
        return new BuyActivityBinding(inflater.inflate(R.layout.buy_activity, null, false));
    }

    public View getRoot() {
        return root;
    }
}
