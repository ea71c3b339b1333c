/*
 * List adapter for the drugs already chosen on a prescription, diffed with the shared drug diff
 * callback. Each row binds its Drug to a data-binding layout. The row and its remove button get
 * click actions built from the holder and the drug, and the click and remove callbacks are kept on
 * the adapter.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.practitioner.databinding.ItemPrescriptionSelectedDrugsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedDrugsAdapter extends BaseDiffListAdapter<Drug, RecyclerView.ViewHolder> {

  public final Function1<Drug, Unit> onClickItem;
  public final Function1<Integer, Unit> onRemoveItem;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SelectedDrugViewHolder selectedDrugViewHolder = (SelectedDrugViewHolder) holder;
    Intrinsics.checkNotNullParameter(selectedDrugViewHolder, "holder");
    // Reads from the differ's current list, so position must index that list as it stands at bind
    // time.
    Object item = differ.getCurrentList().get(position);
    Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
    Drug drug = (Drug) item;
    Intrinsics.checkNotNullParameter(drug, "item");
    ItemPrescriptionSelectedDrugsBinding binding = selectedDrugViewHolder.binding;
    binding.setDrug(drug);
    View itemView = selectedDrugViewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
    // Click actions are set again on every bind, replacing those of the drug the recycled row
    // showed before.
    CommonUtilsKt.setOnClick(itemView, new DrugItemClickAction(selectedDrugViewHolder, drug));
    ImageView btnItemDrugRemove = binding.btnItemDrugRemove;
    Intrinsics.checkNotNullExpressionValue(btnItemDrugRemove, "btnItemDrugRemove");
    CommonUtilsKt.setOnClick(btnItemDrugRemove,
        new DrugItemRemoveAction(selectedDrugViewHolder, drug));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater from = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row itself; parent is passed only
    // for layout parameters.
    ItemPrescriptionSelectedDrugsBinding binding =
        ItemPrescriptionSelectedDrugsBinding.inflate(from, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemPrescriptionSelected\u2026parent,\n      false\n    )");
    return new SelectedDrugViewHolder(binding);
  }

  public SelectedDrugsAdapter(Function1<? super Drug, Unit> doOnClickItem,
      Function1<? super Integer, Unit> doOnRemoveItem) {
    // Row identity and content comparison come from the drug-search adapter's diff callback,
    // shared with that list.
    super(DrugSearchAdapter.DrugDiffCallback.INSTANCE);
    Intrinsics.checkNotNullParameter(doOnClickItem, "doOnClickItem");
    Intrinsics.checkNotNullParameter(doOnRemoveItem, "doOnRemoveItem");
    // The wildcard-typed functions are cast to exact types so they can be stored in the fields.
    onClickItem = (Function1<Drug, Unit>) doOnClickItem;
    onRemoveItem = (Function1<Integer, Unit>) doOnRemoveItem;
  }

  public final class SelectedDrugViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so each bind can reuse the inflated views instead of looking them up again.
     */
    public final ItemPrescriptionSelectedDrugsBinding binding;

    public SelectedDrugViewHolder(ItemPrescriptionSelectedDrugsBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }
  }
}
