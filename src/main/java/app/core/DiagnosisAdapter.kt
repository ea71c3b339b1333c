/*
 * Shows a list of DiagnosisItem through ListAdapter, which compares each submitted list with
 * DiagnosisDiffCallback and updates only the rows that changed. A remove tap reports the row's
 * position to onRemove; changing the list is left to the caller.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.practitioner.databinding.ItemPrescriptionDiagnosisBinding

/**
 * The diagnoses of the prescription, each with its remove button when removing it is allowed.
 */
class DiagnosisAdapter(private val onRemove: (Int) -> Unit) :
    ListAdapter<DiagnosisItem, DiagnosisAdapter.ViewHolder>(DiagnosisDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemPrescriptionDiagnosisBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            tvDiagnosisName.text = item.name
            tvDiagnosisCode.text = item.code
            // GONE rather than INVISIBLE, so the row takes no space for the button when removing
            // is not allowed.
            btnRemove.visibility = if (item.isRemoveItemEnabled) View.VISIBLE else View.GONE
            btnRemove.setOnClick {
                // The position is read at tap time and not captured at bind time, because rows can
                // move after binding. NO_POSITION, seen while a row is being removed, drops the
                // tap.
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) onRemove(current)
            }
        }
    }

    class ViewHolder(val binding: ItemPrescriptionDiagnosisBinding) : RecyclerView.ViewHolder(binding.root)

    object DiagnosisDiffCallback : DiffUtil.ItemCallback<DiagnosisItem>() {
        /**
         * Rows match by code. An item whose code changes is treated as one removal plus one
         * insertion.
         */
        override fun areItemsTheSame(oldItem: DiagnosisItem, newItem: DiagnosisItem) = oldItem.code == newItem.code
        /**
         * isRemoveItemEnabled is compared apart from equals, so turning it on or off rebinds the
         * row and shows or hides the button.
         */
        override fun areContentsTheSame(oldItem: DiagnosisItem, newItem: DiagnosisItem) =
            oldItem == newItem && oldItem.isRemoveItemEnabled == newItem.isRemoveItemEnabled
    }
}
