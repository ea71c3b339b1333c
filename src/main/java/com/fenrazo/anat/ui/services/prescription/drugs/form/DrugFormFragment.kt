/*
 * Edits one drug entry of a prescription. The text fields and the PRN checkbox pass each edit to
 * listener objects that hold the binding and this fragment, and three spinners pick the dose unit,
 * the frequency and the duration unit. The view model feeds the screen through four observed
 * streams: formState fills the spinners, drugState fills every field from an existing drug,
 * validationState shows or clears errors, and clickableState gates the name field. validateForm
 * reads the view model's drug and its selected spinner values, and reports each failed rule
 * through updateErrors. The drug name cannot be typed; tapping it opens a drug search, and a drug
 * handed back through observeResult is bound into the form.
 */
package com.fenrazo.anat.ui.services.prescription.drugs.form

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.drugs.model.DrugDuration
import com.fenrazo.anat.domain.drugs.model.DrugDurations
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType
import com.fenrazo.anat.domain.drugs.model.DrugUnitType
import com.fenrazo.anat.domain.drugs.model.DrugsFormData
import com.fenrazo.anat.domain.drugs.model.mapDrugDurationUnit
import com.fenrazo.practitioner.R
import app.core.DecimalRangeFilter
import app.core.DrugDoseErrorSetter
import app.core.DrugDoseTextChange
import app.core.DrugDurationErrorSetter
import app.core.DrugDurationSetter
import app.core.DrugDurationTextChange
import app.core.DrugDurationUnitErrorSetter
import app.core.DrugFrequencyErrorSetter
import app.core.DrugFrequencyUpdater
import app.core.DrugIndicationsErrorSetter
import app.core.DrugIndicationsTextChange
import app.core.DrugNameChangeCallback
import app.core.DrugNameErrorSetter
import app.core.DrugNameTextChange
import app.core.DrugPrnCheckListener
import app.core.DrugRouteErrorSetter
import app.core.DrugRouteChangeListener
import app.core.DrugUnitErrorSetter
import app.core.DrugUnitUpdater
import app.core.DurationSpinnerListener
import com.fenrazo.practitioner.databinding.FragmentDrugFormBinding
import app.core.FrequencySpinnerListener
import app.core.IntRangeFilter
import app.core.Logger
import app.core.RetryDrugLoad
import app.core.UnitSpinnerListener
import app.core.initSpinner
import app.core.isNull
import app.core.observeResult
import app.core.onItemSelected
import app.core.onTextChange
import app.core.setHintOnFocus
import app.core.setOnClick
import app.core.showErrorWithRetry
import app.core.Helpers.showFormError
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

/**
 * The drug form only validates and updates the drug object.
 **/
