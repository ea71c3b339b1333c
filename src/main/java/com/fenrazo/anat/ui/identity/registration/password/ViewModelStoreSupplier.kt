/*
 * Supplies the hosting activity's ViewModelStore, so view models created through it are scoped to
 * the activity rather than the fragment. Invoking it before attachment throws.
 */
package com.fenrazo.anat.ui.identity.registration.password

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplier(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        val activity: ComponentActivity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
