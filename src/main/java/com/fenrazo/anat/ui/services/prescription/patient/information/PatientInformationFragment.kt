/*
 * Shows the saved patient's details and warning icons and offers navigation to medication history,
 * basic-info update, allergy search and a new prescription. onViewCreated sets up the toolbar and
 * asks the view model to load the saved patient. observeUi turns each Success state into view
 * updates and caches the patient and allergies in fields. The click listeners read those fields,
 * so what the Issue Prescription and allergy clicks pass on depends on a Success state having
 * arrived first.
 */
package com.fenrazo.anat.ui.services.prescription.patient.information

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.DateUtils2
import app.core.LactationCheck
import app.core.MobileWarningCheck
import app.core.PatientHeightCheck
import app.core.PregnancyDueDateCheck
import app.core.PregnancyWarningCheck
import app.core.WeightCheck
import app.core.disableView
import app.core.isAgeInRange
import app.core.isNull
import app.core.normalizePhone
import app.core.normalizePhoneWithPlus
import app.core.setOnClick
import app.core.setUpToolbar
import app.core.show
import app.core.showIf
import com.google.android.material.textfield.TextInputEditText
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.mappers.isFemale
import com.fenrazo.anat.domain.prescription.mapper.PatientAgeFormatter
import com.fenrazo.anat.domain.prescription.mapper.getDefaultPrescription
import com.fenrazo.anat.domain.prescription.model.Allergy
import com.fenrazo.anat.domain.prescription.model.Patient
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.widget.OutputLabeled
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Hilt generates the Hilt_PatientInformationFragment base class this fragment extends, and that
 * class performs the injection.
 */
@AndroidEntryPoint
class PatientInformationFragment : Hilt_PatientInformationFragment() {

    /**
     * Scoped to this fragment, so the same view model instance and its state survive configuration
     * changes.
     */
    override val viewModel: PatientInformationViewModel by viewModels()

    /**
     * The lazy block runs once, on first read, and caches its result, including null. It is first
     * read while rendering a Success state, normally when a context is attached; if no context
     * were attached then, null would stay cached and the age text would stay empty.
     */
    private val ageFormatter by lazy {
        context?.let { PatientAgeFormatter(it) }
    }

    /**
     * Assigned only when a Success state carries a non-null patient. The Issue Prescription click
     * reads it, so that click does nothing until the patient is loaded.
     */
    lateinit var patient: Patient
    /**
     * Copied from the patient on every Success state and sent to the allergy search screen as the
     * previous selection; null until a patient has been rendered.
     */
    private var allergies: List<Allergy>? = null

