/*
 * One-argument callback that shows the string it receives as an error dialog through DialogUtils,
 * using the owner's this$0 field, and returns Unit.
 */
package app.core;

import com.fenrazo.anat.ui.profile.membership.MembershipFragment$c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MembershipNameCallback extends Lambda implements Function1<String, Unit> {

  public final MembershipFragment$c owner;

  @Override
  public Unit invoke(String it) {
    DialogUtils.showErrorDialog(this.owner.this$0, it);
    return Unit.INSTANCE;
  }


  public MembershipNameCallback(MembershipFragment$c owner) {
    super(1);
    this.owner = owner;
  }
}
