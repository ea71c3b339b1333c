/*
 * Holds a code string with no SerializedName annotation, so Gson uses code as its key.
 */
package com.fenrazo.anat.domain.identity.model

data class DataResendSmsRequest(
    val code: String = ""
)
