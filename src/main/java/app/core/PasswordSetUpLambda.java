/*
 * One-argument function that shows a message string on the password setup fragment held by the
 * message observer, then returns Unit.
 */
package app.core;

import com.fenrazo.anat.ui.identity.registration.password.AccountPasswordSetUpFragment$MessageObserver;

public final class PasswordSetUpLambda extends Lambda implements Function1<String, Unit> {
    public final AccountPasswordSetUpFragment$MessageObserver outer;

    public PasswordSetUpLambda(AccountPasswordSetUpFragment$MessageObserver outer2) {
        // The 1 passed to Lambda is this function's arity.
        super(1);
        this.outer = outer2;
    }

    @Override
    public Unit invoke(String str) {
        FragmentUtils.showMessage(this.outer.fragment, str);
        return Unit.INSTANCE;
    }
}
