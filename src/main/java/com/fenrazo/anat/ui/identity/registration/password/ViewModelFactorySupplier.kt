/*
 * Supplies the hosting activity's default ViewModel factory for lazy view model creation. Because
 * it uses requireActivity, invoking it on a fragment that is not attached throws.
 */
package com.fenrazo.anat.ui.identity.registration.password

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactorySupplier(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        val activity: ComponentActivity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
