/*
 * Text-change callback that copies the new text into the current drug's instructions through the
 * form's view model.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Text listener of the order-instructions field: the text becomes the drug's instructions.
 */
public final class DrugNameChangeCallback extends Lambda<Unit> implements Function1<String, Unit> {

  public final DrugFormFragment fragment;

  @Override
  public Unit invoke(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // The change goes through updateDrug's mutator lambda, not by editing a held drug, so the view
    // model applies it to its own current drug.
    fragment.getViewModel().updateDrug(drug -> {
      drug.setInstructions(it);
      return Unit.INSTANCE;
    });
    return Unit.INSTANCE;
  }

  public DrugNameChangeCallback(DrugFormFragment drugFormFragment) {
    super(1);
    fragment = drugFormFragment;
  }
}
