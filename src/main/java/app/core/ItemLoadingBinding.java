/*
 * View binding of the loading row, whose whole layout is a single ProgressBar. inflate creates the
 * view and bind wraps the root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout/item_loading.xml
 */
public final class ItemLoadingBinding implements ViewBinding {
    private final ProgressBar rootView;

    public ItemLoadingBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static ItemLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row itself is returned; addView attaches it only when the
        // caller asks.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemLoadingBinding bind(View rootView) {
        int id = 0;
        try {
            // Nothing is looked up, only cast. A root that is not a ProgressBar throws
            // ClassCastException past this catch.
            return new ItemLoadingBinding((ProgressBar) rootView);
        } catch (NullPointerException e) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }
}
