package app.core

import com.fenrazo.anat.ui.services.prescription.patient.update.UpdatePatientInformationFragment
import com.fenrazo.practitioner.databinding.FragmentUpdatePatientInformationBinding
import com.fenrazo.practitioner.R
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * The pregnancy (index 0) and lactation (index 1) yes/no toggles of the update-patient screen:
 * the checked answer goes to the fragment's pregnant or breastfeeding value and clears that
 * question's error.
 */
class ToggleCheckedListener(
    private val index: Int,
    private val binding: FragmentUpdatePatientInformationBinding,
    private val fragment: UpdatePatientInformationFragment
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        if (index == 0) {
            fragment.pregnant = checkedId == R.id.btnPregnancyYes
            binding.tvPregnancyToggleTitle.error = null
        } else {
            fragment.breastfeeding = checkedId == R.id.btnLactationYes
            binding.tvLactationToggleTitle.error = null
        }
    }
}
