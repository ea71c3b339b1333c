@file:JvmName("PatientKt")

package com.fenrazo.anat.domain.prescription.model

import app.core.LocaleHelper
import com.fenrazo.anat.common.ConstantsKt.ITEM_NO_ALLERGY_SELECTED_ID
import com.fenrazo.practitioner.R

/**
 * Builds a new item on every call, with text read from the app context (as MyApp.getContext
 * gives it) at that moment.
 */
fun getFixedAllergyItem(): Allergy = Allergy(ITEM_NO_ALLERGY_SELECTED_ID, LocaleHelper.wrapContext(LocaleHelper.appContext!!).getString(R.string.no_allergies), false)
