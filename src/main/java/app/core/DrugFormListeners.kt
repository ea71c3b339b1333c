package app.core

import android.widget.CompoundButton
import android.widget.Spinner
import com.fenrazo.anat.domain.drugs.model.Drug
import com.fenrazo.anat.domain.drugs.model.DrugDuration
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyType
import com.fenrazo.anat.domain.drugs.model.DrugUnitType
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormFragment
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugsFormViewModel
import com.fenrazo.practitioner.databinding.FragmentDrugFormBinding
import com.fenrazo.practitioner.databinding.LayoutCustomSpinnerBinding

/*
 * Listeners of the drug form's fields: each writes its value into the form's drug and clears the
 * field's error once something is entered.
 */

class DrugNameTextChange(
    private val binding: FragmentDrugFormBinding,
    private val fragment: DrugFormFragment
) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.viewModel.updateDrug { displayName = name }
        if (name.isNotBlank()) binding.tilDrugName.error = null
    }
}

/** Text that is not a number leaves a dose of 0, which the form refuses. */
class DrugDoseTextChange(
    private val binding: FragmentDrugFormBinding,
    private val fragment: DrugFormFragment
) : (String) -> Unit {
    override fun invoke(dose: String) {
        fragment.viewModel.updateDrug { this.dose = dose.toFloatOrNull() ?: 0f }
        if (dose.isNotBlank()) binding.tilDrugDose.error = null
    }
}

class DrugDurationTextChange(
    private val binding: FragmentDrugFormBinding,
    private val fragment: DrugFormFragment
) : (String) -> Unit {
    override fun invoke(duration: String) {
        fragment.viewModel.updateDrug { this.duration = duration.toDoubleOrNull() ?: 0.0 }
        if (duration.isNotBlank()) binding.tilDrugDurationValue.error = null
    }
}

class DrugIndicationsTextChange(
    private val binding: FragmentDrugFormBinding,
    private val fragment: DrugFormFragment
) : (String) -> Unit {
    override fun invoke(indications: String) {
        fragment.viewModel.updateDrug(DrugIndicationsSetter(indications))
        if (indications.isNotBlank()) binding.tilDrugIndications.error = null
    }
}

class DrugPrnCheckListener(private val fragment: DrugFormFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        fragment.viewModel.updateDrug { isPrn = checked }
    }
}

/** Sets unit id and name from the same type, so the two always match. */
class DrugUnitUpdater(
    private val viewModel: DrugsFormViewModel,
    private val unitType: DrugUnitType
) : (Drug) -> Unit {
    override fun invoke(drug: Drug) {
        drug.unitId = unitType.id
        drug.unit = unitType.name
    }
}

/*
 * Spinner listeners: position 0 is the hint ("select ..."), so item n of the list sits at n + 1.
 * Choosing the hint clears the choice.
 */

class UnitSpinnerListener(
    private val spinner: Spinner,
    private val fragment: DrugFormFragment,
    private val list: List<DrugUnitType>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val unitType = list.getOrNull(position - 1)
        fragment.viewModel.selectedUnitType = unitType
        unitType?.let {
            fragment.viewModel.updateDrug(DrugUnitUpdater(fragment.viewModel, it))
            fragment.binding?.layoutSpinnerDrugUnit?.clearError()
        }
    }
}

class FrequencySpinnerListener(
    private val spinner: Spinner,
    private val fragment: DrugFormFragment,
    private val list: List<DrugFrequencyType>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val frequencyType = list.getOrNull(position - 1)
        fragment.viewModel.selectedFrequencyType = frequencyType
        frequencyType?.let {
            fragment.viewModel.updateDrug(DrugFrequencyUpdater(it))
            fragment.binding?.layoutSpinnerDrugFrequency?.clearError()
        }
    }
}

class DurationSpinnerListener(
    private val spinner: Spinner,
    private val fragment: DrugFormFragment,
    private val list: List<DrugDuration>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val duration = list.getOrNull(position - 1)
        fragment.viewModel.selectedDuration = duration
        duration?.let {
            fragment.viewModel.updateDrug(DrugDurationSetter(it))
            fragment.binding?.layoutSpinnerDrugDuration?.clearError()
        }
    }
}

private fun LayoutCustomSpinnerBinding.clearError() {
    tvError.visibility = android.view.View.GONE
    layoutSpinner.isActivated = false
}

/** Retry of the error dialog shown when the units or frequencies could not be loaded. */
class RetryDrugLoad(private val fragment: DrugFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadFormData()
    }
}
