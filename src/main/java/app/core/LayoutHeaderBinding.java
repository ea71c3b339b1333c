package app.core;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

/** View binding of layout_header (the screen header holding the app bar). */
public final class LayoutHeaderBinding implements ViewBinding {
    public final View rootView;
    public final DotsLinearLayout appBar;

    public LayoutHeaderBinding(View rootView, DotsLinearLayout appBar) {
        this.rootView = rootView;
        this.appBar = appBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutHeaderBinding bind(View rootView) {
        DotsLinearLayout appBar = rootView.findViewById(R.id.app_bar);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_bar)));
        }
        return new LayoutHeaderBinding(rootView, appBar);
    }
}
