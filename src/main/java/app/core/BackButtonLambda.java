package app.core;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The header's back button: goes up in the fragment's navigation graph. */
public final class BackButtonLambda implements Function0<Unit> {
    private final Fragment fragment;

    public BackButtonLambda(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
