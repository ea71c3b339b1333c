/*
 * Runs the medicine step of a prescription flow. It shows the drugs held by a view model shared
 * across the nav_create_eps graph, lets the user add, edit or remove them, and then moves on to
 * confirmation. setupViews styles the step header and attaches the list adapter, and the click
 * listeners handle navigation. observeUi pushes the view model's LiveData into the list and the
 * header. Drugs picked on other screens come back as back-stack results and go into the view
 * model, whose drugs LiveData then refreshes the adapter.
 */
package com.fenrazo.anat.ui.services.prescription.issue.medicine

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import app.core.PrescriptionViewModel
import app.core.PrescriptionViewModel.DialogState
import app.core.PrescriptionViewModel.ErrorState
import app.core.PrescriptionViewModel.ViewEvent
import app.core.SelectedDrugsAdapter
import app.core.getColorDark
import app.core.getColorLight
import app.core.hide
import app.core.hideKeyboard
import app.core.navigateUp
import app.core.observeBackStackResult
import app.core.pulseAnimation
import app.core.setOnClick
import app.core.showErrorDialog
import app.core.showYesNoErrorDialog
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.di.viewmodel.ViewModelFactory
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.prescription.mapper.toDrugList
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.FragmentPrescriptionMedicineBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrescriptionMedicineFragment :
    Hilt_PrescriptionMedicineFragment<FragmentPrescriptionMedicineBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the nav graph, so the other screens in that graph share this instance and its drug
     * list; the factory is read only when the view model is first requested, after injection.
     */
    override val viewModel: PrescriptionViewModel by navGraphViewModels(R.id.nav_create_eps) { viewModelFactory }

    /**
     * Lazy so it is built on first use; the first callback opens the add/edit screen for a tapped
     * drug, and the second asks the view model to remove it.
     */
    private val adapter: SelectedDrugsAdapter by lazy {
        SelectedDrugsAdapter(
            { navigateToAddEditDrug(it) },
            { viewModel.removeDrug(it) }
        )
    }

    /**
     * The header marks diagnosis as filled, medicine as the active step and confirmation as
     * inactive, swapping light and dark colours to match.
     */
    override fun setupViews() = binding?.apply {
        medicineHeader.apply {
            imgMedicine.pulseAnimation()
            icDiagnosis.setImageResource(R.drawable.ic_01_diagnosis_filled)
            imgMedicine.setImageResource(R.drawable.ic_02_medicine_active)
            icConfirm.setImageResource(R.drawable.ic_03_confirm_inactive)
            layoutDiagnosis.setBackgroundColor(requireContext().getColorLight())
            layoutMedicine.setBackgroundColor(requireContext().getColorDark())
            tvDiagnosis.setTextColor(requireContext().getColorDark())
            tvMedicine.setTextColor(requireContext().getColorLight())
            tvConfirment.setTextColor(requireContext().getColorDark())

        }
        rvPrescriptionDrugs.adapter = adapter
    }

    override fun setOnClickListeners() {
        binding?.apply {
            layoutDrugAdd.setOnClick {
                navigateToAddEditDrug()
            }
            medicineHeader.btnClose.setOnClick {
                // This only shows a yes/no dialog; the view model emits OnCloseButtonClick and the
                // events observer handles it.
                showYesNoErrorDialog(message = getString(R.string.dialog_hint_cancel_prescription))
            }
            btnNext.setOnClick {
                // Next proceeds only with at least one drug, saving the adapter's current list,
                // which is the last list submitted from the drugs LiveData.
                if (!adapter.currentList.isNullOrEmpty()) {
                    viewModel.saveDrugs(adapter.currentList)
                    navController.navigate(R.id.action_to_prescriptionConfirmationFragment2)
                } else {
                    showErrorDialog(getString(R.string.error_empty_drug))
                }
            }
            btnBack.setOnClick {
                navController.navigateUp()
            }
            tvAddOrderSentence.setOnClick {
                navController.navigate(R.id.action_to_prescriptionOrderSentenceFragment)
            }
        }
    }

    override fun observeUi() = with(viewModel) {
        errors.observe(viewLifecycleOwner) {
            // Only medicine-removal errors are shown on this screen; a null messageRes shows
            // nothing.
            if (it is ErrorState.ShowMedicineRemovingError) {
                it.messageRes?.let { message ->
                    showErrorDialog(getString(message))
                }
            }
        }
        dialogs.observe(viewLifecycleOwner) {
            if (it is DialogState.OnDialogDismissed) {
                binding?.apply {
                    layoutDrugs.hide()
                }
            }
        }
        messageState.observe(viewLifecycleOwner) {
            binding?.apply {
                // first is a string resource id and second is the single format argument filled
                // into it.
                medicineHeader.tvHeader.text = getString(it.first, it.second)
            }
        }
        drugs.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        events.observe(viewLifecycleOwner) {
            when (it) {
                is ViewEvent.OnEnableRemovingMedicines -> {
                    adapter.apply {
                        // Copies the shown list, drops the entry at itemPosition and writes the
                        // result to drugs, whose observer submits it back to the adapter. For
                        // example, three drugs with position 1 leave the first and third. A
                        // position outside the list makes removeAt throw.
                        val list = currentList.toMutableList()
                        list.removeAt(it.itemPosition)
                        viewModel.drugs.value = list
                    }
                }
                is ViewEvent.OnCloseButtonClick -> {
                    navController.navigateUp(2)
                }
                else -> Unit
            }
        }

    }

    private fun navigateToAddEditDrug(drug: Drug? = null) {
        // The current selection goes along so the add/edit screen gets the drugs already chosen;
        // drug stays null when adding a new one.
        val resultList = adapter.currentList
        navController.navigate(
            R.id.action_to_addEditDrugFragment,
            bundleOf(
                "drug" to drug,
                "selectedDrugs" to resultList.toTypedArray()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // The order sentences ticked on the order-sentence screen (default key) and a drug under
        // "selected_drug" join the list; a drug with the same id is replaced.
        observeBackStackResult<List<OrderSentence>> { it.toDrugList().forEach(viewModel::addDrug) }
        observeBackStackResult<Drug>(key = "selected_drug") { viewModel.addDrug(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK answer to this fragment's own REQUEST_CODE closes the prescription;
            // cancelled results and other codes are ignored.
            if (requestCode == REQUEST_CODE) {
                viewModel.closePrescription()
            }
        }
    }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPrescriptionMedicineBinding.inflate(inflater, container, false)

    companion object {
        private const val REQUEST_CODE = 7945
    }

    /** The selected-drugs list adapter (DrugSelectedListener adds the chosen drug to it). */
    fun adapter(): SelectedDrugsAdapter = adapter
}
