/*
 * A one-argument function that shows the string it receives in an error dialog on the callbacks'
 * fragment, then returns Unit2.
 */
package app.core;

import com.fenrazo.anat.ui.identity.login.VerifyPhoneFragment$Callbacks;

public final class PhoneNumberCallback extends Lambda implements Function1<String, Unit2> {
  public final VerifyPhoneFragment$Callbacks outer;

  public PhoneNumberCallback(VerifyPhoneFragment$Callbacks outer) {
    super(1);
    this.outer = outer;
  }

  @Override
  public Unit2 invoke(String phoneNumber) {
    FragmentExtensionsKt.showErrorDialog(outer.fragment, phoneNumber);
    return Unit2.INSTANCE;
  }
}