@AndroidEntryPoint
class DrugFormFragment :
    Hilt_DrugFormFragment<FragmentDrugFormBinding>(),
    DrugFormInteractor {
    /**
     * Scoped to this fragment, so the drug being edited and the spinner selections survive
     * configuration changes but not leaving the form.
     */
    override val viewModel: DrugsFormViewModel by viewModels()

    // Reloads the form data when the launched activity succeeds and leaves the form when it is cancelled.
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Requests the form data again; when formState emits Success, the spinners are
                // rebuilt from the new lists.
                viewModel.loadFormData()
            }

            Activity.RESULT_CANCELED -> {
                // A cancelled result closes the form. Any other result code is ignored.
                navController.navigateUp()
            }

            else -> {

            }
        }
    }

    /**
     * The last argument is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun onBind(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDrugFormBinding.inflate(
            inflater,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Each text listener gets both the binding and this fragment, so it can read sibling
            // views and call back into the DrugFormInteractor methods.
            etDrugName.onTextChange(action = DrugNameTextChange(this, this@DrugFormFragment))
            etDrugDose.onTextChange(action = DrugDoseTextChange(this, this@DrugFormFragment))
            etDrugDurationValue.onTextChange(
                action = DrugDurationTextChange(
                    this,
                    this@DrugFormFragment
                )
            )
            etDrugRoute.onTextChange(action = DrugRouteChangeListener(this, this@DrugFormFragment))
            etDrugIndications.onTextChange(
                action = DrugIndicationsTextChange(
                    this,
                    this@DrugFormFragment
                )
            )
            // Unlike the other text listeners, this one receives only the fragment and no binding.
            etDrugOrderInstruction.onTextChange(action = DrugNameChangeCallback(this@DrugFormFragment))

        }
        binding?.apply {
            // PRN changes go through the interactor callbacks, not straight to the view model.
            checkboxDrugPrn.setOnCheckedChangeListener(
                DrugPrnCheckListener(this@DrugFormFragment)
            )
        }

        // Runs bindDrug for each Drug this fragment receives as a result, so a drug picked
        // elsewhere replaces the current name, route, id and code.
        observeResult<Drug> {
            bindDrug(it)
        }
    }

    /**
     * Only id and drugCode are copied into the view model's drug here. The name and route are only
     * written into the EditTexts, so they reach the drug only through the text-change listeners
     * that setText triggers. Returns the binding, or null once the view is destroyed.
     */
    fun bindDrug(drug: Drug) = binding?.apply {
        viewModel.also { vm ->
            vm.updateDrug {
                id = drug.id
                drugCode = drug.drugCode
            }
        }
        etDrugName.setText(drug.displayName)
        etDrugRoute.setText(drug.routeOfAdministration)
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again if the view is recreated.
     */
    override fun observeUi() {
        viewModel.run {
            formState.observe(viewLifecycleOwner, object : Observer<UiState<DrugsFormData>> {
                override fun onChanged(uiState: UiState<DrugsFormData>) {
                    // Loading is shown for the Loading state only, and every other state hides it,
                    // including Error and Success.
                    setLoading(uiState is UiState.Loading)
                    when (uiState) {
                        is UiState.Error -> showErrorWithRetry(
                            uiState.error,
                            RetryDrugLoad(this@DrugFormFragment)
                        )

                        is UiState.Success -> {
                            (uiState.data as DrugsFormData).apply {
                                binding?.apply {
                                    // The placeholder uses id -1L. validateForm treats a selected
                                    // id of -1L the same as no selection, so leaving the
                                    // placeholder selected fails validation.
                                    initSpinner(
                                        layoutSpinnerDrugUnit.spinner,
                                        unitTypeList,
                                        DrugUnitType(-1L, getString(R.string.select_dose_unit)),
                                        selectedUnitType
                                    )
                                    // The listener gets the same list that filled the spinner, so
                                    // a selected position maps back to the matching DrugUnitType.
                                    layoutSpinnerDrugUnit.spinner.onItemSelected(
                                        UnitSpinnerListener(
                                            layoutSpinnerDrugUnit.spinner,
                                            fragment = this@DrugFormFragment,
                                            list = unitTypeList
                                        )
                                    )

                                    // Same -1L placeholder rule as the unit spinner. validateForm
                                    // checks selectedFrequencyType for it.
                                    initSpinner(
                                        layoutSpinnerDrugFrequency.spinner,
                                        frequencyTypeList,
                                        DrugFrequencyType(-1L, getString(R.string.select_frequency)),
                                        selectedFrequencyType
                                    )

                                    layoutSpinnerDrugFrequency.spinner.onItemSelected(
                                        FrequencySpinnerListener(
                                            layoutSpinnerDrugFrequency.spinner,
                                            fragment = this@DrugFormFragment,
                                            list = frequencyTypeList
                                        )
                                    )

                                    // The duration units are built here, not taken from
                                    // DrugsFormData, in the fixed order day, week, month. The same
                                    // list object goes to both initSpinner and the listener, so
                                    // positions match.
                                    val list = ArrayList<DrugDuration>().also {
                                        it.add(
                                            DrugDuration(
                                                getString(R.string.day),
                                                value = DrugDurations.DAY.value
                                            )
                                        )
                                        it.add(
                                            DrugDuration(
                                                getString(R.string.week),
                                                value = DrugDurations.WEEK.value
                                            )
                                        )
                                        it.add(
                                            DrugDuration(
                                                getString(R.string.month),
                                                value = DrugDurations.MONTH.value
                                            )
                                        )
                                    }
                                    // This placeholder has a null value. validateForm fails the
                                    // duration unit when selectedDuration?.value is null, which
                                    // covers both this placeholder and no selection at all.
                                    initSpinner(
                                        layoutSpinnerDrugDuration.spinner,
                                        list,
                                        DrugDuration(getString(R.string.duration_unit), null),
                                        selectedDuration
                                    )
                                    layoutSpinnerDrugDuration.spinner.onItemSelected(
                                        DurationSpinnerListener(
                                            layoutSpinnerDrugDuration.spinner,
                                            fragment = this@DrugFormFragment,
                                            list = list
                                        )
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }
            })

            // Each ValidationError carries one fieldName, and the when below picks the matching
            // input. A name with no branch is silently dropped.
            validationState.observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.ValidationError -> {
                        uiState.formError.apply {
                            binding?.let { formBinding ->
                                when (fieldName) {
                                    "drug_name" -> {
                                        // showFormError receives the layout, its view-name string,
                                        // the form error itself and the fragment that displays it.
                                        showFormError(
                                            formBinding.tilDrugName,
                                            "tilDrugName",
                                            this,
                                            this@DrugFormFragment
                                        )
                                    }

                                    "dose" -> {
                                        showFormError(
                                            formBinding.tilDrugDose,
                                            "tilDrugDose",
                                            this,
                                            this@DrugFormFragment
                                        )
                                    }

                                    "duration_unit" -> {
                                        // Spinner layouts have no TextInputLayout, so the error
                                        // shows in their own tvError view, and layoutSpinner is
                                        // marked activated. Success is the only place that hides
                                        // these again.
                                        formBinding.layoutSpinnerDrugDuration.let {
                                            it.tvError.text =
                                                getString(msgRrsId)
                                            it.tvError.visibility = View.VISIBLE
                                            it.layoutSpinner.isActivated = true
                                        }
                                    }

                                    "duration" -> {
                                        showFormError(
                                            formBinding.tilDrugDurationValue,
                                            "tilDrugDurationValue",
                                            this,
                                            this@DrugFormFragment
                                        )

                                    }

                                    "indications" -> {
                                        showFormError(
                                            formBinding.tilDrugIndications,
                                            "tilDrugIndications",
                                            this,
                                            this@DrugFormFragment
                                        )
                                    }

                                    "route" -> {
                                        showFormError(
                                            formBinding.tilDrugRoute,
                                            "tilDrugRoute",
                                            this,
                                            this@DrugFormFragment
                                        )
                                    }

                                    "frequency" -> {
                                        formBinding.layoutSpinnerDrugFrequency.let {
                                            it.tvError.text = getString(msgRrsId)
                                            it.tvError.visibility = View.VISIBLE
                                            it.layoutSpinner.isActivated = true
                                        }
                                    }

                                    "dose_unit" -> {
                                        formBinding.layoutSpinnerDrugUnit.let {
                                            it.tvError.text =
                                                getString(msgRrsId)
                                            it.tvError.visibility = View.VISIBLE
                                            it.layoutSpinner.isActivated = true
                                        }
                                    }

                                    else -> {

                                    }
                                }
                            }
                        }
                    }

                    is UiState.Success -> {
                        // A Success clears the errors of all eight inputs together, whichever
                        // field was fixed.
                        binding?.apply {
                            tilDrugName.error = null
                            tilDrugDose.error = null
                            layoutSpinnerDrugUnit.tvError.visibility = View.GONE
                            layoutSpinnerDrugUnit.layoutSpinner.isActivated = false
                            layoutSpinnerDrugFrequency.tvError.visibility = View.GONE
                            layoutSpinnerDrugFrequency.layoutSpinner.isActivated = false
                            layoutSpinnerDrugDuration.tvError.visibility = View.GONE
                            layoutSpinnerDrugDuration.layoutSpinner.isActivated = false
                            tilDrugDurationValue.error = null
                            tilDrugRoute.error = null
                            tilDrugIndications.error = null
                        }
                    }

                    else -> {

                    }
                }
            }

            // Fills the whole form from an existing drug. A null drug leaves the fields untouched.
            drugState.observe(viewLifecycleOwner, object : Observer<Drug?> {
                override fun onChanged(it: Drug?) {
                    it?.also {
                        binding?.apply {
                            Logger.debug("feed up drug  $it")
                            // bindDrug comes first so the id and drug code are set on the view
                            // model before the other fields' text listeners fire.
                            bindDrug(it)
                            checkboxDrugPrn.isChecked = it.isPrn
                            // Numbers are written with toString, so a Double dose of 2 shows as
                            // "2.0". The value still passes through the field's input filter set
                            // in setupViews.
                            etDrugDose.setText(it.dose.toString())
                            etDrugDurationValue.setText(it.duration.toString())
                            etDrugIndications.setText(it.indications)
                            etDrugOrderInstruction.setText(it.instructions)

                            val unitType = DrugUnitType(
                                id = it.unitId, name = it.unit
                            )

                            // Both the drug and selectedUnitType must be updated, because
                            // validateForm checks selectedUnitType and not the drug's unit fields.
                            // Without this line an edited drug would fail unit validation.
                            viewModel.updateDrug(DrugUnitUpdater(viewModel, unitType))
                            viewModel.selectedUnitType = unitType

                            val frequencyType = DrugFrequencyType(
                                id = it.frequencyId, name = it.frequency
                            )

                            // Same pairing as the unit: the drug gets the frequency, and
                            // selectedFrequencyType is what validation reads.
                            viewModel.updateDrug(DrugFrequencyUpdater(frequencyType))
                            viewModel.selectedFrequencyType = frequencyType

                            // Null when the view is detached from its context or when
                            // mapDrugDurationUnit returns null.
                            val duration: DrugDuration? =
                                context?.mapDrugDurationUnit(it.durationUnit)

                            duration?.also {it1->
                                viewModel.updateDrug(DrugDurationSetter(it1))
                            }
                            // Assigned even when duration is null. In that case the drug keeps its
                            // previous duration unit, but the duration-unit check in validateForm
                            // fails.
                            viewModel.selectedDuration = duration
                        }
                    }
                }
            })

            clickableState.observe(viewLifecycleOwner) {
                // A null value counts as clickable.
                binding?.etDrugName?.isClickable = it ?: true
            }

        }
    }

    /**
     * Writes straight to the view model's processingState, so callers can use this from any
     * listener that holds the interactor.
     */
    override fun setProcessing(processing: Boolean) {
        viewModel.processingState.value = processing
    }

    override fun setDrug(drug: Drug) {
        viewModel.setSelectedDrug(drug)
    }

    override fun setEditable(editable: Boolean) {
        viewModel.setEditable(editable)
    }

    /**
     * Saved with the form's drug when every field is valid; otherwise each invalid field shows its
     * error.
     */
    override fun getState(): DrugFormInteractor.State = when (val result = validateForm()) {
        is DrugFormInteractor.ValidationResult.Valid -> DrugFormInteractor.State.Saved(result.drug)
        else -> DrugFormInteractor.State.Invalid
    }

    /**
     * Runs every rule, without stopping at the first failure, so all invalid fields get their
     * error pushed in one pass. Only when every rule passes does it signal submitState and return
     * the current drug.
     */
    override fun validateForm(): DrugFormInteractor.ValidationResult {
        var allFieldsAreValid = true

        viewModel.apply {
            /**
             * Validate Drug name.
             */
            if (TextUtils.isEmpty(drug.displayName)) {
                allFieldsAreValid = false
                // updateErrors takes one setter per failed rule. The errors come back to the UI
                // through the validationState observer.
                updateErrors(DrugNameErrorSetter.INSTANCE)
            }

            /**
             * Validate Drug dose.
             */
            if (drug.dose.isNull() || drug.dose.isNaN() || drug.dose <= 0) {
                // Rejects NaN, zero and negatives. For example, a dose of 0 or 0.0 fails even
                // though the input filter allows it.
                allFieldsAreValid = false
                updateErrors(DrugDoseErrorSetter)
            }

            /**
             * Validate Drug Unit.
             */
            if (selectedUnitType.isNull() || selectedUnitType?.id == -1L) {
                // -1L is the placeholder id that initSpinner installs for the unit spinner.
                allFieldsAreValid = false
                updateErrors(DrugUnitErrorSetter)
            }

            /**
             * Validate Drug route.
             */
            if (drug.routeOfAdministration.isEmpty()) {
                // The route field is disabled in setupViews, so this only passes once a selected
                // or loaded drug has supplied a route.
                allFieldsAreValid = false
                updateErrors(DrugRouteErrorSetter)
            }

            /**
             * Validate Drug frequency.
             */
            if (selectedFrequencyType.isNull() || selectedFrequencyType?.id == -1L) {
                // Same -1L placeholder check as the unit, applied to the frequency.
                allFieldsAreValid = false
                updateErrors(DrugFrequencyErrorSetter)
            }

            /**
             * Validate Drug duration.
             */
            if (drug.duration.isNull() || drug.duration <= 0) {
                // The duration filter lets 0 through, but this rule rejects it. For example, "0"
                // typed into the field fails here.
                allFieldsAreValid = false
                updateErrors(DrugDurationErrorSetter)
            }

            /**
             *Validate duration unit.
             */
            if (selectedDuration?.value.isNull()) {
                // Fails both when no duration was chosen and when the null-valued placeholder is
                // selected.
                allFieldsAreValid = false
                updateErrors(DrugDurationUnitErrorSetter)
            }

            /**
             *Validate Drug indications.
             */
            if (drug.indications.isEmpty()) {
                allFieldsAreValid = false
                // Unlike the name check, this uses isEmpty on the indications, so whitespace-only
                // text passes.
                updateErrors(DrugIndicationsErrorSetter)
            }
        }


        return if (!allFieldsAreValid) DrugFormInteractor.ValidationResult.Invalid
        else {
            // submitState is set only on success; an invalid form leaves it unchanged.
            viewModel.submitState.value = UiState.Success(Unit)
            DrugFormInteractor.ValidationResult.Valid(viewModel.drug)
        }
    }


    /**
     * The name field can be clicked but not typed into or long-pressed, so the search screen is
     * the only way to change it. The route field is disabled and is filled only from a drug.
     */
    override fun setupViews() = binding?.apply {
        etDrugName.isFocusableInTouchMode = false
        etDrugName.isLongClickable = false
        etDrugRoute.isEnabled = false

        etDrugName.setHintOnFocus(R.string.drug_name_hint)
        // The pattern allows an optional integer part of one to five digits with no leading zero,
        // or a lone zero, then an optional point with up to three decimals. It also allows an
        // empty field or a lone point, so partial input can be typed. The numeric bounds passed
        // are 0 and 100000.
        etDrugDose.filters = arrayOf(
            DecimalRangeFilter(
                Pattern.compile("(([1-9]{1}[0-9]{0,4})?||[0]{1})((\\.[0-9]{0,3})?)||(\\.)?"),
                0f, 100000f
            )
        )
        // Whole numbers from 0 to 9999 only; 0 is blocked later by validateForm, not here.
        etDrugDurationValue.filters = arrayOf(IntRangeFilter(0, 9999))
    }

    override fun setOnClickListeners() {
        binding?.apply {
            // Opens the drug search with the current name under the "drugName" key. Passing null
            // options uses the navigation graph's defaults.
            etDrugName.setOnClick {
                val drugName = etDrugName.text.toString()
                navController.navigate(
                    R.id.action_navigate_to_drugSearchFragment,
                    Bundle().apply { putString("drugName", drugName) },
                    null
                )
            }
        }
    }
}
