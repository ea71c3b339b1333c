package com.fenrazo.anat.ui.services.prescription.drugs.form

import com.fenrazo.anat.domain.drugs.model.Drug

/**
 * What a screen hosting the drug form may ask of it.
 */
interface DrugFormInteractor {

    fun setDrug(drug: Drug)

    /**
     * false keeps the drug name from being tapped, so the drug itself can't be changed.
     */
    fun setEditable(editable: Boolean)

    fun setProcessing(processing: Boolean)

    /**
     * Checks every field, showing each invalid field's error.
     */
    fun validateForm(): ValidationResult

    /**
     * The form's drug when every field is valid, else Invalid (errors shown).
     */
    fun getState(): State

    sealed class ValidationResult {
        data class Valid(val drug: Drug) : ValidationResult()
        object Invalid : ValidationResult()
    }

    sealed class State {
        data class Saved(val drug: Drug) : State()
        object Invalid : State()
    }
}
