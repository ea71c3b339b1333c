/*
 * One-argument callback that shows the string it receives as an error dialog through DialogUtils,
 * using the owner's this$0 field, then returns Unit.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsFragment$d;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrescriptionNameCallback extends Lambda implements Function1<String, Unit> {

  public final PrescriptionDetailsFragment$d owner;

  @Override
  public Unit invoke(String it) {
    DialogUtils.showErrorDialog(this.owner.this$0, it);
    return Unit.INSTANCE;
  }


  public PrescriptionNameCallback(PrescriptionDetailsFragment$d owner) {
    super(1);
    this.owner = owner;
  }
}
