package com.fenrazo.anat.domain.drugs.model

/**
 * Duration units as the server exchanges them in duration_unit.
 */
enum class DrugDurations(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
}
