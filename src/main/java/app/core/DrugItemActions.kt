package app.core

import android.view.View
import com.fenrazo.anat.domain.drugs.model.Drug

/** A selected drug's row was tapped: the drug goes to the adapter's click action. */
class DrugItemClickAction(
    private val holder: SelectedDrugsAdapter.SelectedDrugViewHolder,
    private val drug: Drug
) : (View) -> Unit {
    override fun invoke(view: View) {
        (holder.bindingAdapter as SelectedDrugsAdapter).onClickItem.invoke(drug)
    }
}

/** A selected drug's remove button was tapped: the row's current position goes to the remove action. */
class DrugItemRemoveAction(
    private val holder: SelectedDrugsAdapter.SelectedDrugViewHolder,
    private val drug: Drug
) : (View) -> Unit {
    override fun invoke(view: View) {
        val position = holder.adapterPosition
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) (holder.bindingAdapter as SelectedDrugsAdapter).onRemoveItem.invoke(position)
    }
}
