package app.core;

import androidx.recyclerview.widget.DiffUtil;

import com.fenrazo.anat.domain.practitioner.model.Publication;

/** Publications are the same item when their ids match, and unchanged when they are equal. */
public final class PublicationDiffCallback extends DiffUtil.ItemCallback<Publication> {
    @Override
    public boolean areItemsTheSame(Publication oldItem, Publication newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(Publication oldItem, Publication newItem) {
        return oldItem.equals(newItem);
    }
}
