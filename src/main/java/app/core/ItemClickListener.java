package app.core;

import android.view.View;

/**
 * Click listener of a data-binding row: hands its source id and the clicked view to the binding.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Callback callback;
    public final int sourceId;

    public ItemClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
