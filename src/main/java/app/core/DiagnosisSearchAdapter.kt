/*
 * Holds the current search results in a plain list. setItems replaces the whole list and redraws
 * every row, and tapping a row passes its item to listener.
 */
package app.core

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel
import com.fenrazo.practitioner.databinding.ItemDiagnosisSearchBinding

/**
 * Diagnosis search results; tapping one hands it to [listener].
 */
class DiagnosisSearchAdapter(
    private val viewModel: DiagnosisSearchViewModel,
    private val listener: (DiagnosisItem) -> Unit
) : RecyclerView.Adapter<DiagnosisSearchAdapter.ViewHolder>() {

    private var items: List<DiagnosisItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DiagnosisItem>?) {
        // A null list clears the results instead of failing.
        items = list.orEmpty()
        // There is no diffing, so a full redraw is the only way the new list reaches the screen.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDiagnosisSearchBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvDiagnosisName.text = item.name
        holder.binding.tvDiagnosisCode.text = item.code
        // The click handler captures the item bound now. When a recycled row is rebound, it
        // reports its new item.
        holder.binding.root.setOnClick { listener(item) }
    }

    class ViewHolder(val binding: ItemDiagnosisSearchBinding) : RecyclerView.ViewHolder(binding.root)
}
