/*
 * Implements the vaccination repository by forwarding each request to the VaccinationApi service,
 * adding the current language code from CommonUtilsKt as an extra argument. Each method is a
 * Kotlin suspend function seen from Java: it takes a Continuation and returns whatever the API
 * call returns, which may be a suspension marker or the CallResult itself. No state besides the
 * injected service is kept, and no result is reshaped here.
 */
package app.core;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.covid_vaccine.CovidVaccineRepository;
import com.fenrazo.anat.domain.covid_vaccine.model.RequestRegisterExternal;
import com.fenrazo.anat.domain.covid_vaccine.model.ResponseRegisterExternal;
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationResponse;
import com.fenrazo.anat.domain.covid_vaccine.model.VaccinationApplicationStatus;
import com.google.gson.JsonObject;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CovidVaccineRepositoryImpl implements CovidVaccineRepository {
    public final VaccinationApi apiService;

    public CovidVaccineRepositoryImpl(VaccinationApi covidVaccineApiService) {
        // Kotlin's parameter check throws on a null service, so apiService is never null after
        // construction.
        Intrinsics.checkNotNullParameter(covidVaccineApiService, "covidVaccineApiService");
        this.apiService = covidVaccineApiService;
    }

    @Override
    public Object submitVaccinationApplication(JsonObject requestRegisterEK, Continuation<? super CallResult<VaccinationApplicationResponse>> continuation) {
        return apiService.submitVaccinationApplication(requestRegisterEK, CommonUtilsKt.currentLanguageCode(), continuation);
    }

    @Override
    public Object checkVaccinationApplicationStatus(long applicationId, Continuation<? super CallResult<VaccinationApplicationStatus>> continuation) {
        // The primitive id is boxed to Long because the API method takes an object parameter.
        return apiService.getVaccinationApplicationStatus(new Long(applicationId), CommonUtilsKt.currentLanguageCode(), continuation);
    }

    @Override
    public Object registerExternalById(RequestRegisterExternal requestRegisterExternal, Continuation<? super CallResult<ResponseRegisterExternal>> continuation) {
        return apiService.registerExternalById(requestRegisterExternal, CommonUtilsKt.currentLanguageCode(), continuation);
    }
}
