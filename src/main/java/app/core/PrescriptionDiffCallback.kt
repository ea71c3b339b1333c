package app.core

import androidx.recyclerview.widget.DiffUtil
import com.fenrazo.anat.domain.prescription.model.Prescription

/** Rows of the prescription lists: the same prescription id is the same row. */
class PrescriptionDiffCallback : DiffUtil.ItemCallback<Prescription>() {
    override fun areItemsTheSame(oldItem: Prescription, newItem: Prescription): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Prescription, newItem: Prescription): Boolean = oldItem == newItem
}
