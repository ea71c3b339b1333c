/*
 * Implements PrescriptionRepository by forwarding each call to an API held by ApiServices and
 * returning its CallResult as it comes. Most calls use prescriptionApi, and downloadFile uses
 * defaultApi. searchPatient and updatePatientInfo also cache a successful, non-null patient as
 * JSON in shared preferences through savePatient. getSavedPatient reads that JSON back. The unlock
 * and update calls reorder their arguments to match the API.
 */
package app.core

import com.google.gson.Gson
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.AllergiesResponse
import com.fenrazo.anat.domain.prescription.model.CreatePrescriptionResponse
import com.fenrazo.anat.domain.prescription.model.DiagnosisSearchResponse
import com.fenrazo.anat.domain.prescription.model.IssuedPrescriptionListResponse
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.anat.domain.prescription.model.OrderSentenceListResponse
import com.fenrazo.anat.domain.prescription.model.PatientResponse
import com.fenrazo.anat.domain.prescription.model.PrescriptionCreatedResponse
import com.fenrazo.anat.domain.prescription.model.PrescriptionIssueRequest
import com.fenrazo.anat.domain.prescription.model.PrescriptionReIssueRequest
import com.fenrazo.anat.domain.prescription.model.PrescriptionUpdateRequest
import com.fenrazo.anat.domain.prescription.model.ReferenceIdResponse
import com.fenrazo.anat.domain.prescription.model.ResponseLock
import com.fenrazo.anat.domain.prescription.model.ResponseMedicationHistory
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoRequest
import com.fenrazo.anat.domain.prescription.model.VoidPrescriptionRequest
import com.fenrazo.anat.domain.prescription.model.VoidPrescriptionResponse
import okhttp3.ResponseBody

/**
 * prescriptionLocalSource serves only the cached patient; prescriptionRemoteSource supplies both
 * APIs.
 */
