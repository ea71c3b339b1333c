/*
 * Shows allergies as checkboxes, where a null entry in the list stands for a loading row, and
 * keeps a selection that outlasts list replacements. selectedItemsBefore holds the chosen items
 * between submitList calls. submitList restores each incoming item's flag from it, and each click
 * updates the row's flag and that list before doOnItemChange receives allSelectedItems. The entry
 * with id ITEM_NO_ALLERGY_SELECTED_ID acts as "none": it is checked when nothing is stored,
 * choosing it clears every other choice, and choosing any other item unchecks it.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.fenrazo.anat.common.ConstantsKt.ITEM_NO_ALLERGY_SELECTED_ID
import com.fenrazo.anat.domain.prescription.model.Allergy

class AllergyListAdapter (
    private var selectedItemsBefore: MutableList<Allergy>,
    private val doOnItemChange: (List<Allergy>) -> Unit
) : BaseDiffListAdapter<Allergy, ViewHolder>(AllergyDiffCallback()) {

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * Null entries, such as the one appended by addLoadingItem, get the loading layout, and every
     * non-null item gets a checkbox row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position] == null) {
            LOADING
        } else {
            ITEM
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            return
        }

        val item = currentList[position]
        holder as AllergyViewHolder
        val checkBox: MaterialCheckBox = holder.binding.cbName
        checkBox.text = item?.name?.trim()
        checkBox.isChecked = item?.isChecked ?: false
        // When an item was stored in an earlier selection, binding sets its model flag again and
        // unchecks the "none" entry, so a saved selection outweighs the "none" default.
        if (selectedItemsBefore.firstOrNull { it.id == item.id } != null) {
            item.isChecked = true
            findNoneAllergy()?.isChecked = false
        }

        checkBox.setOnClick {
            val isSelected = checkBox.isChecked
            // Tapping "none" wipes every other choice through clearSelection, and its own flag is
            // then set to the new checkbox state below.
            if (item == findNoneAllergy()) {
                clearSelection()
            } else {
                findNoneAllergy()?.isChecked = false
                // A newly checked item that is not yet stored is added to the kept selection, and
                // in every other case it is removed from it.
                if (isSelected && !selectedItemsBefore.contains(item)) {
                    selectedItemsBefore.add(item!!)
                } else {
                    selectedItemsBefore.remove(item)
                }
            }
            item?.isChecked = isSelected
            // All rows are redrawn because the "none" row may have changed along with the tapped
            // one.
            notifyDataSetChanged()
            doOnItemChange(allSelectedItems())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM) {
            AllergyViewHolder(
                ItemAllergyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LoadingViewHolder(
                ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * A null list is ignored. Every item's flag is rewritten from the stored selection, and is
     * false when the item is not stored. "None" is checked only when nothing is stored. The differ
     * then gets a copy, so later changes to the caller's list do not alter the rows shown.
     */
    override fun submitList(list: MutableList<Allergy>?) {
        synchronized(list ?: return) {
            list.forEach {
                it?.isChecked = selectedItemsBefore.firstOrNull { selected ->
                    selected.id == it?.id
                }?.isChecked ?: false
                if (it?.id == ITEM_NO_ALLERGY_SELECTED_ID && selectedItemsBefore.isEmpty()) {
                    it.isChecked = true
                }
            }
            differ.submitList(list.toList())
        }
    }

    internal class LoadingViewHolder(binding: ItemLoadingBinding) : ViewHolder(binding.root)

    internal class AllergyViewHolder(val binding: ItemAllergyBinding) : ViewHolder(binding.root)

    /**
     * Afterwards allSelectedItems is empty, since no shown row is checked and nothing is stored,
     * so listeners receive an empty list.
     */
    fun clearSelection() {
        currentList.forEach { it?.isChecked = false }
        selectedItemsBefore.clear()
        doOnItemChange(allSelectedItems())
        notifyDataSetChanged()
    }

    /**
     * The checked rows shown now (the id -100 entry first when checked), then the selected items
     * of pages not shown. Null loading rows are dropped; an id appears once.
     */
    fun allSelectedItems(): List<Allergy> {
        return (currentList.filter { it?.isChecked ?: false } + selectedItemsBefore)
            .mapNotNull { it }
            .distinctBy { it.id }
    }

    /** Replaces the rows with a page set built by the view model. */
    fun setItems(list: List<Allergy>) = submitList(list.toMutableList())

    /**
     * Null when no such row is present, for example while only the loading row is shown.
     */
    fun findNoneAllergy() = currentList.firstOrNull { it?.id == ITEM_NO_ALLERGY_SELECTED_ID }

    /**
     * Rows are matched by id, and a row is redrawn when equals reports a difference.
     */
    private class AllergyDiffCallback : DiffUtil.ItemCallback<Allergy>() {
        override fun areItemsTheSame(oldItem: Allergy, newItem: Allergy): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Allergy, newItem: Allergy): Boolean {
            return oldItem == newItem
        }
    }
}

/**
 * Shows (or removes) the loading row at the end of the list: a null entry, drawn as
 * item_loading.
 */
fun AllergyListAdapter.addLoadingItem(show: Boolean) {
    // Any null rows are removed first, so at most one loading row exists and it always sits last.
    val rows: MutableList<Allergy?> = currentList.filterNotNull().toMutableList()
    if (show) rows.add(null)
    // The cast is unchecked because the list holds a null typed as Allergy, which getItemViewType
    // turns into the loading row.
    @Suppress("UNCHECKED_CAST")
    differ.submitList(rows as List<Allergy>)
}
