package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Drug look-ups of the gateway: dose units, frequencies and the search by name.
 */
interface DrugsApiService {

    @GET("prescriptions/drugs/units/")
    suspend fun getDrugUnitTypes(): CallResult<DrugUnitListResponse>

    @GET("prescriptions/drugs/frequencies/")
    suspend fun getDrugFrequencyTypes(): CallResult<DrugFrequencyListResponse>

    @GET("prescriptions/drugs/search/")
    suspend fun searchDrugs(@Query("name") name: String): CallResult<DrugListSearchResponse>
}
