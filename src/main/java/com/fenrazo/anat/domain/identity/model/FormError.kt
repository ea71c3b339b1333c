/*
 * Pairs a form field name with an Int msgRrsId; defaults are empty and zero.
 */
package com.fenrazo.anat.domain.identity.model

data class FormError(var fieldName: String = "", var msgRrsId: Int = 0)
