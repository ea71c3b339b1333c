/*
 * Adapter of the issued prescriptions list. Each row is inflated through data binding. On bind, a
 * row gets the shared view model, its prescription from the current list, and a click listener
 * that carries the callback. PrescriptionDiffCallback decides which rows changed.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel
import com.fenrazo.practitioner.R

/**
 * Rows of the issued prescriptions list (item_issued_prescription); a tap hands the row's
 * prescription to [callback].
 */
class IssuedPrescriptionsAdapter(
    val viewModel: IssuedPrescriptionsViewModel,
    val callback: (Prescription) -> Unit
) : BaseDiffListAdapter<Prescription, IssuedPrescriptionsAdapter.ViewHolder>(PrescriptionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_issued_prescription, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.setViewModel(viewModel)
        holder.binding.setPrescription(item)
        // A new listener is set on every bind, so a recycled row reports the prescription it now
        // shows, not an earlier one.
        holder.itemView.setOnClick(IssuedPrescriptionClickListener(holder, viewModel, item, callback))
    }

    class ViewHolder(val binding: ItemPrescriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
