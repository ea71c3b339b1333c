/*
 * Shows the last confirmation step of a prescription flow. The screen has a step header, the
 * patient's name and allergies, the diagnoses and one row per drug, plus a submit button whose
 * label and action depend on the view model's prescription type (update, reissue, or issue for
 * anything else). State lives in a view model shared across the nav_create_eps graph.
 * onViewCreated posts the button label and patient info, and observeUi turns the view model's
 * LiveData streams into view changes. Issue, update and reissue actions open dialog activities,
 * and onActivityResult maps each request code and result to navigation or a fragment result.
 */
package com.fenrazo.anat.ui.services.prescription.issue.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.di.viewmodel.ViewModelFactory
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.dialog.ActivityDialogPrescriptionIssue
import com.fenrazo.anat.ui.dialog.ActivityDialogPrescriptionUpdateReissue
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.fenrazo.practitioner.databinding.FragmentPrescriptionConfirmationBinding
import com.fenrazo.practitioner.databinding.IncludeConfirmationHeaderBinding
import app.core.PrescriptionViewModel
import app.core.issuePrescription
import app.core.reIssuePrescription
import app.core.updatePrescription
import app.core.getColorDark
import app.core.getColorLight
import app.core.normalizePhoneWithPlus
import app.core.pulseAnimation
import app.core.setOnClick
import app.core.showErrorDialog
import app.core.showYesNoErrorDialog

