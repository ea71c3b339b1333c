package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.domain.practitioner.model.Publication;
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel;
import com.fenrazo.practitioner.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * <code>PublicationsAdapter</code> for <code>RecyclerView</code> widget built on
 * the diff-based {@link BaseDiffListAdapter}
 */
public final class PublicationsAdapter extends BaseDiffListAdapter {

    /**
     * The {@link PublicationsViewModel} instance bound to every item
     */
    public final PublicationsViewModel viewModel;

    /**
     * Constructs <code>PublicationsAdapter</code> instance with reference to {@link PublicationsViewModel} instance
     *
     * @param viewModel {@link PublicationsViewModel} instance
     */
    public PublicationsAdapter(PublicationsViewModel viewModel) {
        // The diff callback goes to the base constructor first. The null check on viewModel can
        // only follow the super call.
        super(new PublicationDiffCallback());
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    /**
     * Binds the {@link PublicationsViewModel} and the {@link Publication} at the given position
     * to the <code>PublicationViewHolder</code>
     *
     * @param holder   <code>PublicationViewHolder</code> reference
     * @param position the position index value
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PublicationViewHolder viewHolder = (PublicationViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        PublicationsViewModel viewModel = this.viewModel;
        // Reads the differ's current list. position must lie within it.
        Object item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        Publication publication = (Publication) item;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(publication, "item");
        PublicationItemBinding publicationItemBinding = viewHolder.binding;
        // The view model and the item are set on every bind, because holders are reused across
        // positions.
        publicationItemBinding.setViewModel(viewModel);
        publicationItemBinding.setPublication(publication);
    }

    /**
     * Creates a <code>PublicationViewHolder</code> with an inflated <code>item_publication</code> layout
     *
     * @param parent   <code>ViewGroup</code> reference as parent view
     * @param viewType view type in <code>RecyclerView</code> widget
     * @return <code>RecyclerView.ViewHolder</code> reference
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the item view itself.
        PublicationItemBinding publicationItemBinding = DataBindingUtil.inflate(from, R.layout.item_publication, parent, false);
        Intrinsics.checkNotNullExpressionValue(publicationItemBinding, "ItemPublicationBinding.i\u2026          false\n        )");
        // Each holder owns one binding, which is reused for every item it shows.
        return new PublicationViewHolder(publicationItemBinding);
    }

    /**
     * <code>PublicationViewHolder</code> holding the {@link PublicationItemBinding} of one item
     */
    public static final class PublicationViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds a reference to {@link PublicationItemBinding} instance
         */
        public final PublicationItemBinding binding;

        /**
         * Instantiates <code>PublicationViewHolder</code> with reference to {@link PublicationItemBinding} instance
         *
         * @param binding {@link PublicationItemBinding} instance
         */
        public PublicationViewHolder(PublicationItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
