/*
 * Kotlin property reference for SplashActivity's viewModel property; get reads the activity's
 * lazily created view model.
 */
package app.core;

import com.fenrazo.anat.ui.startup.SplashActivity;
import com.fenrazo.anat.ui.startup.SplashViewModel;

import kotlin.jvm.internal.PropertyReference0;

public final class SplashViewModelProperty extends PropertyReference0 {

    @Override
    public Object get() {
        // Calling getValue on the lazy creates the view model the first time it is accessed.
        return (SplashViewModel)((SplashActivity) receiver).viewModelLazy.getValue();
    }

    public SplashViewModelProperty(SplashActivity activity) {
        // The name and JVM signature strings identify the referenced getter for Kotlin reflection.
        super(activity, SplashActivity.class, "viewModel", "getViewModel()Lcom/fenrazo/anat/ui/startup/SplashViewModel;", 0);
    }
}
