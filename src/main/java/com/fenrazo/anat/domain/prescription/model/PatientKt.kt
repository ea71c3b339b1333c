@file:JvmName("PatientKt")

package com.fenrazo.anat.domain.prescription.model

import com.fenrazo.anat.MyApp
import com.fenrazo.practitioner.R

/**
 * Builds a new item on every call, with text read from the app context at that moment.
 */
fun getFixedAllergyItem(): Allergy = Allergy(-100, MyApp.getContext().getString(R.string.no_allergies), false)
