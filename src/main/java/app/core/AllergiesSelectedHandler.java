/*
 * Wraps an AllergiesSearchFragment as a Kotlin one-argument function over a list of allergies that
 * returns Unit, so the fragment can be handed over as a callback.
 */
package app.core;

import com.fenrazo.anat.domain.prescription.model.Allergy;
import com.fenrazo.anat.ui.services.prescription.patient.allergies.AllergiesSearchFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class AllergiesSelectedHandler
    extends FunctionReference implements Function1<List<? extends Allergy>, Unit> {

  public AllergiesSelectedHandler(AllergiesSearchFragment fragment) {
    super(1, fragment, AllergiesSearchFragment.class,
        "showSelectedAllergies", "showSelectedAllergies(Ljava/util/List;)V",
        0);
  }

  @Override
  public Unit invoke(List<? extends Allergy> p1) {
    ((AllergiesSearchFragment) receiver).renderSelectedAllergies(
        p1, p1 != null ? Integer.valueOf(p1.size()) : null);
    return Unit.INSTANCE;
  }
}
