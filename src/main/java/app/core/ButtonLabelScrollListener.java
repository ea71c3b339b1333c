/*
 * Keeps a button's label and the owner's current item in step with a scrolling RecyclerView. While
 * scrolling, it picks the edge item in the scroll direction and writes that item and its derived
 * label. When scrolling stops, it announces the button's text for accessibility.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class ButtonLabelScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerOwner owner;
    public final ScrollAdapter adapter;
    public final MaterialButton button;

    public ButtonLabelScrollListener(RecyclerOwner owner, ScrollAdapter adapter, MaterialButton button) {
        this.owner = owner;
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Announce the new label once scrolling has settled.
        if (newState == 0) {
            recyclerView.announceForAccessibility(this.button.getText());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A negative dx means scrolling toward the start, so the first visible item leads; dx of
        // 0, as in vertical scrolls or layout passes, uses the last visible item.
        int position = dx < 0
                ? this.owner.getLayoutManager().findFirstVisibleItemPosition()
                : this.owner.getLayoutManager().findLastVisibleItemPosition();
        this.owner.currentItem = this.adapter.itemAt(position);
        // The label comes from the config's start value offset by the adapter position, not from
        // the item read on the line above.
        this.button.setText(this.adapter.config.start.offset(position).label);
    }
}
