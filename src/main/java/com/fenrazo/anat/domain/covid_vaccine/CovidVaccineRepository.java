package com.fenrazo.anat.domain.covid_vaccine;

import app.core.yv1;

import app.core.VaccinationApplicationRequest;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal;
import com.fenrazo.anat.domain.covid_vaccine.model.ResponseRegisterExternal;
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationResponse;
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationStatus;

/**
 * Results are typed as CallResult, so the getFailed and getSucceeded checks in CallResultKt apply.
 */
public interface CovidVaccineRepository {

    /**
     * Send the vaccination application request.
     *
     * @param vaccinationApplicationRequest data to be sent.
     */
    Object submitVaccinationApplication(
            VaccinationApplicationRequest vaccinationApplicationRequest,
            yv1<? super CallResult<VaccinationApplicationResponse>> continuation
    );

    /**
     * Get vaccination application status.
     *
     * @param id application id.
     */
    Object checkVaccinationApplicationStatus(long id,
            yv1<? super CallResult<VaccinationApplicationStatus>> continuation
    );

    /**
     * Takes the whole request object, not a bare id.
     */
    Object registerExternalById(RequestRegisterExternal requestRegisterExternal,
            yv1<? super CallResult<ResponseRegisterExternal>> continuation
    );
}
