/*
 * Screen for adding a drug, or showing a passed-in drug, that hosts a child drug form and sends
 * the form's saved drug onward. The click handlers read the lateinit interactor assigned in
 * setupViews, so setupViews must run before any tap or the access throws. Each action first asks
 * the form for its state and acts only on Saved. The drug then goes to the order-sentence screen
 * or back as the "selected_drug" result, and add mode refuses ids already chosen.
 */
package com.fenrazo.anat.ui.services.prescription.drugs.addedit

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.core.AddEditDrugArgs
import app.core.setBackStackResult
import app.core.setOnClick
import app.core.showErrorDialog
import com.fenrazo.anat.common.base.fragment.BaseFragmentWithBinding
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormInteractor
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.FragmentAddEditDrugBinding
import java.io.Serializable

class AddEditDrugFragment : BaseFragmentWithBinding<FragmentAddEditDrugBinding>() {

    private lateinit var drugFormInteractor: DrugFormInteractor

    private val args: AddEditDrugArgs by navArgs()

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddEditDrugBinding.inflate(inflater, container, false)

    override fun setupViews(): FragmentAddEditDrugBinding? = binding?.apply {
        // The cast is unchecked, so an empty container or a child that does not implement
        // DrugFormInteractor throws here.
        drugFormInteractor =
            childFragmentManager.findFragmentById(R.id.fragment_container_drug_details) as DrugFormInteractor

        args.drug?.let { drug ->
            drugFormInteractor.setDrug(drug)
        }

        // A passed-in drug makes the form read-only; with no drug the form is editable.
        drugFormInteractor.setEditable(args.drug == null)
    }

    override fun setOnClickListeners() {
        binding?.apply {
            ivClose.setOnClick { navController.popBackStack() }

            tvSaveAsOrderSentence.setOnClick {
                // Any state other than Saved makes the tap do nothing.
                val state = drugFormInteractor.getState() as? DrugFormInteractor.State.Saved
                state?.let {
                    val bundle = Bundle()
                    // Drug is put into the bundle as Parcelable if it implements that, otherwise
                    // as Serializable; if it implements neither, the tap throws instead of
                    // navigating.
                    if (Parcelable::class.java.isAssignableFrom(Drug::class.java)) {
                        bundle.putParcelable("drug", it.drug)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(Drug::class.java)) {
                            throw UnsupportedOperationException(
                                Drug::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("drug", it.drug as Serializable)
                    }
                    navController.navigate(R.id.action_to_saveAsOrderSentenceFragment, bundle, null)
                }
            }

            btnAddDrug.setOnClick {
                // Edit mode returns the drug without checking selectedDrugs.
                if (args.drug != null) { // edit mode
                    val state = drugFormInteractor.getState() as? DrugFormInteractor.State.Saved
                    state?.let {
                        setBackStackResult(
                            key = "selected_drug",
                            data = it.drug
                        )
                    }
                } else { // add mode
                    val state = drugFormInteractor.getState() as? DrugFormInteractor.State.Saved
                    state?.let {
                        // Null when no selectedDrugs argument was passed.
                        val listOfSelectedDrugIds = args.selectedDrugs?.map { d -> d.id }
                        // A drug whose id already appears in selectedDrugs is rejected with the
                        // duplicate error; with no list there is nothing to repeat.
                        if (listOfSelectedDrugIds == null || it.drug.id !in listOfSelectedDrugIds) {
                            setBackStackResult(
                                key = "selected_drug",
                                data = it.drug
                            )
                        } else {
                            showErrorDialog(getString(R.string.duplicate_drug_error))
                        }
                    }
                }
            }

            // Discard leaves without setting any result, like the close icon.
            btnDiscard.setOnClick { navController.popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
