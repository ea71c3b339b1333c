package app.core;

import com.fenrazo.anat.ui.serology.SerologyTestFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Pull to refresh on the serology screen: loads the results again. */
public final class RefreshLambda implements Function1<Continuation<? super Unit>, Object> {
    private final SerologyTestFragment fragment;

    public RefreshLambda(SerologyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        fragment.getViewModel().loadSerologyResults();
        return Unit.INSTANCE;
    }
}
