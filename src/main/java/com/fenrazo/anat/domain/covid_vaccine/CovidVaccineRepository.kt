/*
 * Declares the COVID-vaccine operations the domain layer uses: sending an application as free-form
 * JSON, reading an application's status by a numeric identity number, and registering an applicant
 * externally. Each call suspends and returns a CallResult, so its caller must check for a Fail.
 */
package com.fenrazo.anat.domain.covid_vaccine

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal
import com.fenrazo.anat.domain.covid_vaccine.model.ResponseRegisterExternal
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationResponse
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationStatus
import com.google.gson.JsonObject

interface CovidVaccineRepository {

    /**
     * Send the vaccination application request.
     *
     * @param vaccinationApplicationRequest data to be sent.
     */
    suspend fun submitVaccinationApplication(
        vaccinationApplicationRequest: JsonObject
    ): CallResult<VaccinationApplicationResponse>

    /**
     * Get vaccination application status.
     *
     * @param identityNumber application id.
     */
    suspend fun checkVaccinationApplicationStatus(identityNumber: Long): CallResult<VaccinationApplicationStatus>

    /**
     * Unlike the other two calls, this one takes a typed request model rather than raw JSON or a
     * number.
     */
    suspend fun registerExternalById(requestRegisterExternal: RequestRegisterExternal): CallResult<ResponseRegisterExternal>
}
