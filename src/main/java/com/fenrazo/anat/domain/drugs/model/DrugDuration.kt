/*
 * Duration option that pairs a display name with an optional value.
 */
package com.fenrazo.anat.domain.drugs.model

data class DrugDuration(
    val name: String,
    val value: String?,
){
    /**
     * The string form is only the name; the value never appears in it.
     */
    override fun toString(): String {
        return name
    }
}
