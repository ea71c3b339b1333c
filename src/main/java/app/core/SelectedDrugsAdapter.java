package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.practitioner.R;

/**
 * Diffs its list with DrugDiffCallback. Clicks report the Drug, while removals report an Integer.
 */
public final class SelectedDrugsAdapter extends BaseDiffListAdapter {

  public final Function1<Drug, Unit> onClickItem;
  public final Function1<Integer, Unit> onRemoveItem;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SelectedDrugViewHolder selectedDrugViewHolder = (SelectedDrugViewHolder) holder;
    Intrinsics.e(selectedDrugViewHolder, "holder");
    // Items come from the differ's current list, so position must be valid for that list at bind
    // time.
    Object item = differ.currentList.get(position);
    Intrinsics.d(item, "getItem(position)");
    Drug drug = (Drug) item;
    Intrinsics.e(drug, "item");
    ItemPrescriptionSelectedDrugsBinding binding = selectedDrugViewHolder.binding;
    binding.setDrug(drug);
    View itemView = selectedDrugViewHolder.itemView;
    Intrinsics.d(itemView, "itemView");
    // Both click handlers are replaced on every bind, so a recycled holder acts on the drug bound
    // now, not on an earlier one.
    ViewExtensions.INSTANCE.setOnClick(itemView, new DrugItemClickAction(selectedDrugViewHolder, drug));
    ImageView btnItemDrugRemove = binding.btnItemDrugRemove;
    Intrinsics.d(btnItemDrugRemove, "btnItemDrugRemove");
    ViewExtensions.INSTANCE.setOnClick(btnItemDrugRemove,
        new DrugItemRemoveAction(selectedDrugViewHolder, drug));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    Intrinsics.e(parent, "parent");
    LayoutInflater from = LayoutInflater.from(parent.getContext());
    int y = ItemPrescriptionSelectedDrugsBinding.y;
    DataBindingComponent defaultComponent = DataBindingUtil.a;
    // The attach flag is false because RecyclerView adds the item view itself. Attaching here
    // would add it twice.
    ItemPrescriptionSelectedDrugsBinding binding =
        (ItemPrescriptionSelectedDrugsBinding) ViewDataBinding.inflateInternal(from,
            R.layout.item_prescription_selected_drugs, parent, false, null);
    Intrinsics.d(binding, "ItemPrescriptionSelected\u2026parent,\n      false\n    )");
    return new SelectedDrugViewHolder(binding);
  }

  public SelectedDrugsAdapter(Function1<? super Drug, Unit> doOnClickItem,
      Function1<? super Integer, Unit> doOnRemoveItem) {
    super(new DrugDiffCallback());
    Intrinsics.e(doOnClickItem, "doOnClickItem");
    Intrinsics.e(doOnRemoveItem, "doOnRemoveItem");
    onClickItem = (Function1<Drug, Unit>) doOnClickItem;
    onRemoveItem = (Function1<Integer, Unit>) doOnRemoveItem;
  }

  /**
   * An inner class, so every holder keeps a reference to its adapter.
   */
  public final class SelectedDrugViewHolder extends RecyclerView.ViewHolder {

    public final ItemPrescriptionSelectedDrugsBinding binding;

    public SelectedDrugViewHolder(ItemPrescriptionSelectedDrugsBinding binding) {
      super(binding.f);
      Intrinsics.e(binding, "binding");
      this.binding = binding;
    }
  }
}
