/*
 * Backs a RecyclerView adapter with an AsyncListDiffer that diffs each submitted list off the main
 * thread and sends the row changes to this adapter.
 */
package app.core;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter whose rows are the current list of an AsyncListDiffer.
 */
public abstract class BaseDiffListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer<T> differ;

    public BaseDiffListAdapter(DiffUtil.ItemCallback<T> callback) {
        this.differ = new AsyncListDiffer<>(this, callback);
    }

    @Override
    public int getItemCount() {
        // The count follows the differ's current list, which changes only after a submitted list's
        // diff has been applied.
        return differ.getCurrentList().size();
    }

    public List<T> getCurrentList() {
        return differ.getCurrentList();
    }

    public void submitList(List<T> list) {
        differ.submitList(list);
    }
}
