/*
 * Shows order sentences in a list that the base adapter's differ updates through DiffCallback:
 * rows match by id and are redrawn only when the items are not equal. Each row shows the sentence
 * name and its displayName, and a tap passes the row's current position and item to the Listener.
 */
package com.fenrazo.anat.ui.services.prescription.ordersentence.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseDiffListAdapter
import app.core.OrderSentenceListViewModel
import app.core.layoutInflater
import app.core.setOnClick
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.databinding.ItemOrderSentenceListBinding

/**
 * The practitioner's order sentences: name and drug; tapping a row goes to [listener].
 */
class OrderSentenceListAdapter(
    private val viewModel: OrderSentenceListViewModel,
    private val listener: Listener
) : BaseDiffListAdapter<OrderSentence, OrderSentenceListAdapter.ViewHolder>(DiffCallback) {

    interface Listener {
        fun onOrderSentenceClicked(position: Int, orderSentence: OrderSentence)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemOrderSentenceListBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.binding.tvOrderSentenceName.text = item.name
        holder.binding.tvOrderSentenceDrugName.text = item.displayName
        holder.binding.root.setOnClick {
            // The position is read when the click happens, not captured at bind time, because rows
            // can move after binding without being rebound. NO_POSITION, for example while the row
            // is being removed, drops the click.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener.onOrderSentenceClicked(current, differ.currentList[current])
            }
        }
    }

    class ViewHolder(val binding: ItemOrderSentenceListBinding) : RecyclerView.ViewHolder(binding.root)

    object DiffCallback : DiffUtil.ItemCallback<OrderSentence>() {
        /**
         * Two entries with the same id count as one row even if other fields differ;
         * areContentsTheSame then decides whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: OrderSentence, newItem: OrderSentence) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: OrderSentence, newItem: OrderSentence) = oldItem == newItem
    }
}
