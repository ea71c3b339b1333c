/*
 * Serves as the search adapter's click callback. It gets the prescription view model scoped to the
 * nav_create_eps back-stack entry, so the search screen edits the same instance that the
 * prescription screens read.
 */
package app.core

import androidx.navigation.fragment.NavHostFragment
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchFragment
import com.fenrazo.practitioner.R

/**
 * A picked search result joins the prescription's diagnoses (once per code, removable as newly
 * added), then the search closes.
 */
class DiagnosisSelectionListener(private val fragment: DiagnosisSearchFragment) : (DiagnosisItem) -> Unit {
    override fun invoke(item: DiagnosisItem) {
        val navController = NavHostFragment.findNavController(fragment)
        val prescriptionViewModel = androidx.lifecycle.ViewModelProvider(
            navController.getBackStackEntry(R.id.nav_create_eps)
        )[PrescriptionViewModel::class.java]
        // A null list counts as empty. For example, with codes A and B present, picking B changes
        // nothing, while picking C sets the list to [A, B, C].
        val current = prescriptionViewModel.diagnoses.value.orEmpty()
        if (current.none { it.code == item.code }) {
            // The flags are set on the picked object itself before the new list is handed to
            // setDiagnoses.
            item.isRecentlyAdded = true
            item.isRemoveItemEnabled = true
            prescriptionViewModel.setDiagnoses(current + item)
        }
        // Goes back whether or not the item was added, so a duplicate pick still closes the
        // search.
        navController.navigateUp()
    }
}
