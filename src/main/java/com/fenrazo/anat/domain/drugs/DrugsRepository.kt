/*
 * Declares drug lookups that suspend: the unit and frequency lists, which take no input, and a
 * search by name. Each result is a CallResult to check for a Fail.
 */
package com.fenrazo.anat.domain.drugs

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse

interface DrugsRepository {

    suspend fun getDrugUnitTypes(): CallResult<DrugUnitListResponse>

    suspend fun getDrugFrequencyTypes(): CallResult<DrugFrequencyListResponse>

    suspend fun searchByName(name: String): CallResult<DrugListSearchResponse>
}
