/*
 * Turns a list of Membership objects into item_membership rows. The diff callback given to the
 * base adapter decides which rows changed when a new list arrives. Each bind hands the row both
 * the shared view model and its own membership, so the layout reads its data and reaches the view
 * model through one binding.
 */
package com.fenrazo.anat.ui.profile.membership;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseDiffListAdapter;
import app.core.ItemMembershipBinding;

import com.fenrazo.anat.domain.practitioner.model.Membership;
import com.fenrazo.practitioner.R;

/**
 * The membership list: one item_membership row per membership, each bound to the view model so
 * its buttons can ask to edit or remove it.
 */
public final class MembershipAdapter extends BaseDiffListAdapter<Membership, MembershipAdapter.MembershipViewHolder> {
    public final MembershipViewModel viewModel;

    public MembershipAdapter(MembershipViewModel viewModel) {
        super(new MembershipDiffCallback());
        this.viewModel = viewModel;
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself; passing parent
        // still gives the row layout params from it.
        ItemMembershipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_membership, parent, false);
        return new MembershipViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MembershipViewHolder holder, int position) {
        // Both variables are set on every bind because a recycled row still holds the previous
        // membership; executePendingBindings then applies them now rather than on the next frame,
        // so a row never shows stale data while scrolling.
        holder.binding.setViewModel(viewModel);
        holder.binding.setMembership(differ.getCurrentList().get(position));
        holder.binding.executePendingBindings();
    }

    public static final class MembershipViewHolder extends RecyclerView.ViewHolder {
        public final ItemMembershipBinding binding;

        public MembershipViewHolder(ItemMembershipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Memberships are the same item when their ids match, and unchanged when they are equal. */
    public static final class MembershipDiffCallback extends DiffUtil.ItemCallback<Membership> {
        @Override
        public boolean areItemsTheSame(Membership oldItem, Membership newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Membership oldItem, Membership newItem) {
            return oldItem.equals(newItem);
        }
    }
}
