package app.core;

import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment;

public final class DrugNameChangeCallback extends Lambda implements Function1<String, Unit> {

  public final DrugFormFragment fragment;

  @Override
  public Object invoke(Object p1) {
    // Every edited drug name goes to the view model as a DrugNameChangedEvent.
    String it = (String) p1;
    Intrinsics.e(it, "it");
    fragment.getViewModel().submit(new DrugNameChangedEvent(it));
    return Unit.a;
  }

  public DrugNameChangeCallback(DrugFormFragment drugFormFragment) {
    super(1);
    fragment = drugFormFragment;
  }
}
