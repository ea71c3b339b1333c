/*
 * Shows a list of order sentences in which a null entry is drawn as a loading row, and lets the
 * user tick sentences. Ticks survive new list submissions through selectedItems: submitList copies
 * each incoming sentence's flag from the entry with the same id, and a row tap updates both the
 * sentence's isChecked and selectedItems. After a tap, checkedItems goes to
 * onSuccessiveCheckedChange.
 */
package app.core

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.databinding.ItemPrescriptionOrderSentenceBinding

class PrescriptionOrderSentenceAdapter(
  var selectedItems: MutableList<OrderSentence> = mutableListOf(),
  val onSuccessiveCheckedChange: (items: List<OrderSentence>) -> Unit
) : BaseDiffListAdapter<OrderSentence?, RecyclerView.ViewHolder>(OrderSentenceDiffCallback()) {

  class OrderSentenceDiffCallback : DiffUtil.ItemCallback<OrderSentence?>() {
    override fun areItemsTheSame(oldItem: OrderSentence, newItem: OrderSentence): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: OrderSentence, newItem: OrderSentence): Boolean {
      return oldItem == newItem
    }
  }

  override fun getItemCount(): Int = currentList.size

  // 1 for the loading row, 0 for an order sentence
  override fun getItemViewType(position: Int): Int {
    return if (currentList[position].isNull()) 1 else 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is LoadingViewHolder) return

    val item = currentList[position]

    (holder as ItemViewHolder).binding.apply {
      orderSentenceName.text = item?.name
      orderSentenceDrugName.text = item?.displayName
      checkbox.isChecked = item?.isChecked ?: false
      root.setOnClick {
        // The row's sentence as the list holds it now: a row the differ kept without rebinding
        // (same sentence in a newly loaded page) still carries the sentence it was bound with.
        val item = currentList.getOrNull(holder.bindingAdapterPosition) ?: item
        checkbox.isChecked = !checkbox.isChecked
        if (checkbox.isChecked) {
          // The contains check keeps selectedItems from holding the same sentence twice when a row
          // is ticked again.
          if (!selectedItems.contains(item)) selectedItems.add(item!!)
        } else {
          selectedItems.remove(item)
        }
        item?.isChecked = checkbox.isChecked
        // The row is found by looking the sentence up in currentList, and rebinding it redraws the
        // checkbox from item.isChecked.
        notifyItemChanged(currentList.indexOf(item))
        // checkedItems is rebuilt from the flags in currentList, not from selectedItems, so the
        // callback only sees ticked sentences in the shown list.
        onSuccessiveCheckedChange(checkedItems)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        val binding =
          ItemPrescriptionOrderSentenceBinding.inflate(parent.layoutInflater, parent, false)
        ItemViewHolder(binding)
      }
      else -> {
        // Only a null entry yields view type 1, so loading rows land here.
        val binding = ItemLoadingBinding.inflate(parent.layoutInflater, parent, false)
        LoadingViewHolder(binding)
      }
    }
  }

  override fun submitList(list: List<OrderSentence?>?) {
    synchronized(list ?: return) {
      list.forEach { item ->
        item?.apply {
          // A sentence whose id has no match in selectedItems is reset to unchecked. For example,
          // a sentence that was unticked and then reloaded in a new page shows a clear box.
          this.isChecked = selectedItems.find { it.id == id }?.isChecked ?: false
        }
      }
      // The copy means later changes to the caller's list do not alter what the differ compares.
      super.submitList(list.toList())
    }
  }

  /**
   * @return selected items of this list
   */
  val checkedItems: List<OrderSentence>
    get() {
    // Loading rows are null and never pass the filter, so mapNotNull only narrows the type.
    val result = currentList
      .filter { it?.isChecked == true }
      .mapNotNull { it }
    return result.toList()
  }

  class LoadingViewHolder(binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
  class ItemViewHolder(val binding: ItemPrescriptionOrderSentenceBinding) : RecyclerView.ViewHolder(binding.root)
}
