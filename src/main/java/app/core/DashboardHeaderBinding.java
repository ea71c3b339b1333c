/*
 * Gives callers the dashboard header's views as final fields. getRoot returns the root
 * FrameLayout.
 */
package app.core;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of layout layout_dashboard_header (logo, greeting and menu button of the dashboard). */
public final class DashboardHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout appBar;
    public final ImageButton btnMenu;
    public final ImageView imgLogo;
    /**
     * Container is a third FrameLayout, besides the root and appBar.
     */
    public final FrameLayout container;
    public final TextView txtName;

    /**
     * Three arguments share the FrameLayout type, so swapping rootView, appBar or container still
     * compiles and binds the wrong view.
     */
    public DashboardHeaderBinding(FrameLayout rootView, FrameLayout appBar, ImageButton btnMenu, ImageView imgLogo,
            FrameLayout container, TextView txtName) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnMenu = btnMenu;
        this.imgLogo = imgLogo;
        this.container = container;
        this.txtName = txtName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
