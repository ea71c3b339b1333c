package app.core;

import com.fenrazo.anat.ui.serology.SerologyTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Pull to refresh on the serology screen: loads the results again. */
public final class RefreshLambda implements Function0<Unit> {
    private final SerologyTestFragment fragment;

    public RefreshLambda(SerologyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getViewModel().loadSerologyResults();
        return Unit.INSTANCE;
    }
}
