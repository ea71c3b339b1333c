/*
 * Supplies a fragment's arguments bundle to the lazy navigation-args reader, and throws
 * IllegalStateException naming the fragment when that bundle is null.
 */
package com.fenrazo.anat.ui.identity.registration.password

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsSupplier(private val fragment: Fragment) : Function0<Bundle> {
    public override operator fun invoke(): Bundle {
        val result = fragment.arguments
        if (result != null) return result
        throw IllegalStateException("Fragment ".plus((fragment)).plus(" has null arguments"))
    }
}
