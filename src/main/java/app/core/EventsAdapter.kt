/*
 * The ListAdapter diffs each submitted list with DIFF off the main thread and updates only the
 * changed rows. Each row's binding gets its event, binds at once and passes taps to the listener.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.events.model.EventItem
import com.fenrazo.practitioner.R

/** The events list: name, dates and place of each event; a tap opens its details. */
class EventsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: OnEventClickListener
) : ListAdapter<EventItem, EventsAdapter.EventViewHolder>(DIFF) {

    interface OnEventClickListener {
        fun onEventClick(position: Int, event: EventItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding: BaseEventItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_event, parent, false
        )
        binding.lifecycleOwner = lifecycleOwner
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = getItem(position)
        // executePendingBindings applies the new event immediately, so a recycled row does not
        // briefly show the previous event.
        holder.binding.setEventItem(event)
        holder.binding.executePendingBindings()
        // bindingAdapterPosition is read when the row is tapped, not when it is bound, so the
        // listener gets the row's current place after items are inserted or removed.
        holder.itemView.setOnClick { listener.onEventClick(holder.bindingAdapterPosition, event) }
    }

    class EventViewHolder(val binding: BaseEventItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<EventItem>() {
            override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem) = oldItem == newItem
        }
    }
}