    /**
     * Passing false leaves the fragment manager to attach the inflated view to the container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_patient_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the layout has no app_bar view; the toolbar's back
        // action pops this screen.
        requireView().findViewById<DotsLinearLayout>(R.id.app_bar)!!.apply {
            setUpToolbar(
                titleResId = R.string.patient_information,
                backAction = { findNavController().navigateUp() }
            )
        }
        // The result arrives through viewModel.state, which observeUi renders.
        viewModel.loadSavedPatient()
    }

    /**
     * Each lookup asserts non-null, so a missing button id in the layout throws here rather than
     * silently skipping the listener.
     */
    override fun setOnClickListeners() {
        requireView().findViewById<AppCompatButton>(R.id.btnMedicationHistory)!!
            .setOnClick {
                findNavController().navigate(R.id.action_to_medicationHistoryFragment)
            }

        requireView().findViewById<AppCompatButton>(R.id.btnUpdateBasicInfo)!!
            .setOnClick {
                findNavController().navigate(R.id.action_to_updatePatientInformationFragment)
            }

        requireView().findViewById<AppCompatButton>(R.id.btnIssuePrescription)!!
            .setOnClick {
                // Without this check, reading the lateinit patient before any Success state would
                // throw UninitializedPropertyAccessException.
                if (!::patient.isInitialized) return@setOnClick
                val navController = findNavController()
                // The prescription starts from defaults derived from the loaded patient and is
                // finished on the diagnosis screen.
                val prescription = getDefaultPrescription(patient = patient)
                val bundle = Bundle()
                // Chooses at runtime how to put the prescription into the bundle under the key
                // "prescription": as a Parcelable if the class implements it, otherwise as a
                // Serializable, and throws if it is neither.
                if (Parcelable::class.java.isAssignableFrom(Prescription::class.java)) {
                    bundle.putParcelable("prescription", prescription as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Prescription::class.java)) {
                        throw UnsupportedOperationException(
                            Prescription::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("prescription", prescription as Serializable)
                }
                navController.navigate(R.id.action_to_prescriptionDiagnosisFragment, bundle, null)
            }

        requireView().findViewById<TextInputEditText>(R.id.edtAllergies)!!
            .setOnClick {
                val navController = findNavController()
                val bundle = Bundle()
                // If no patient has been rendered yet, allergies is null and a null array is
                // stored under the key.
                bundle.putParcelableArray("oldSelectedAllergies", allergies?.toTypedArray())
                navController.navigate(R.id.action_to_allergiesSearchFragment, bundle, null)
            }
    }

    /**
     * Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
     * update touches a dead view; states other than Success are ignored.
     */
    override fun observeUi() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> {
                    // A Success with null data or a null patient leaves the screen as it was.
                    state.data?.patient?.let { patient ->
                        this.patient = patient
                        requireView().findViewById<ImageView>(R.id.ivMobileWarning)!!.showIf(
                            MobileWarningCheck(patient = patient)
                        )

                        requireView().findViewById<ImageView>(R.id.ivHeightWarning)!!.showIf(
                            PatientHeightCheck(patient)
                        )

                        requireView().findViewById<ImageView>(R.id.ivWeightWarning)!!.showIf(
                            WeightCheck(patient = patient)
                        )

                        // A null national id, like a null weight or height below, skips the
                        // update, so the field keeps whatever text it already had.
                        patient.nationalId?.let {
                            requireView().findViewById<OutputLabeled>(R.id.txtNationalId)!!
                                .apply {
                                    text = it
                                }
                        }

                        requireView().findViewById<TextView>(R.id.txtPatientName)!!
                            .text = patient.fullNameLocale

                        requireView().findViewById<OutputLabeled>(R.id.txtMobile)!!
                            .apply {
                                text = patient.phoneNumber.normalizePhone().normalizePhoneWithPlus()
                            }

                        requireView().findViewById<OutputLabeled>(R.id.txtGender)!!
                            .apply {
                                text = patient.genderLocal
                            }

                        patient.weight?.let {
                            requireView().findViewById<OutputLabeled>(R.id.txtWeight)!!
                                .apply {
                                    text = getString(R.string.kg, it.toString())
                                }
                        }
                        patient.height?.let {
                            requireView().findViewById<OutputLabeled>(R.id.txtHeight)!!
                                .apply {
                                    text = getString(R.string.cm, it.toString())
                                }
                        }
                        requireView().findViewById<OutputLabeled>(R.id.txtNationality)!!
                            .apply {
                                text = patient.nationalityLocal
                            }
                        requireView().findViewById<OutputLabeled>(R.id.txtAge)!!
                            .apply {
                                // If ageFormatter is null, the age text is set to null.
                                text = ageFormatter?.getFormattedAge(patient.gregorianDateOfBirth)
                            }
                        allergies = patient.allergicConditions

                        // A null or empty list shows the no-allergies text. Otherwise null names
                        // are dropped and the rest are joined with " ,", so names A and B become
                        // "A ,B".
                        if (patient.allergicConditions == null || patient.allergicConditions!!.isEmpty()) {
                            requireView().findViewById<TextInputEditText>(R.id.edtAllergies)!!
                                .setText(getString(R.string.no_allergies))
                        } else {
                            requireView().findViewById<TextInputEditText>(R.id.edtAllergies)!!
                                .apply {
                                    setText(patient.allergicConditions.orEmpty()
                                        .map {
                                            it.name
                                        }.filterNotNull().joinToString(" ,"))
                                }
                        }

                        // The button is disabled when weight or height is missing, or when the
                        // phone number is null or blank; both branches make the same call, and no
                        // code here re-enables it.
                        if (patient.weight.isNull() || patient.height.isNull()) {
                            requireView().findViewById<AppCompatButton>(R.id.btnIssuePrescription)!!
                                .disableView()
                        } else if (patient.phoneNumber.isNullOrBlank()) {
                            requireView().findViewById<AppCompatButton>(R.id.btnIssuePrescription)!!
                                .disableView()
                        }
                    }

                    // The pregnancy, due-date and lactation icons are shown or hidden for every
                    // patient by their checks, independent of the gender and age condition below.
                    state.data?.patient?.let { patient ->
                        requireView().findViewById<ImageView>(R.id.ivPregnancyWarning)!!.showIf(
                            PregnancyWarningCheck(patient = patient)
                        )
                        requireView().findViewById<ImageView>(R.id.ivPregnancyDueDateWarning)!!.showIf(
                            PregnancyDueDateCheck(patient = patient)
                        )
                        requireView().findViewById<ImageView>(R.id.ivLactationWarning)!!.showIf(
                            LactationCheck(patient = patient)
                        )

                        // The female-only section is shown only for a female patient whose birth
                        // date passes isAgeInRange; a null birth date fails the comparison with
                        // true, and in that case this code leaves the section as it was.
                        if (patient.gender.isFemale()
                            && patient.gregorianDateOfBirth?.isAgeInRange() == true
                        ) {
                            requireView().findViewById<ConstraintLayout>(R.id.clFemaleFields)!!
                                .show()

                            patient.isPregnant?.let {
                                requireView().findViewById<OutputLabeled>(R.id.txtPregnancy)!!.apply {
                                    text = if (it) getString(R.string.yes) else getString(R.string.no)
                                }
                            }

                            // A null or false pregnancy flag hides the due-date row even if a due
                            // date is set.
                            requireView().findViewById<OutputLabeled>(R.id.txtPregnancyDueDate)!!
                                .isVisible = patient.isPregnant == true
                            patient.pregnancyDueDate?.let {
                                requireView().findViewById<OutputLabeled>(R.id.txtPregnancyDueDate)!!.apply {
                                    text = DateUtils2.formatDateWithDefaults(it)
                                }
                            }

                            patient.isBreastfeeding?.let {
                                requireView().findViewById<OutputLabeled>(R.id.txtLactation)!!.apply {
                                    text = if (it) getString(R.string.yes) else getString(R.string.no)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Only delegates to the superclass; no view references are held that would need clearing here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
