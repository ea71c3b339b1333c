package com.fenrazo.anat.domain.prescription

import com.fenrazo.anat.data.common.model.remote.CallResult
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
 * Each call hands its outcome back as a CallResult, except savePatient, which returns only Unit.
 */
interface PrescriptionRepository {

    suspend fun getSavedPatient(): CallResult<PatientResponse>

    suspend fun savePatient(patientResponse: PatientResponse)

    /**
     * offset and limit page the results; search narrows them (null: no filter).
     * getIssuedPrescriptions, getOrderSentences and getMedicationsHistory page the same way.
     */
    suspend fun getAllergies(offset: Int, limit: Int, search: String?): CallResult<AllergiesResponse>

    suspend fun updatePatientInfo(updatePatientInfoRequest: UpdatePatientInfoRequest): CallResult<PatientResponse>

    /**
     * Looks a patient up by national ID and date of birth together; getSavedPatient reads the one
     * stored with savePatient.
     */
    suspend fun searchPatient(nationalId: String, dateOfBirth: String): CallResult<PatientResponse>

    suspend fun searchDiagnosis(search: String): CallResult<DiagnosisSearchResponse>

    suspend fun generatePrescriptionReferenceId(): CallResult<ReferenceIdResponse>

    suspend fun createPrescription(prescriptionRequest: PrescriptionIssueRequest): CallResult<PrescriptionCreatedResponse>

    suspend fun createPrescriptionPDF(prescriptionId: String): CallResult<CreatePrescriptionResponse>

    suspend fun getIssuedPrescriptions(offset: Int, limit: Int, search: String?): CallResult<IssuedPrescriptionListResponse>

    /**
     * The body is raw OkHttp content; whoever receives it must read and close it.
     */
    suspend fun downloadFile(url: String?): CallResult<ResponseBody>

    suspend fun getOrderSentences(offset: Int, limit: Int, search: String?): CallResult<OrderSentenceListResponse>

    suspend fun createOrderSentence(orderSentence: OrderSentence): CallResult<OrderSentence>

    suspend fun deleteOrderSentence(id: Long): CallResult<Unit>

    /**
     * The prescription is addressed by its id; lockId is the one lockPrescription handed out.
     */
    suspend fun updatePrescription(prescriptionId: String, lockId: String?, prescriptionRequest: PrescriptionUpdateRequest): CallResult<PrescriptionCreatedResponse>

    suspend fun updateOrderSentence(id: Long, orderSentence: OrderSentence): CallResult<Unit>

    suspend fun reIssuePrescription(
        prescriptionId: String?,
        prescriptionReIssueRequest: PrescriptionReIssueRequest
    ): CallResult<PrescriptionCreatedResponse>

    /**
     * Same paging as getAllergies, limited to one patient (national id and date of birth).
     */
    suspend fun getMedicationsHistory(offset: Int, limit: Int, nationalId: String?, dateOfBirth: String?): CallResult<ResponseMedicationHistory>

    suspend fun voidPrescription(prescriptionId: String, voidPrescriptionRequest: VoidPrescriptionRequest): CallResult<VoidPrescriptionResponse>

    /**
     * Unlocking needs the lock id as well, while lockPrescription needs only the prescription id.
     */
    suspend fun unlockPrescription(prescriptionId: String, lockId: String?): CallResult<ResponseLock>

    suspend fun lockPrescription(prescriptionId: String): CallResult<ResponseLock>

}
