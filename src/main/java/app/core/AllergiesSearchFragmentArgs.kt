/*
 * Rebuilds navigation arguments from a Bundle by reading the optional parcelable array stored
 * under "oldSelectedAllergies" and casting each element back to Allergy.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrazo.anat.domain.prescription.model.Allergy

data class AllergiesSearchFragmentArgs(
    val oldSelectedAllergies: Array<Allergy>? = null,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllergiesSearchFragmentArgs {
            // The class loader is set before reading so that the parcelable Allergy elements can
            // be unmarshalled.
            bundle.setClassLoader(AllergiesSearchFragmentArgs::class.java.classLoader)
            val __oldSelectedAllergies : Array<Allergy>?
            if (bundle.containsKey("oldSelectedAllergies")) {
                __oldSelectedAllergies = bundle.getParcelableArray("oldSelectedAllergies")?.map{ it as Allergy }?.toTypedArray()
            } else {
                __oldSelectedAllergies = null
            }
            return AllergiesSearchFragmentArgs(__oldSelectedAllergies)
        }
    }
}
