package com.fenrazo.anat.domain.drugs.model

/**
 * Unit types and frequency types for the drug form, held in one model.
 */
data class DrugsFormData(
    val unitTypeList: List<DrugUnitType>,
    val frequencyTypeList: List<DrugFrequencyType>,
)
