package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.drugs.DrugsRepository
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse

/**
 * Every call goes to the server through the remote source, so reloading the form picks up
 * new units and frequencies.
 */
class DrugsRepositoryImpl(
    private val localSource: DrugsLocalSource,
    private val remoteSource: DrugsRemoteSource,
) : DrugsRepository {

    override suspend fun getDrugUnitTypes(): CallResult<DrugUnitListResponse> =
        remoteSource.api.getDrugUnitTypes()

    override suspend fun getDrugFrequencyTypes(): CallResult<DrugFrequencyListResponse> =
        remoteSource.api.getDrugFrequencyTypes()

    override suspend fun searchByName(name: String): CallResult<DrugListSearchResponse> =
        remoteSource.api.searchDrugs(name)
}
