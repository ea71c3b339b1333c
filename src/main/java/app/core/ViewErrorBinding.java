/*
 * Wraps the error panel: bind finds llErrorLayout inside a given view and keeps both, and getRoot
 * returns the view given to bind.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fenrazo.practitioner.R;

/** View binding of layout view_error: the "something went wrong, tap to retry" panel (llErrorLayout). */
public final class ViewErrorBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout llErrorLayout;

    public ViewErrorBinding(View rootView, LinearLayout llErrorLayout) {
        this.rootView = rootView;
        this.llErrorLayout = llErrorLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewErrorBinding bind(View view) {
        LinearLayout llErrorLayout = view.findViewById(R.id.llErrorLayout);
        if (llErrorLayout == null) {
            // A layout without llErrorLayout fails at once, naming the missing id by its resource
            // name, rather than leaving a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llErrorLayout)));
        }
        return new ViewErrorBinding(view, llErrorLayout);
    }
}
