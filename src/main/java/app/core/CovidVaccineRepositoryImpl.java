package app.core;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.covid_vaccine.CovidVaccineRepository;
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal;
import com.fenrazo.anat.domain.covid_vaccine.model.ResponseRegisterExternal;
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationResponse;
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationStatus;

/**
 * Forwards each repository call to VaccinationApi and adds the current language code. The result
 * arrives through the continuation, and the returned Object is whatever the API call returns.
 */
public final class CovidVaccineRepositoryImpl implements CovidVaccineRepository {
    public final VaccinationApi apiService;

    public CovidVaccineRepositoryImpl(VaccinationApi covidVaccineApiService) {
        // A null API service fails here at construction rather than at the first call.
        NullChecks.checkParameterNotNull(covidVaccineApiService, "covidVaccineApiService");
        this.apiService = covidVaccineApiService;
    }

    @Override
    public Object submitVaccinationApplication(NestedMap requestRegisterEK, Continuation2<? super CallResult<VaccinationApplicationResponse>> continuation) {
        // The language code is read on every call, so a language change applies to the next
        // request.
        return apiService.submitVaccinationApplication(requestRegisterEK, VaccinationApi.Companion.currentLanguageCode(), continuation);
    }

    @Override
    public Object checkVaccinationApplicationStatus(long applicationId, Continuation2<? super CallResult<VaccinationApplicationStatus>> continuation) {
        // The primitive id is passed boxed as a Long.
        return apiService.getVaccinationApplicationStatus(new Long(applicationId), VaccinationApi.Companion.currentLanguageCode(), continuation);
    }

    @Override
    public Object registerExternalById(RequestRegisterExternal requestRegisterExternal, Continuation2<? super CallResult<ResponseRegisterExternal>> continuation) {
        return apiService.registerExternalById(requestRegisterExternal, VaccinationApi.Companion.currentLanguageCode(), continuation);
    }
}
