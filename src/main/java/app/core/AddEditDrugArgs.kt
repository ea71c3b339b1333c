package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrazo.anat.domain.drugs.model.Drug

/**
 * Arguments of the add/edit drug screen: the drug to edit (none to add one) and the drugs the
 * prescription already holds, for the duplicate check.
 */
data class AddEditDrugArgs(val drug: Drug?, val selectedDrugs: Array<Drug>?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditDrugArgs {
            bundle.classLoader = AddEditDrugArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val drugs = bundle.getParcelableArray("selectedDrugs")?.map { it as Drug }?.toTypedArray()
            @Suppress("DEPRECATION")
            return AddEditDrugArgs(bundle.getParcelable("drug"), drugs)
        }
    }
}
