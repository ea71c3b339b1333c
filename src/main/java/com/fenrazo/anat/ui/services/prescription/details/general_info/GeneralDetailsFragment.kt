/*
 * Shows a prescription's general details and drives its void, update and reissue actions. The
 * prescription comes from the fragment arguments and goes to the view model, whose events then set
 * the loading state and which action buttons are visible. Voiding takes two dialog round trips: a
 * confirm dialog whose OK result calls the view model, whose Done event opens a success dialog
 * whose OK result fires onVoidSuccess. Updating first asks the view model for a lock, and the
 * UpdatePrescription event carries the lock id used to open the diagnosis screen, while reissue
 * navigates there directly.
 */
package com.fenrazo.anat.ui.services.prescription.details.general_info

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.DateUtils2
import app.core.hide
import app.core.normalizePhoneWithPlus
import app.core.setOnClick
import app.core.show
import app.core.showErrorDialog
import com.fenrazo.anat.common.PrescriptionTypes
import com.fenrazo.anat.domain.prescription.mapper.getStatus
import com.fenrazo.anat.domain.prescription.mapper.getStatusColor
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.dialog.ActivityDialogPrescriptionVoid
import com.fenrazo.anat.ui.dialog.ActivityDialogPrescriptionVoidSuccess
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.FragmentGeneralInformationBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class GeneralDetailsFragment :
    Hilt_GeneralDetailsFragment<FragmentGeneralInformationBinding>() {

    /**
     * Assigned in onViewCreated and read by every later handler, so those handlers depend on it
     * having been set first; update and reissue change type and lockId on this same instance
     * before passing it on.
     */
    private lateinit var prescription: Prescription

    /**
     * Set by the host and called only when the void success dialog returns RESULT_OK.
     */
    var onVoidSuccess: (() -> Unit)? = null

    override val viewModel: GeneralDetailsViewModel by viewModels()

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGeneralInformationBinding =
        FragmentGeneralInformationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // If the arguments lack a prescription, the whole method returns here, so the view
            // model is not told and the views are not filled.
            prescription = it.getParcelable<Prescription>("prescription") ?: return
        }
        viewModel.handlePrescription(prescription)
        setUi()
    }

    @SuppressLint("SetTextI18n")
    private fun setUi() {
        binding?.run {
            tvStatus.text = prescription.getStatus(requireContext())
            tvStatus.setStatusColor(prescription.getStatusColor())
            tvReferenceId.text = prescription.reference
            // Reformats the stored timestamp from a pattern with six fractional-second digits and
            // a zone offset into a weekday, month name, day and year, followed by the hour and
            // minute.
            tvIssueDate.text = DateUtils2.convertDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ",
                "EEEE, MMMM dd, yyyy - HH:mm",
                prescription.timestamp
            )
            tvPatientName.text = prescription.patientResponse?.patient?.fullNameLocale
            tvPatientMobile.text =
                prescription.patientResponse?.patient?.phoneNumber.normalizePhoneWithPlus()
            // Each diagnosis becomes "code name", and exact repeats are dropped before joining
            // with comma and newline, so entries A, A, B give two lines; a null list leaves the
            // text null.
            tvDiagnosis.text = prescription.diagnoses?.map { "${it.code} ${it.name}" }
                ?.distinct()
                ?.joinToString(",\n")
        }
    }

    override fun observeUi() {
        // Events arrive through the view lifecycle owner, so they are delivered only while the
        // view exists.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is GeneralDetailsViewModel.Event.Reset -> showLoading()
                is GeneralDetailsViewModel.Event.Error -> {
                    hideLoading()
                    showErrorDialog(event.error) { }
                }

                is GeneralDetailsViewModel.Event.Done -> {
                    hideLoading()
                    val prescriptionId = prescription.reference
                    val prescriptionPatientPhone =
                        prescription.patientResponse?.patient?.phoneNumber.normalizePhoneWithPlus()
                    Intent(requireContext(), ActivityDialogPrescriptionVoidSuccess::class.java).apply {
                        putExtra("reference_id", prescriptionId)
                        putExtra("patient_phone_number", prescriptionPatientPhone)
                    }.also {
                        // Request code 302 sends the success dialog's result to the onVoidSuccess
                        // branch of onActivityResult.
                        startActivityForResult(it, REQUEST_CODE_VOID_DIALOG_SUCCESS)
                    }
                }

                is GeneralDetailsViewModel.Event.ActionsUnavailable -> binding?.run {
                    btnUpdate.hide()
                    btnVoid.hide()
                    btnReissue.hide()
                }

                is GeneralDetailsViewModel.Event.ReissueAvailable -> binding?.run {
                    btnReissue.show()
                    btnUpdate.hide()
                    btnVoid.hide()
                }

                is GeneralDetailsViewModel.Event.UpdatePrescription -> {
                    hideLoading()
                    findNavController().navigate(
                        R.id.action_to_prescriptionDiagnosisFragment,
                        Bundle().apply {
                            // The lock id from the event is stored on the shared prescription so
                            // the next screen receives it.
                            this@GeneralDetailsFragment.prescription.also {
                                it.type = PrescriptionTypes.UPDATE
                                it.lockId = event.lockId
                            }.let {
                                // Uses putParcelable when Prescription implements Parcelable,
                                // falls back to putSerializable when it is Serializable, and
                                // throws when it is neither.
                                if (Parcelable::class.java.isAssignableFrom(Prescription::class.java)) {
                                    putParcelable("prescription", it)
                                } else {
                                    if (!Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                                        throw UnsupportedOperationException(
                                            Prescription::class.java.name +
                                                    " must implement Parcelable or Serializable or must be an Enum."
                                        )
                                    }
                                    putSerializable("prescription", it as Serializable)
                                }
                            }
                        },
                        null
                    )
                }
            }
        }
    }

    override fun setOnClickListeners() {
        binding?.run {
            btnVoid.setOnClick {
                Intent(requireContext(), ActivityDialogPrescriptionVoid::class.java).also {
                    startActivityForResult(it, REQUEST_CODE_VOID_DIALOG)
                }
            }
            // Only the id is sent; navigation waits for the view model's UpdatePrescription event,
            // which supplies the lock id.
            btnUpdate.setOnClick { viewModel.lockPrescription(prescription.id) }
            btnReissue.setOnClick {
                prescription.type = PrescriptionTypes.REISSUE
                findNavController().navigate(
                    R.id.action_to_prescriptionDiagnosisFragment,
                    Bundle().apply {
                        this@GeneralDetailsFragment.prescription.also {
                            it.type = PrescriptionTypes.REISSUE
                        }.let {
                            if (Parcelable::class.java.isAssignableFrom(Prescription::class.java)) {
                                putParcelable("prescription", it)
                            } else {
                                if (!Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                                    throw UnsupportedOperationException(
                                        Prescription::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum."
                                    )
                                }
                                putSerializable("prescription", it as Serializable)
                            }
                        }
                    },
                    null
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or otherwise non-OK dialog result ends here, so nothing is voided and the
        // callback is not fired.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Confirmation from the first dialog starts the void, and the view model's Done event
            // then opens the success dialog.
            REQUEST_CODE_VOID_DIALOG -> viewModel.voidPrescription(prescription)
            REQUEST_CODE_VOID_DIALOG_SUCCESS -> onVoidSuccess?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These two codes tell the confirm dialog's result apart from the success dialog's result
         * in onActivityResult.
         */
        private const val REQUEST_CODE_VOID_DIALOG = 301
        private const val REQUEST_CODE_VOID_DIALOG_SUCCESS = 302
    }
}