class PrescriptionRepositoryImpl(
    private val prescriptionLocalSource: PrescriptionLocalSource,
    private val prescriptionRemoteSource: ApiServices
) : PrescriptionRepository {

    override suspend fun searchPatient(nationalId: String, dateOfBirth: String): CallResult<PatientResponse> {
        val result = prescriptionRemoteSource.prescriptionApi.searchPatient(nationalId, dateOfBirth)
        // Failures and a Success with null data return without touching the cache, so a previously
        // stored patient stays.
        if (result is CallResult.Success) result.data?.let { savePatient(it) }
        return result
    }

    override suspend fun updatePatientInfo(request: UpdatePatientInfoRequest): CallResult<PatientResponse> {
        // The national id is read from the request's data and sent separately alongside the full
        // request.
        val result = prescriptionRemoteSource.prescriptionApi.updatePatientInfo(request, request.data.nationalId)
        if (result is CallResult.Success) result.data?.let { savePatient(it) }
        return result
    }

    /**
     * Page numbers and the optional patient filters pass through unchanged; null nationalId or
     * dateOfBirth reach the API as null, and no paging state is kept here.
     */
    override suspend fun getMedicationsHistory(
        lastPage: Int,
        perPage: Int,
        nationalId: String?,
        dateOfBirth: String?
    ): CallResult<ResponseMedicationHistory> {
        return prescriptionRemoteSource.prescriptionApi.getMedicationsHistory(lastPage, perPage, nationalId, dateOfBirth)
    }

    override suspend fun getAllergies(
        lastPage: Int,
        perPage: Int,
        search: String?
    ): CallResult<AllergiesResponse> {
        return prescriptionRemoteSource.prescriptionApi.getAllergies(lastPage, perPage, search)
    }

    override suspend fun getIssuedPrescriptions(
        lastPage: Int,
        perPage: Int,
        search: String?
    ): CallResult<IssuedPrescriptionListResponse> {
        // Issued prescriptions are fetched through the API's getPrescriptions.
        return prescriptionRemoteSource.prescriptionApi.getPrescriptions(lastPage, perPage, search)
    }

    override suspend fun getOrderSentences(
        lastPage: Int, perPage: Int, keywords: String?
    ): CallResult<OrderSentenceListResponse> {
        return prescriptionRemoteSource.prescriptionApi.getOrderSentences(lastPage, perPage, keywords)
    }

    override suspend fun generatePrescriptionReferenceId(): CallResult<ReferenceIdResponse> {
        return prescriptionRemoteSource.prescriptionApi.generatePrescriptionReferenceId()
    }

    override suspend fun lockPrescription(prescriptionId: String): CallResult<ResponseLock> {
        return prescriptionRemoteSource.prescriptionApi.lockPrescription(prescriptionId)
    }

    override suspend fun unlockPrescription(prescriptionId: String, lockId: String?): CallResult<ResponseLock> {
        // The API takes the lock id (header) first and the prescription id (path) last.
        return prescriptionRemoteSource.prescriptionApi.unlockPrescription(lockId, prescriptionId)
    }

    override suspend fun createPrescription(request: PrescriptionIssueRequest): CallResult<PrescriptionCreatedResponse> {
        return prescriptionRemoteSource.prescriptionApi.createPrescription(request)
    }

    /**
     * A null prescriptionId is passed to the API as is.
     */
    override suspend fun reIssuePrescription(
        prescriptionId: String?,
        request: PrescriptionReIssueRequest
    ): CallResult<PrescriptionCreatedResponse> {
        return prescriptionRemoteSource.prescriptionApi.reIssuePrescription(prescriptionId, request)
    }

    override suspend fun updatePrescription(
        prescriptionId: String,
        lockId: String?,
        request: PrescriptionUpdateRequest
    ): CallResult<PrescriptionCreatedResponse> {
        // The API takes the lock id (header) first and the prescription id (path) last, unlike
        // this method's parameter order.
        return prescriptionRemoteSource.prescriptionApi.updatePrescription(lockId, request, prescriptionId)
    }

    override suspend fun voidPrescription(
        prescriptionId: String,
        request: VoidPrescriptionRequest
    ): CallResult<VoidPrescriptionResponse> {
        return prescriptionRemoteSource.prescriptionApi.voidPrescription(prescriptionId, request)
    }

    override suspend fun createPrescriptionPDF(prescriptionId: String): CallResult<CreatePrescriptionResponse> {
        return prescriptionRemoteSource.prescriptionApi.createPrescriptionPDF(prescriptionId)
    }

    override suspend fun searchDiagnosis(q: String): CallResult<DiagnosisSearchResponse> {
        return prescriptionRemoteSource.prescriptionApi.searchDiagnosis(q)
    }

    /**
     * The only call routed through defaultApi; a null url is passed unchanged.
     */
    override suspend fun downloadFile(url: String?): CallResult<ResponseBody> {
        return prescriptionRemoteSource.defaultApi.downloadFile(url)
    }

    override suspend fun createOrderSentence(request: OrderSentence): CallResult<OrderSentence> {
        return prescriptionRemoteSource.prescriptionApi.createOrderSentence(request)
    }

    /**
     * Update and delete address an order sentence by its Long id and return CallResult<Unit>, so
     * only success or failure is reported.
     */
    override suspend fun updateOrderSentence(id: Long, request: OrderSentence): CallResult<Unit> {
        return prescriptionRemoteSource.prescriptionApi.updateOrderSentence(id, request)
    }

    override suspend fun deleteOrderSentence(id: Long): CallResult<Unit> {
        return prescriptionRemoteSource.prescriptionApi.deleteOrderSentence(id)
    }

    /**
     * The whole response is stored under the single key "patient_information", replacing any
     * earlier patient; apply() writes to disk asynchronously, so the call returns before the write
     * finishes.
     */
    override suspend fun savePatient(response: PatientResponse) {
        prescriptionLocalSource.preferenceStore.preferences
            .edit()
            .putString("patient_information", Gson().toJson(response))
            .apply()
    }


    /**
     * Whatever Gson returns is wrapped in Success, so callers such as loadSavedPatientCoroutine
     * must check data for null; stored text that is not valid JSON makes fromJson throw to the
     * caller.
     */
    override suspend fun getSavedPatient(): CallResult<PatientResponse> {
        val string = prescriptionLocalSource.preferenceStore.preferences.getString("patient_information", null)
        // With nothing stored, Gson gets an empty string and gives null.
        val patientResponse = Gson().fromJson(string ?: "", PatientResponse::class.java)
        return CallResult.Success(patientResponse)
    }
}
