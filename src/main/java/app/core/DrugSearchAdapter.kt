/*
 * Shows drugs in a RecyclerView list, one row per item, and bolds the part of each name that
 * matches searchQuery. Rows are created once in onCreateViewHolder, which also wires the click,
 * and are filled in onBindViewHolder. DrugDiffCallback decides which rows change when a new list
 * is submitted.
 */
package app.core

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.ItemDrugSearchBinding
import java.util.Locale

open class DrugSearchAdapter : ListAdapter<Drug, RecyclerView.ViewHolder>(DrugDiffCallback) {

    var onItemClick: ((Drug) -> Unit)? = null
    /**
     * Read only when a row is bound, so assigning it does not rebind rows already on screen.
     */
    var searchQuery: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DrugViewHolder(ItemDrugSearchBinding.inflate(parent.layoutInflater, parent, false)).apply {
            binding.root.setOnClickListener {
                // The position is read at click time because holders are reused. NO_POSITION means
                // the row is leaving the list, so the click is dropped.
                val position = this.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(getItem(position))
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val drugViewHolder = viewHolder as DrugViewHolder
        val drug = getItem(position)
        val query = searchQuery

        with(drugViewHolder.binding) {
            // The match is found on lowercased copies, and its offsets are applied to the original
            // name. For "Paracetamol" and the query "CET", the index is 4, so characters 4 to 7
            // ("cet") are bolded.
            val startIndex = drug.displayName.lowercase(Locale.getDefault())
                .indexOf(query.lowercase(Locale.getDefault()))

            if (startIndex >= 0) {
                // highlight the matched part of the name in bold
                val builder = SpannableStringBuilder(drug.displayName)
                builder.setSpan(
                    CustomTypefaceSpan(ResourcesCompat.getFont(tvDrugSearchTitle.context, R.font.din_next_lt_arabic_bold)),
                    startIndex, startIndex + query.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvDrugSearchTitle.text = builder
            } else {
                tvDrugSearchTitle.text = drug.displayName
            }

        }


    }

    inner class DrugViewHolder(
        internal val binding: ItemDrugSearchBinding
    ) : RecyclerView.ViewHolder(binding.root)

    object DrugDiffCallback : DiffUtil.ItemCallback<Drug>() {
        /**
         * A matching id means the same row, and full equality then decides whether that row is
         * rebound.
         */
        override fun areItemsTheSame(oldItem: Drug, newItem: Drug) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Drug, newItem: Drug) = oldItem == newItem
    }
}
