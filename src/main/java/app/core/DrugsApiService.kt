package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Drug catalogue on the gateway (https://gateway.health-app.example/services/, authenticated
 * client): dose units and frequencies for the drug form, and the drug search by name (active drugs
 * only, not paged).
 */
interface DrugsApiService {
    @GET("prescriptions/drugs/units/")
    suspend fun getDrugUnitTypes(): CallResult<DrugUnitListResponse>

    @GET("prescriptions/drugs/frequencies/")
    suspend fun getDrugFrequencyTypes(): CallResult<DrugFrequencyListResponse>

    @GET("prescriptions/drugs/search/")
    suspend fun searchDrugs(@Query("name") name: String): CallResult<DrugListSearchResponse>
}
