package app.core

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsListFragment
import com.fenrazo.practitioner.R

/** A tapped issued prescription opens its details. */
class AdapterCallback(private val fragment: IssuedPrescriptionsListFragment) : (Prescription) -> Unit {
    override fun invoke(prescription: Prescription) {
        fragment.findNavController().navigate(
            R.id.action_to_prescriptionDetailsFragment,
            Bundle().apply { putParcelable("prescription", prescription) }
        )
    }
}

/** Closing the list's error dialog loads the first page again. */
class ErrorRetryListener(private val fragment: IssuedPrescriptionsListFragment) : ErrorDialogAction {
    override fun onDialogClosed() {
        fragment.viewModel.fetchPrescriptionsPage(1)
    }
}

/** The typed search text (after its debounce) reloads the list from the first page. */
class PrescriptionSearchListener(private val fragment: IssuedPrescriptionsListFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.viewModel.fetchPrescriptionsPage(1, query)
    }
}

/** The search field's clear button also drops the focus (and so the keyboard). */
class ClearTextListener(private val searchView: SearchView) : () -> Unit {
    override fun invoke() {
        searchView.clearFocus()
    }
}
