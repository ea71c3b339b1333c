/*
 * Drives the diagnosis step of a prescription flow, keeping the diagnosis list in a
 * PrescriptionViewModel shared across the nav_create_eps graph. When the view is created it seeds
 * that view model once from the navigation arguments, according to the prescription type.
 * observeUi then feeds the view model's diagnoses, title and events into the adapter and header.
 * The Next button only moves on to the medicine step when at least one diagnosis is listed, and it
 * writes the adapter's current list back to the view model first.
 */
package com.fenrazo.anat.ui.services.prescription.issue.diagnosis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.di.viewmodel.ViewModelFactory
import com.fenrazo.anat.domain.prescription.mapper.toDiagnoseItemsList
import com.fenrazo.practitioner.R
import app.core.DiagnosisAdapter
import com.fenrazo.practitioner.databinding.FragmentPrescriptionDiagnosisBinding
import app.core.PrescriptionDiagnosisFragmentArgs
import app.core.PrescriptionViewModel
import app.core.RemoveDiagnosisAction
import app.core.getColorDark
import app.core.getColorLight
import app.core.hideError
import app.core.pulseAnimation
import app.core.setOnClick
import app.core.showYesNoErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PrescriptionDiagnosisFragment : Hilt_PrescriptionDiagnosisFragment<FragmentPrescriptionDiagnosisBinding>() {


	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * Scoped to the nav graph, so every fragment in the graph gets the same instance while the
	 * graph stays on the back stack.
	 */
	override val viewModel by navGraphViewModels<PrescriptionViewModel>(R.id.nav_create_eps) { viewModelFactory }

	private val args by navArgs<PrescriptionDiagnosisFragmentArgs>()

	/**
	 * Built lazily and then reused for the fragment's lifetime, with this fragment handed to
	 * RemoveDiagnosisAction.
	 */
	private val adapterLazy = lazy {
		DiagnosisAdapter(RemoveDiagnosisAction(this))
	}

	val adapter: DiagnosisAdapter
		get() = adapterLazy.value

	override fun observeUi() {

		viewModel.run {
			notices.observe(viewLifecycleOwner) { event ->
				when (event) {
					is PrescriptionViewModel.Notice.OnNoticeShown -> {
						// Copies into a new list because ListAdapter ignores a resubmitted list
						// with the same reference; the item objects themselves are changed in
						// place.
						val list = adapter.currentList.toMutableList()
						list.forEach {
							// Only items flagged as recently added stay removable, so diagnoses
							// loaded from an existing prescription become locked.
							it.isRemoveItemEnabled = it.isRecentlyAdded
						}
						adapter.submitList(list, null)
					}
				}
			}
			messageState.observe(viewLifecycleOwner) { cv ->
				binding?.diagnosisHeader?.tvTitle?.text = getString(cv.first, cv.second)
			}
			diagnoses.observe(viewLifecycleOwner) {
				adapter.submitList(it, null)
			}

			events.observe(viewLifecycleOwner) { viewEvent ->
				setLoading(viewEvent is PrescriptionViewModel.ViewEvent.OnResetPrescription, true)
				when (viewEvent) {
					is PrescriptionViewModel.ViewEvent.OnCloseButtonClick ->
						navController.navigateUp()
					else -> {}
				}
			}
		}
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// closePrescription runs only when the result is RESULT_OK and the request code is 7945;
		// every other result is ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == 7945) {
			viewModel.closePrescription()
		}
	}

	override fun onBind(inflater: LayoutInflater, container: ViewGroup?): FragmentPrescriptionDiagnosisBinding {
		return FragmentPrescriptionDiagnosisBinding.inflate(inflater, container, false)
	}

	override fun onBackPressed() {
		// Back press asks for confirmation instead of leaving the step directly.
		showYesNoErrorDialog(this, message = getString(R.string.dialog_hint_cancel_prescription))
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.run {
			val prescription = args.prescription
			// The shared view model is set up only once for the whole prescription flow
			if (this.prescription == null) {
				this.prescription = args.prescription
				// The type picks the header title and which existing data is copied into the view
				// model.
				when (prescription.type) {
					PrescriptionTypes.UPDATE -> {
						messageState.value = Pair(R.string.update_prescription, prescription.reference)
						// Posted so the notice observer later recomputes the remove flags from
						// isRecentlyAdded.
						notices.postValue(PrescriptionViewModel.Notice.OnNoticeShown.INSTANCE)
						dialogs.postValue(PrescriptionViewModel.DialogState.OnDialogDismissed.INSTANCE)
						// If diagnoses is null, neither diagnoses nor drugs are set, even when
						// drugs exist.
						prescription.diagnoses?.toDiagnoseItemsList()?.run items@{
							onEach {
								it.isRemoveItemEnabled = false
							}
							viewModel.run {
								setDiagnoses(this@items)
								setDrugs(prescription.drugs)
							}
						}
					}
					PrescriptionTypes.REISSUE -> {
						messageState.value = Pair(R.string.reissue_prescription, prescription.reference)
						// Unlike UPDATE, the items keep the remove flags the mapper gave them.
						prescription.diagnoses?.toDiagnoseItemsList()?.run items@{
							viewModel.run {
								setDiagnoses(this@items)
								setDrugs(prescription.drugs)
							}
						}
					}
					else -> {
						// A new prescription has no reference, so the title gets null as its
						// format argument.
						messageState.value = Pair(R.string.new_prescription, null)
					}
				}
			}
		}

	}

	override fun setOnClickListeners() {
		binding?.run {
			btnNext.setOnClick {
				val list = adapter.currentList.toTypedArray()
				when {
					// An empty list shows the required-field error on tilDiagnosis and stays on
					// this step.
					list.isEmpty() -> {
						binding?.tilDiagnosis?.error = getString(R.string.field_required)
					}
					else -> {
						binding?.tilDiagnosis?.hideError()
						// Stores the adapter's list, including any removals, before navigating.
						viewModel.setDiagnoses(adapter.currentList)
						navController.navigate(R.id.action_to_prescriptionMedicineFragment, null)
					}
				}
			}

			edtDiagnosis.setOnClick {
				navController.navigate(R.id.action_to_diagnosisSearchFragment, null)
			}

			diagnosisHeader.btnClose.setOnClick {
				showYesNoErrorDialog(this@PrescriptionDiagnosisFragment, message = getString(R.string.dialog_hint_cancel_prescription))
			}
		}
	}


	override fun setupViews() = binding?.run {
		edtDiagnosis.apply {
			// With touch focus and long press disabled, a tap reaches the click handler that opens
			// the search screen instead of focusing the field for typing.
			isFocusableInTouchMode = false
			isLongClickable = false
		}
		diagnosisHeader.apply {
			imgDiagnosis.pulseAnimation()
			imgDiagnosis.setImageResource(R.drawable.ic_01_diagnosis_active)
			ivLine1.setImageResource(R.drawable.ic_02_medicine_inactive)
			ivLine2.setImageResource(R.drawable.ic_03_confirm_inactive)
			view1.setBackgroundColor(requireContext().getColorDark())
			view2.setBackgroundColor(requireContext().getColorDark())
			tvPrescriptionType.setTextColor(requireContext().getColorLight())
			tvOutpatient.setTextColor(requireContext().getColorDark())
			tvEmergency.setTextColor(requireContext().getColorDark())
		}
		rvPrescriptionDiagnosis.adapter = adapter
		// The run block returns the binding, or null when there is no view.
		binding
	}

	/**
	 * Only delegates to the superclass.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
	}
}
