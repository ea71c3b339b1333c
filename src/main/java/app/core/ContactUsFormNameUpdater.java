/*
 * A one-argument Kotlin function that takes a string, shows it in an error dialog on the fragment
 * held by the given form listener, and returns Unit.
 */
package app.core;

import com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactUsFormNameUpdater extends Lambda implements Function1<String, Unit> {
  public final LoginContactUsFormFragment.FormListener listener;

  @Override
  public Unit invoke(String newSubject) {
    FragmentExtensionsKt.showErrorDialog(listener.fragment, newSubject);
    return Unit.INSTANCE;
  }

  public ContactUsFormNameUpdater(LoginContactUsFormFragment.FormListener listener) {
    // The 1 passed to the Kotlin Lambda base is this function's arity.
    super(1);
    this.listener = listener;
  }
}
