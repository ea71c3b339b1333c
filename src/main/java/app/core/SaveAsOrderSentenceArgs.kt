/*
 * Reads the required drug out of a navigation argument bundle and wraps it for the
 * save-as-order-sentence screen.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrazo.anat.domain.drugs.model.Drug

/**
 * Argument of the save-as-order-sentence screen: the drug to save, required.
 */
data class SaveAsOrderSentenceArgs(val drug: Drug) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveAsOrderSentenceArgs {
            // The class loader is set so that the parcelled Drug can be rebuilt from the bundle.
            bundle.classLoader = SaveAsOrderSentenceArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val drug = bundle.getParcelable<Drug>("drug")
                ?: throw IllegalArgumentException("Argument \"drug\" is marked as non-null but was passed a null value.")
            return SaveAsOrderSentenceArgs(drug)
        }
    }
}
