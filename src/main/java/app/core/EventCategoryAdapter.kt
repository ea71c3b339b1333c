package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.events.model.EventCategory
import com.fenrazo.practitioner.R

/**
 * The categories strip of the events screen. One category at a time is selected (highlighted);
 * tapping it again deselects it. Three categories fit the screen width.
 */
class EventCategoryAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: OnCategoryClickListener
) : ListAdapter<EventCategory, EventCategoryAdapter.CategoryViewHolder>(DIFF) {

    interface OnCategoryClickListener {
        /**
         * [value] is the tapped position and [position] the one selected before it (the tapped
         * one when none was), so the strip can scroll by their difference.
         */
        fun onCategoryClick(itemView: View, position: Int, value: Int, category: EventCategory)

        /** The selected category was tapped again: no category filter any more. */
        fun onEventsScrolled(itemView: View, position: Int, value: Int)
    }

    var screenWidth = 0
    var spacingSmall = 0
    var spacingLarge = 0

    var selectedPosition = RecyclerView.NO_POSITION

    fun onCategorySelected(itemView: View, position: Int, category: EventCategory) {
        val previous = selectedPosition
        select(position)
        listener.onCategoryClick(itemView, if (previous == RecyclerView.NO_POSITION) position else previous, position, category)
    }

    fun onCategoryDeselected(itemView: View, position: Int) {
        select(RecyclerView.NO_POSITION)
        listener.onEventsScrolled(itemView, position, position)
    }

    /** Highlights the category at [position] (none for NO_POSITION) without telling the listener. */
    fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: EventCategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_event_category, parent, false
        )
        binding.lifecycleOwner = lifecycleOwner
        return CategoryViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.binding.setCategory(category)
        holder.binding.executePendingBindings()
        holder.itemView.isSelected = position == selectedPosition
        if (screenWidth > 0) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.width = (screenWidth - 2 * spacingLarge) / 3 - 2 * spacingSmall
            params.marginStart = if (position == 0) spacingLarge else spacingSmall
            params.marginEnd = if (position == itemCount - 1) spacingLarge else spacingSmall
            holder.itemView.layoutParams = params
        }
        holder.itemView.setOnClick(CategoryClickAction(holder, category))
    }

    class CategoryViewHolder(
        val binding: EventCategoryBinding,
        @JvmField val adapter: EventCategoryAdapter
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<EventCategory>() {
            override fun areItemsTheSame(oldItem: EventCategory, newItem: EventCategory) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EventCategory, newItem: EventCategory) = oldItem == newItem
        }
    }
}
