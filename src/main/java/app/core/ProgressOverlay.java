/*
 * Shows and hides one full-screen FrameLayout laid over the activity's content view. The overlay
 * is built on the first showLoading and reused after that. Whether loading is showing depends only
 * on whether the overlay is attached to a parent.
 */
package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading indicator of one activity: a progress spinner over the activity's content that also
 * blocks touches; dimmed shows a translucent dark background behind it.
 */
public final class ProgressOverlay {
    private final Activity activity;
    private FrameLayout overlay;

    public ProgressOverlay(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(boolean dimmed) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // If the activity has no content view to find, nothing is shown and isLoading stays false.
        if (content == null) {
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(activity);
            // Being clickable and focusable lets the overlay take the touches, so views beneath
            // can't be pressed while it shows.
            overlay.setClickable(true);
            overlay.setFocusable(true);
            ProgressBar progressBar = new ProgressBar(activity);
            overlay.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // The colour is set again on each call, so an overlay already showing can switch between
        // dimmed (alpha 0x66, about 40% black) and clear.
        overlay.setBackgroundColor(dimmed ? Color.argb(0x66, 0, 0, 0) : Color.TRANSPARENT);
        // The parent check means repeated showLoading calls add the view only once.
        if (overlay.getParent() == null) {
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Hiding detaches the view instead of making it invisible, and the built overlay is kept
        // for the next show.
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public boolean isLoading() {
        return overlay != null && overlay.getParent() != null;
    }
}
