/*
 * Wraps one fragment so that a Kotlin () -> Unit slot can call it from Java.
 */
package app.core;

import com.fenrazo.anat.ui.serology.SerologyTestFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry in the serology error dialog: loads the results again. */
public final class ErrorRetryLambda implements Function0<Unit> {
    private final SerologyTestFragment fragment;

    public ErrorRetryLambda(SerologyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getViewModel().loadSerologyResults();
        // Function0 must return a value, and Unit.INSTANCE is Kotlin's Unit as Java sees it.
        return Unit.INSTANCE;
    }
}
