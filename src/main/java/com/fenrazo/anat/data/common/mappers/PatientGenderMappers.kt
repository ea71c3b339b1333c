package com.fenrazo.anat.data.common.mappers

import app.core.Gender

/** "Male"/"M" and "Female"/"F" (any case); anything else, or none, is UNKNOWN. */
fun String?.parseGender(): Gender = when (this?.trim()?.lowercase()) {
    "m", "male" -> Gender.MALE
    "f", "female" -> Gender.FEMALE
    else -> Gender.UNKNOWN
}
