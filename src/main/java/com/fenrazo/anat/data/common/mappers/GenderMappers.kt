package com.fenrazo.anat.data.common.mappers

import app.core.Gender

/**
 * The identity server's gender code of a woman is "F" (a man's is "M"); the gateway gives a
 * patient's gender as "Female" or "Male".
 */
fun String?.isFemale(): Boolean = this.equals("F", ignoreCase = true) || this.equals("Female", ignoreCase = true)

/** "Male"/"M" and "Female"/"F" (any case); anything else, or none, is UNKNOWN. */
fun String?.parseGender(): Gender = when (this?.trim()?.lowercase()) {
    "m", "male" -> Gender.MALE
    "f", "female" -> Gender.FEMALE
    else -> Gender.UNKNOWN
}
