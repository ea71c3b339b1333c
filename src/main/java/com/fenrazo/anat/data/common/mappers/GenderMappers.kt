package com.fenrazo.anat.data.common.mappers

/** The identity server's gender code of a woman is "F" (a man's is "M"). */
fun String?.isFemale(): Boolean = this.equals("F", ignoreCase = true)
