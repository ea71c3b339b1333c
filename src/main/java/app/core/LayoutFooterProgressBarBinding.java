package app.core;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/** View binding of layout_footer_progress_bar (the loading row under a list). */
public final class LayoutFooterProgressBarBinding implements ViewBinding {
    public final ProgressBar rootView;

    public LayoutFooterProgressBarBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }
}
