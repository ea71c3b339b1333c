/*
 * Lets the user edit a patient's mobile number, height and weight and, for female patients whose
 * birth date passes isAgeInRange, their pregnancy, breastfeeding and due date, then submit the
 * changes. On view creation it asks the view model for the patient, and the patientResult observer
 * fills the fields and keeps the response. Submit builds an UpdatePatientInfoData for
 * validateForm; a ValidFormInputs effect then calls updatePatientInfo, while ShowValidationError
 * puts a message on the matching field. The due date comes from a calendar activity started for a
 * result and is read back in onActivityResult.
 */
package com.fenrazo.anat.ui.services.prescription.patient.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.DateUtils2
import app.core.PhonePatternWatcher
import app.core.ToggleCheckedListener
import app.core.disableView
import app.core.enableView
import app.core.formatDate
import app.core.formatDatePair
import app.core.hideError
import app.core.isAgeInRange
import app.core.normalizePhoneWithPlus
import app.core.onTextChange
import app.core.removePlusSign
import app.core.setHintOnFocus
import app.core.setOnClick
import app.core.show
import app.core.showErrorDialog
import app.core.textString
import com.fenrazo.anat.common.Language
import com.github.razir.progressbutton.hideProgress
import com.fenrazo.anat.data.common.mappers.isFemale
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoForm
import com.fenrazo.anat.ui.dialog.ActivityDialogCalendar
import com.fenrazo.practitioner.R
import com.fenrazo.practitioner.databinding.FragmentUpdatePatientInformationBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class UpdatePatientInformationFragment :
    Hilt_UpdatePatientInformationFragment<FragmentUpdatePatientInformationBinding>() {

    /**
     * Read as they stand when submit is pressed. This class never assigns pregnant or
     * breastfeeding itself, though the fragment is handed to both ToggleCheckedListener instances;
     * pregnancyDueDate is set from loaded data and from the calendar result.
     */
    var pregnant: Boolean? = null
    var breastfeeding: Boolean? = null
    var pregnancyDueDate: String? = null

    override val viewModel: UpdatePatientInformationViewModel by viewModels()

    /**
     * Set only once a loaded response has a non-null patient; until then submit sends null
     * national id, birth date, gender and allergic conditions.
     */
    private var patientResponse: PatientResponse? = null

    override fun onBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUpdatePatientInformationBinding =
        FragmentUpdatePatientInformationBinding.inflate(inflater, container, false)

    override fun setOnClickListeners() {
        binding?.apply {

            // Computed once when listeners are installed, not each time the dialog opens; adding
            // 42 to WEEK_OF_MONTH moves the date 42 weeks ahead.
            val maxDate: Calendar = Calendar.getInstance()
            maxDate.add(Calendar.WEEK_OF_MONTH, 42)

            edtPregnancyDate.setOnClick {
                val intent = Intent(requireContext(), ActivityDialogCalendar::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("lang", Language.EN.value)
                intent.putExtra("max_date", maxDate)
                intent.putExtra("min_date", DateUtils2.parseCalendar())
                // The picked or cleared date comes back through onActivityResult, which acts on
                // the result code and the "action" extra.
                startActivityForResult(intent, 96)
            }
            btnBack.setOnClick {
                findNavController().navigateUp()
            }

            edtMobileNumber.addTextChangedListener(PhonePatternWatcher(edtMobileNumber, null, 2))

            // Typing clears the height or weight error so a stale validation message does not stay
            // on screen.
            edtHeight.onTextChange {
                tilHeight.hideError()
            }

            edtWeight.onTextChange {
                tilWeight.hideError()
            }

            // The phone loses its plus sign, undoing normalizePhoneWithPlus from loading; weight
            // and height use toFloatOrNull, so empty or non-numeric text becomes null and is left
            // for validateForm to judge.
            btnSubmit.setOnClick {
                viewModel.validateForm(
                    UpdatePatientInfoData(
                        patientResponse?.patient?.nationalId,
                        patientResponse?.patient?.dateOfBirth,
                        patientResponse?.patient?.gender,
                        pregnant,
                        pregnancyDueDate,
                        breastfeeding,
                        edtMobileNumber.textString().removePlusSign(),
                        edtWeight.textString().toFloatOrNull(),
                        edtHeight.textString().toFloatOrNull(),
                        patientResponse?.patient?.allergicConditions
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            edtWeight.setHintOnFocus(R.string.weight_hint)
            edtHeight.setHintOnFocus(R.string.height_hint)
        }
        // Loading is asynchronous; the fields are filled later in the patientResult observer.
        viewModel.getPatientInfo()

        binding?.apply {
            // The two groups differ only by the first argument: INITIAL_INDEX (0) for pregnancy
            // and 1 for lactation.
            toggleGroupPregnancy.addOnButtonCheckedListener(
                ToggleCheckedListener(
                    INITIAL_INDEX,
                    binding = this@apply,
                    fragment = this@UpdatePatientInformationFragment
                )
            )

            toggleGroupLactation.addOnButtonCheckedListener(
                ToggleCheckedListener(
                    1,
                    binding = this@apply,
                    fragment = this@UpdatePatientInformationFragment
                )
            )
        }
    }

    override fun observeUi() {
        // Validation and sending are split: a valid form makes this observer start the update, so
        // the button only triggers validation.
        viewModel.formEffect.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is UpdatePatientInformationViewModel.FormEffect.ValidFormInputs -> {
                    viewModel.updatePatientInfo(effect.updatePatientInfoData)
                }

                is UpdatePatientInformationViewModel.FormEffect.ShowValidationError -> {
                    val formError = effect.formError
                    binding?.let {
                        // The field name is matched against form keys; a name matching none of
                        // them shows no error.
                        when (formError.fieldName) {
                            UpdatePatientInfoForm.PhoneNumber.key ->
                                it.tilMobileNumber.error = getString(formError.msgRrsId)

                            UpdatePatientInfoForm.Height.key ->
                                it.tilHeight.error = getString(formError.msgRrsId)

                            UpdatePatientInfoForm.Weight.key ->
                                it.tilWeight.error = getString(formError.msgRrsId)

                            UpdatePatientInfoForm.PregnancyDueDate.key ->
                                it.tilPregnancyDate.error = getString(formError.msgRrsId)

                            UpdatePatientInfoForm.IsPregnant.key ->
                                it.tvPregnancyToggleTitle.error = getString(formError.msgRrsId)

                            UpdatePatientInfoForm.IsBreastfeeding.key ->
                                it.tvLactationToggleTitle.error = getString(formError.msgRrsId)
                        }
                    }
                }
            }
        }

        viewModel.patientResult.observe(viewLifecycleOwner) { result ->
            binding?.let {
                when (result) {

                    is UpdatePatientInformationViewModel.PatientResult.Idle -> {
                        // Idle hides the progress indicator and disables submit.
                        it.btnSubmit.apply {
                            hideProgress()
                            disableView()
                        }
                    }

                    is UpdatePatientInformationViewModel.PatientResult.LoadPatientInfo -> {
                        val response = result.patientResponse

                        binding?.apply {
                            // Nothing is filled or stored when patient is null. Height and weight
                            // pass through toFloat before display, so a value of 170 appears as
                            // "170.0".
                            response?.patient?.let { patient ->

                                // mobile
                                patient.phoneNumber?.let { phone ->
                                    edtMobileNumber.setText(phone.normalizePhoneWithPlus())
                                }

                                // height
                                patient.height?.let { height ->
                                    edtHeight.setText(height.toFloat().toString())
                                }

                                // weight
                                patient.weight?.let { weight ->
                                    edtWeight.setText(weight.toFloat().toString())
                                }

                                // female fields
                                if (patient.gender.isFemale()) {

                                    val dob = patient.gregorianDateOfBirth

                                    // A female patient without a birth date, or outside the range,
                                    // never gets show() on the female section, and her pregnancy
                                    // and breastfeeding values are not loaded into the toggles.
                                    if (dob != null && dob.isAgeInRange()) {

                                        patient.isBreastfeeding?.let { isBreastFeeding ->
                                            toggleGroupLactation.check(
                                                if (isBreastFeeding) R.id.btnLactationYes
                                                else R.id.btnLactationNo
                                            )
                                        }
                                        patient.isPregnant?.let { isPregnant ->

                                            if (isPregnant) {
                                                toggleGroupPregnancy.check(R.id.btnPregnancyYes)

                                                // Input and output patterns are the same, so the
                                                // text stays in yyyy-MM-dd; that same string fills
                                                // the field and pregnancyDueDate.
                                                patient.pregnancyDueDate?.let { dueDate ->

                                                    val formatted = DateUtils2.convertDateFormat(
                                                        "yyyy-MM-dd",
                                                        "yyyy-MM-dd",
                                                        dueDate
                                                    )

                                                    edtPregnancyDate.setText(formatted)
                                                    pregnancyDueDate = formatted
                                                }
                                            } else {
                                                // A known false value checks No; a null isPregnant
                                                // leaves both pregnancy buttons unchecked.
                                                toggleGroupPregnancy.check(R.id.btnPregnancyNo)
                                            }
                                        }

                                        llUpdateFemaleFields.show()
                                    }
                                }

                                // Stored last, after the fields are filled, so later submits reuse
                                // its unedited patient data.
                                patientResponse = response
                            }
                        }
                    }

                    is UpdatePatientInformationViewModel.PatientResult.UpdatePatientInfo -> {
                        // On success the label is restored and the screen closes with navigateUp.
                        it.btnSubmit.apply {
                            hideProgress(R.string.patient_update_submit)
                            enableView()
                        }
                        findNavController().navigateUp()
                    }

                    is UpdatePatientInformationViewModel.PatientResult.Error -> {
                        it.btnSubmit.apply {
                            hideProgress(R.string.patient_update_submit)
                            enableView()
                        }
                        // The retry action reloads the patient instead of sending the update
                        // again, refilling the fields from the server.
                        showErrorDialog(result.error) {
                            viewModel.getPatientInfo()
                        }
                    }
                }
            }
        }
    }

    override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        handleBottomNavWithKeyboard(isVisible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing; a missing "action" extra reads as -1 and falls to
        // the empty else branch.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                // 0: a date was picked, 1: the date was cleared
                val action = it.getIntExtra("action", -1)
                when (action) {
                    0 -> {
                        // The second element of the pair is what the field shows and, by default,
                        // what gets submitted.
                        val formatDatePair: Pair<String, String> = formatDatePair(
                            year = it.getIntExtra("year", 0),
                            month = it.getIntExtra("month", 0),
                            day = it.getIntExtra("day", 0)
                        )

                        // A new date clears any earlier due-date error.
                        binding?.tilPregnancyDate?.error = null
                        binding?.edtPregnancyDate?.setText(formatDatePair.second)

                        pregnancyDueDate = formatDatePair.second

                        // When the picker reports the AR language, the submitted value is replaced
                        // with formatDate's output while the field keeps the paired text, so
                        // display and sent value can differ.
                        if (it.getStringExtra("lang") == Language.AR.value) {
                            pregnancyDueDate = formatDate(
                                year = it.getIntExtra("year", 0),
                                month = it.getIntExtra("month", 0),
                                day = it.getIntExtra("day", 0)
                            )
                        }
                    }

                    // Clearing empties both the text and the stored value, so submit sends a null
                    // due date.
                    1 -> {
                        binding?.edtPregnancyDate?.setText("")
                        pregnancyDueDate = null
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * First argument of the pregnancy group's ToggleCheckedListener; the lactation group
         * passes 1 instead.
         */
        const val INITIAL_INDEX = 0
    }
}
