/*
 * Declares the suspend Retrofit endpoints of e-prescribing: medication history, the practitioner's
 * saved order sentences, diagnosis and allergy search, patients, and prescriptions from reference
 * generation through create, update, reissue, void, PDF and locking. Paged lists take page and
 * page_size queries. Editing follows a lock protocol: lockPrescription returns a ResponseLock, and
 * updatePrescription and unlockPrescription send the lock id back in the X-Lock-Id header.
 */
package app.core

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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit service of suspend functions (from Java: each takes a trailing Continuation and returns
 * Object). Relative paths resolve against the Retrofit base URL.
 */
interface PrescriptionApi {
    /**
     * Passing null for both the national id and the date of birth sends only page and page_size.
     */
    @GET("prescriptions/medication-history/")
    suspend fun getMedicationsHistory(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("national_id") nationalId: String?,
        @Query("date_of_birth") dateOfBirth: String?): CallResult<ResponseMedicationHistory>

    /**
     * The fixed order_by=name stays in the path, and Retrofit appends page, page_size and name
     * after it, e.g. prescriptions/my-order-sentences?order_by=name&page=1&page_size=20&name=x.
     */
    @GET("prescriptions/my-order-sentences?order_by=name")
    suspend fun getOrderSentences(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("name") search: String?): CallResult<OrderSentenceListResponse>

    @POST("prescriptions/my-order-sentences/")
    suspend fun createOrderSentence(
        @Body requestBody: OrderSentence): CallResult<OrderSentence>

    /**
     * The id is inserted into the path as its decimal string, so 42 gives
     * prescriptions/my-order-sentences/42 with no trailing slash.
     */
    @PUT("prescriptions/my-order-sentences/{orderSentenceId}")
    suspend fun updateOrderSentence(
        @Path("orderSentenceId") orderSentenceId: Long,
        @Body order: OrderSentence): CallResult<Unit>

    @DELETE("prescriptions/my-order-sentences/{orderSentenceId}")
    suspend fun deleteOrderSentence(@Path("orderSentenceId") orderSentenceId: Long): CallResult<Unit>

    /**
     * Takes only the name query, with no paging, unlike the allergy and order sentence searches.
     */
    @GET("diagnosis/diagnosis/search")
    suspend fun searchDiagnosis(@Query("name") search: String?): CallResult<DiagnosisSearchResponse>

    @GET("prescriptions/allergic_conditions/")
    suspend fun getAllergies(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("name") search: String?): CallResult<AllergiesResponse>

    /**
     * Takes nothing and lives under the prescriptions-v2 path, like createPrescription and the
     * patient calls.
     */
    @GET("prescriptions-v2/prescriptions/generate_reference/")
    suspend fun generatePrescriptionReferenceId(): CallResult<ReferenceIdResponse>

    /**
     * Nullable parameters: Retrofit leaves out a query parameter whose value is null, so any of the
     * three can be omitted.
     */
    @GET("prescriptions/prescriptions/")
    suspend fun getPrescriptions(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("search") search: String?): CallResult<IssuedPrescriptionListResponse>

    /**
     * A null lockId leaves the X-Lock-Id header out entirely; otherwise the header carries the id
     * from lockPrescription. The parameter order differs from the URL order, which does not
     * matter, because Retrofit matches each parameter by its annotation.
     */
    @PUT("prescriptions/prescription/{prescriptionId}/")
    suspend fun updatePrescription(
        @Header("X-Lock-Id") lockId: String?,
        @Body prescriptionUpdateRequest: PrescriptionUpdateRequest,
        @Path("prescriptionId") prescriptionId: String): CallResult<PrescriptionCreatedResponse>

    /**
     * Posts to the v2 prescriptions collection, while update, reissue, void, lock and PDF address
     * a single prescription under the prescriptions/prescription path.
     */
    @POST("prescriptions-v2/prescriptions/")
    suspend fun createPrescription(
        @Body requestBody: PrescriptionIssueRequest): CallResult<PrescriptionCreatedResponse>

    /**
     * The download-pdf response is read through the converter into a CreatePrescriptionResponse,
     * not as a raw body.
     */
    @GET("prescriptions/prescription/{prescriptionId}/download-pdf/")
    suspend fun createPrescriptionPDF(
        @Path("prescriptionId") prescriptionId: String): CallResult<CreatePrescriptionResponse>

    @GET("prescriptions-v2/patients/search/")
    suspend fun searchPatient(
        @Query("national_id") nationalId: String,
        @Query("date_of_birth") dateOfBirth: String): CallResult<PatientResponse>

    @PUT("prescriptions-v2/patients/{national_id}/")
    suspend fun updatePatientInfo(
        @Body patientInfoRequest: UpdatePatientInfoRequest,
        @Path("national_id") nationalId: String?): CallResult<PatientResponse>

    @PUT("prescriptions/prescription/{prescriptionId}/re-issue/")
    suspend fun reIssuePrescription(
        @Path("prescriptionId") prescriptionId: String?,
        @Body prescriptionReIssueRequest: PrescriptionReIssueRequest): CallResult<PrescriptionCreatedResponse>

    /**
     * Voiding is a status change: the body goes by POST to the prescription's status subresource.
     */
    @POST("prescriptions/prescription/{prescriptionId}/status/")
    suspend fun voidPrescription(
        @Path("prescriptionId") prescriptionId: String,
        @Body prescriptionVoidRequest: VoidPrescriptionRequest): CallResult<VoidPrescriptionResponse>

    /**
     * Locking and unlocking share one path and differ only by method; both return a ResponseLock.
     */
    @POST("prescriptions/prescription/{prescriptionId}/lock/")
    suspend fun lockPrescription(
        @Path("prescriptionId") prescriptionId: String): CallResult<ResponseLock>

    @DELETE("prescriptions/prescription/{prescriptionId}/lock/")
    suspend fun unlockPrescription(
        @Header("X-Lock-Id") lockId: String?,
        @Path("prescriptionId") prescriptionId: String): CallResult<ResponseLock>
}