@AndroidEntryPoint
class PrescriptionConfirmationFragment :
    Hilt_PrescriptionConfirmationFragment<FragmentPrescriptionConfirmationBinding>() {

    /**
     * Supplies the factory used by the navGraphViewModels delegate, so it must be injected before
     * viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Suppress("PrivatePropertyName")
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Stores the prescription on the fragment before opening the dialog, because the 760
         * branch of onActivityResult reads the fragment's lateinit prescription. A null
         * prescription opens nothing.
         */
        fun launchUpdateReissueDialog(
            fragment: PrescriptionConfirmationFragment,
            prescription: Prescription?,
            message: String,
        ) {
            prescription?.let { presc ->
                fragment.prescription = presc
                fragment.requireContext().also { context ->
                    val reference = presc.reference
                    val phoneNumber = presc.patientResponse?.patient?.phoneNumber.normalizePhoneWithPlus()
                    Intent(context, ActivityDialogPrescriptionUpdateReissue::class.java).apply {
                        // If an instance of this dialog activity is already in the task, it is
                        // brought to the front instead of a second one being stacked.
                        flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        putExtra("message", message)
                        putExtra("reference", reference)
                        putExtra("phone_number", phoneNumber)
                    }.run {
                        // Request code 760 routes this dialog's result to the matching branch in
                        // onActivityResult.
                        fragment.startActivityForResult(this, 760)
                    }
                }
            }
        }
    }

    /**
     * Scoped to the nav_create_eps graph, so every destination in that graph gets the same
     * instance while the graph stays on the back stack.
     */
    override val viewModel: PrescriptionViewModel by navGraphViewModels(R.id.nav_create_eps) { viewModelFactory }
    /**
     * Set only by launchUpdateReissueDialog and read only when request 760 returns; this is
     * separate from viewModel.prescription.
     */
    lateinit var prescription: Prescription

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): FragmentPrescriptionConfirmationBinding {
        val v = inflater.inflate(R.layout.fragment_prescription_confirmation, container, false)

        // every view of the layout is required
        fun <T : View> required(id: Int): T =
            v.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // Arguments are positional and must follow the binding constructor's parameter order. The
        // root cast throws if the layout root is not a LinearLayout.
        return FragmentPrescriptionConfirmationBinding(
            v as LinearLayout,
            required(R.id.alert_description),
            required(R.id.alert_title),
            required(R.id.btn_back),
            required(R.id.btn_submit),
            required<View>(R.id.confirmation_header).run {
                // The included header is bound from its own root view, so its child views are
                // reached through confirmationHeader.
                IncludeConfirmationHeaderBinding.bind(this)
            },
            required(R.id.ll_drugs_container),
            required(R.id.ll_drugs_info),
            required(R.id.pnl_general_info),
            required(R.id.pnl_patient_unverified_warning),
            required(R.id.prescription_confirmation_header),
            required(R.id.tv_general_info),
            required(R.id.tv_notes),
            required(R.id.txt_allergies),
            required(R.id.txt_diagnosis_category),
            required(R.id.txt_drugs_info),
            required(R.id.txt_patient_name),
        )
    }

    /**
     * Marks steps one and two as filled and step three as active in the header. It returns the
     * binding, or null when there is none, without touching any views.
     */
    override fun setupViews(): FragmentPrescriptionConfirmationBinding? {

        val b = binding
        if (b != null) {
            with(b.confirmationHeader) {

                imgConfirmation.pulseAnimation()

                // 01_diagnosis
                imgDiagnosis.setImageResource(R.drawable.ic_01_diagnosis_filled)

                // 02_medicine
                imgMedicine.setImageResource(R.drawable.ic_02_medicine_filled)

                // 03_confirm >> active
                imgConfirmation.setImageResource(R.drawable.ic_03_confirm_active)

                line1.setBackgroundColor(requireContext().getColorLight())
                line2.setBackgroundColor(requireContext().getColorLight())

                tvStep1.setTextColor(requireContext().getColorDark())
                tvStep2.setTextColor(requireContext().getColorDark())
                tvStep3.setTextColor(requireContext().getColorLight())
            }
        }

        return b
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Inside with(viewModel), prescription resolves to the view model's property, not the
            // fragment's lateinit one. UPDATE and REISSUE get their own labels; any other type,
            // including null, shows the issue label.
            val textStringId = when (prescription?.type) {
                PrescriptionTypes.REISSUE -> R.string.reissue
                PrescriptionTypes.UPDATE -> R.string.update
                else -> R.string.issue
            }
            // The buttonEvents observer in observeUi turns this resource id into the submit
            // button's text.
            buttonEvents.value = PrescriptionViewModel.ButtonState.ShowSuitableButtonText(textStringId)
            // Handled by the OnLoadPatientInfo branch of the actions observer, which fills in the
            // patient name and allergies.
            actions.value = PrescriptionViewModel.ViewAction.OnLoadPatientInfo(viewModel.prescription?.patientResponse)
        }
    }

    override fun setOnClickListeners() {
        // With no binding, no listeners are attached at all.
        val b = binding ?: return

        b.confirmationHeader.btnClose.setOnClick {
            showYesNoErrorDialog(message = getString(R.string.dialog_hint_cancel_prescription))
        }

        b.btnSubmit.setOnClick {
            with(viewModel) {
                when (prescription?.type) {
                    // Each branch runs in the view model's scope on its IO dispatcher, so the work
                    // is not cancelled when this fragment's view is destroyed.
                    PrescriptionTypes.UPDATE -> viewModelScope.launch(ioDispatcher) { updatePrescription() }
                    PrescriptionTypes.REISSUE -> viewModelScope.launch(ioDispatcher) { reIssuePrescription() }
                    else -> viewModelScope.launch(ioDispatcher) { issuePrescription() }
                }
            }
        }
        b.btnBack.setOnClick {
            navController.navigateUp()
        }
    }

    override fun observeUi() {
        with(viewModel) {
            messageState.observe(viewLifecycleOwner) { res ->
                binding?.confirmationHeader?.apply {
                    // The pair's first value is a string resource and the second is its format
                    // argument.
                    tvTitle?.text = getString(res.first, res.second)
                }
            }

            drugs.observe(viewLifecycleOwner) { drugs ->
                binding?.run {
                    // Rows are rebuilt only when the child count differs from the list size. For
                    // example, 2 rows with a list of 3 clears and inflates 3, while a null list
                    // compares unequal to any count and clears the container.
                    if (llDrugsContainer.childCount != drugs?.size) {
                        llDrugsContainer.removeAllViews()
                        val inflater = layoutInflater
                        drugs?.forEach { drug ->
                            val drugView = inflater.inflate(R.layout.item_list_drug_confirmation, llDrugsContainer, false)

                            drugView.findViewById<TextView>(R.id.drug_list_item_title).text = drug.displayName
                            drugView.findViewById<TextView>(R.id.drug_list_item_dose).text =
                                "${drug.dose} ${drug.unit}"
                            llDrugsContainer.addView(drugView)
                        }
                    }
                }
            }


            diagnoses.observe(viewLifecycleOwner) {
                // Each diagnosis becomes "code name", joined with a comma and newline, e.g. "A01
                // X,\nB02 Y"; a null list sets null text.
                binding?.txtDiagnosisCategory?.setText(
                    it?.map { d -> "${d.code} ${d.name}" }?.let { lines -> lines.joinToString(separator = ",\n") }
                )
            }

            buttonEvents.observe(viewLifecycleOwner) {
                when (it) {
                    is PrescriptionViewModel.ButtonState.ShowSuitableButtonText -> {
                        binding?.btnSubmit?.text = getString(it.buttonTextRes)
                    }

                    else -> Unit
                }
            }

            events.observe(viewLifecycleOwner) {
                // The first argument is true only for OnResetPrescription; every other event
                // passes false.
                setLoading(it is PrescriptionViewModel.ViewEvent.OnResetPrescription, true)
                when (it) {
                    is PrescriptionViewModel.ViewEvent.OnCloseButtonClick -> {
                        val controller = navController
                        // Pops three destinations off the back stack, one navigateUp call at a
                        // time.
                        repeat(3) { controller.navigateUp() }
                    }

                    else -> Unit
                }
            }

            actions.observe(viewLifecycleOwner) {
                when (it) {
                    is PrescriptionViewModel.ViewAction.OnIssuePrescription -> {
                        // Request code 205 routes the issue dialog's result to the matching branch
                        // in onActivityResult.
                        hideLoading()

                        val prescription = it.prescription
                        val referenceId = prescription?.reference
                        val phoneNumber = prescription?.patientResponse?.patient?.phoneNumber.normalizePhoneWithPlus()

                        requireContext().also { context ->
                            Intent(context, ActivityDialogPrescriptionIssue::class.java).apply {
                                putExtra("reference_id", referenceId)
                                putExtra("patient_phone_number", phoneNumber)
                            }.run {
                                startActivityForResult(this, 205)
                            }
                        }

                    }

                    is PrescriptionViewModel.ViewAction.OnLoadPatientInfo -> {
                        it.patient?.patient?.run {
                            binding?.txtPatientName?.setText(fullNameLocale)
                            // An empty or null allergy list shows the no-allergies text; otherwise
                            // names are joined with " ,", e.g. "Pollen ,Dust".
                            if (allergicConditions.isNullOrEmpty())
                                binding?.txtAllergies?.setText(getString(R.string.no_allergies))
                            else
                                binding?.txtAllergies?.setText(
                                    allergicConditions.map { allg -> allg.name }.joinToString(separator = " ,")
                                )
                        }
                    }

                    is PrescriptionViewModel.ViewAction.OnReIssuePrescription -> {
                        // Reissue and update share one dialog and differ only in the message text;
                        // both return on request code 760.
                        launchUpdateReissueDialog(
                            fragment = this@PrescriptionConfirmationFragment,
                            prescription = it.prescription,
                            message = getString(R.string.dialog_prescription_reissued),
                        )
                    }

                    is PrescriptionViewModel.ViewAction.OnUpdatePrescription -> {
                        launchUpdateReissueDialog(
                            fragment = this@PrescriptionConfirmationFragment,
                            prescription = it.prescription,
                            message = getString(R.string.dialog_prescription_updated),
                        )
                    }

                    else -> Unit
                }
            }

            errors.observe(viewLifecycleOwner) {
                when (it) {
                    is PrescriptionViewModel.ErrorState.ShowError -> {
                        hideLoading()
                        // The callback passed with the error navigates up one destination.
                        showErrorDialog(it.error) { navController.navigateUp() }
                    }

                    else -> Unit
                }
            }
        }
    }


    /**
     * Each request code matches a startActivityForResult call or handled result: 205 for the issue
     * dialog, 760 for the update/reissue dialog, and 7945 to close the prescription. Unknown codes
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            205 -> {
                // Non-OK results are ignored. On OK, the returned intent's action picks the
                // destination, and any other action, or a null intent or action, does nothing.
                if (resultCode != Activity.RESULT_OK) return
                data?.action?.run {
                    when (this) {
                        "new_prescription" -> {
                            navController.navigate(
                                R.id.action_to_searchPatientFragment, Bundle()
                            )
                        }

                        "dashboard" -> {
                            navController.navigate(
                                R.id.action_to_navMain, Bundle()
                            )
                        }
                    }
                }
            }

            7945 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result closes the prescription; any other result leaves the view
                    // model untouched.
                    viewModel.closePrescription()
                }
            }

            760 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Sends the fragment's stored prescription under this key so the details
                    // screen can pick it up once it is back on top.
                    setFragmentResult(
                        "to_details_request_key",
                        bundleOf("prescription" to prescription)
                    )
                    // Passing false keeps the details destination itself and pops only what sits
                    // above it.
                    navController.popBackStack(R.id.prescriptionDetailsFragment, false)
                }
            }
        }
    }

}
