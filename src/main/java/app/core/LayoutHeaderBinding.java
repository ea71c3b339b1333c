/*
 * View binding of the header app bar. bind looks up the back, title, share and menu buttons inside
 * the given root, and fails with the missing view's resource name if any of them is absent. The
 * root doubles as appBar, so both fields hold the same DotsLinearLayout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout/layout_header.xml: the app bar included as layout_header_app (or without an id, as app_bar).
 * Its back button and title are the ones setUpToolbar fills.
 */
public final class LayoutHeaderBinding implements ViewBinding {
    private final DotsLinearLayout rootView;
    public final DotsLinearLayout appBar;
    public final ImageButton btnBack;
    public final TextView tvTitle;
    public final ImageButton btnShare;
    public final ImageButton btnMenu;

    public LayoutHeaderBinding(DotsLinearLayout rootView, DotsLinearLayout appBar, ImageButton btnBack, TextView tvTitle, ImageButton btnShare, ImageButton btnMenu) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.btnShare = btnShare;
        this.btnMenu = btnMenu;
    }

    @Override
    public DotsLinearLayout getRoot() {
        return rootView;
    }

    public static LayoutHeaderBinding bind(View rootView) {
        // id always holds the id currently being looked up, so the catch can name the exact view
        // whose lookup failed.
        int id = 0;
        try {
            // The back button and the title are found under the toolbar ids btnToolbarBack and
            // tvToolbarTitle, not under the names of their fields.
            id = R.id.btnToolbarBack;
            ImageButton btnBack = rootView.findViewById(id);
            // Each missing view throws into the catch below, which rethrows with a message naming
            // that view. For example, with no tvToolbarTitle, the message ends in that id's
            // resource name.
            if (btnBack == null) throw new NullPointerException();
            id = R.id.tvToolbarTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) throw new NullPointerException();
            id = R.id.btnShare;
            ImageButton btnShare = rootView.findViewById(id);
            if (btnShare == null) throw new NullPointerException();
            id = R.id.btnMenu;
            ImageButton btnMenu = rootView.findViewById(id);
            if (btnMenu == null) throw new NullPointerException();
            // A root that is not a DotsLinearLayout fails here with ClassCastException, which the
            // catch does not turn into a named message.
            return new LayoutHeaderBinding((DotsLinearLayout) rootView, (DotsLinearLayout) rootView, btnBack, tvTitle, btnShare, btnMenu);
        } catch (NullPointerException e) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }
}
