package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal
import com.fenrazo.anat.domain.covid_vaccine.model.ResponseRegisterExternal
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationResponse
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationStatus
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * COVID-vaccine service on the gateway (https://gateway.health-app.example/services/,
 * authenticated client); ApplicationComponent's CovidVaccineApiService is this interface. Every
 * call sends the app language ("ar" or "en") as Accept-Language, which picks the language of the
 * returned messages.
 */
interface VaccinationApi {
    /** Sends the survey page's application (free-form JSON built by the page). */
    @POST("covid-vaccine/applications/")
    suspend fun submitVaccinationApplication(
        @Body application: JsonObject,
        @Header("Accept-Language") language: String
    ): CallResult<VaccinationApplicationResponse>

    /** Status of the application of this national id; ok=false means there is none. */
    @GET("covid-vaccine/applications/{id}/status/")
    suspend fun getVaccinationApplicationStatus(
        @Path("id") id: Long,
        @Header("Accept-Language") language: String
    ): CallResult<VaccinationApplicationStatus>

    /** Registers an approved applicant with the booking system; returns its access token. */
    @POST("covid-vaccine/register-external/")
    suspend fun registerExternalById(
        @Body requestRegisterExternal: RequestRegisterExternal,
        @Header("Accept-Language") language: String
    ): CallResult<ResponseRegisterExternal>
}
