package app.core;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.prescription.model.AllergiesResponse;
import com.fenrazo.anat.domain.prescription.model.CreatePrescriptionResponse;
import com.fenrazo.anat.domain.prescription.model.DiagnosisSearchResponse;
import com.fenrazo.anat.domain.prescription.model.IssuedPrescriptionListResponse;
import com.fenrazo.anat.domain.prescription.model.OrderSentence;
import com.fenrazo.anat.domain.prescription.model.OrderSentenceListResponse;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;
import com.fenrazo.anat.domain.prescription.model.PrescriptionCreatedResponse;
import com.fenrazo.anat.domain.prescription.model.PrescriptionIssueRequest;
import com.fenrazo.anat.domain.prescription.model.PrescriptionReIssueRequest;
import com.fenrazo.anat.domain.prescription.model.PrescriptionUpdateRequest;
import com.fenrazo.anat.domain.prescription.model.ReferenceIdResponse;
import com.fenrazo.anat.domain.prescription.model.ResponseLock;
import com.fenrazo.anat.domain.prescription.model.ResponseMedicationHistory;
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoRequest;
import com.fenrazo.anat.domain.prescription.model.VoidPrescriptionRequest;
import com.fenrazo.anat.domain.prescription.model.VoidPrescriptionResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit service whose methods are Kotlin suspend functions as seen from Java: each takes a
 * trailing Continuation and returns Object. Relative paths resolve against the Retrofit base URL.
 */
public interface PrescriptionApi {
    @GET("prescriptions/medication-history/")
    Object getMedicationsHistory(
        @Query("page") int page,
        @Query("page_size") int pageSize,
        @Query("national_id") String nationalId,
        @Query("date_of_birth") String dateOfBirth,
        Continuation<? super CallResult<ResponseMedicationHistory>> continuation);

    /**
     * The fixed order_by=name stays in the path; Retrofit appends page, page_size and name after
     * it.
     */
    @GET("prescriptions/my-order-sentences?order_by=name")
    Object getOrderSentences(
        @Query("page") int page,
        @Query("page_size") int pageSize,
        @Query("name") String search,
        Continuation<? super CallResult<OrderSentenceListResponse>> continuation);

    @POST("prescriptions/my-order-sentences/")
    Object createOrderSentence(
        @Body OrderSentence requestBody,
        Continuation<? super CallResult<OrderSentence>> continuation);

    /**
     * Unlike the POST above, these two paths have no trailing slash, and Retrofit sends each path
     * exactly as written.
     */
    @PUT("prescriptions/my-order-sentences/{orderSentenceId}")
    Object updateOrderSentence(
        @Path("orderSentenceId") long orderSentenceId,
        @Body OrderSentence order,
        Continuation<? super CallResult<Unit>> continuation);

    @DELETE("prescriptions/my-order-sentences/{orderSentenceId}")
    Object deleteOrderSentence(@Path("orderSentenceId") long orderSentenceId,
        Continuation<? super CallResult<Unit>> continuation);

    @GET("diagnosis/diagnosis/search")
    Object searchDiagnosis(@Query("name") String search,
        Continuation<? super CallResult<DiagnosisSearchResponse>> continuation);

    @GET("prescriptions/allergic_conditions/")
    Object getAllergies(
        @Query("page") int page,
        @Query("page_size") int pageSize,
        @Query("name") String search,
        Continuation<? super CallResult<AllergiesResponse>> continuation);

    /**
     * Uses the prescriptions-v2 prefix, as do createPrescription and the patient endpoints, while
     * the other prescription calls use prescriptions/.
     */
    @GET("prescriptions-v2/prescriptions/generate_reference/")
    Object generatePrescriptionReferenceId(Continuation<? super CallResult<ReferenceIdResponse>> continuation);

    /**
     * Boxed parameters: Retrofit leaves out a query parameter whose value is null, so any of the
     * three can be omitted.
     */
    @GET("prescriptions/prescriptions/")
    Object getPrescriptions(
        @Query("page") Integer page,
        @Query("page_size") Integer pageSize,
        @Query("search") String search,
        Continuation<? super CallResult<IssuedPrescriptionListResponse>> continuation);

    /**
     * Sends the lock id in the X-Lock-Id header, the same header that unlockPrescription takes.
     */
    @PUT("prescriptions/prescription/{prescriptionId}/")
    Object updatePrescription(
        @Header("X-Lock-Id") String lockId,
        @Body PrescriptionUpdateRequest prescriptionUpdateRequest,
        @Path("prescriptionId") String prescriptionId,
        Continuation<? super CallResult<PrescriptionCreatedResponse>> continuation);

    @POST("prescriptions-v2/prescriptions/")
    Object createPrescription(
        @Body PrescriptionIssueRequest requestBody,
        Continuation<? super CallResult<PrescriptionCreatedResponse>> continuation);

    @GET("prescriptions/prescription/{prescriptionId}/download-pdf/")
    Object createPrescriptionPDF(
        @Path("prescriptionId") String prescriptionId,
        Continuation<? super CallResult<CreatePrescriptionResponse>> continuation);

    @GET("prescriptions-v2/patients/search/")
    Object searchPatient(
        @Query("national_id") String nationalId,
        @Query("date_of_birth") String dateOfBirth,
        Continuation<? super CallResult<PatientResponse>> continuation);

    /**
     * The national id is a path segment, so Retrofit URL-encodes it.
     */
    @PUT("prescriptions-v2/patients/{national_id}/")
    Object updatePatientInfo(
        @Body UpdatePatientInfoRequest patientInfoRequest,
        @Path("national_id") String nationalId,
        Continuation<? super CallResult<PatientResponse>> continuation);

    @PUT("prescriptions/prescription/{prescriptionId}/re-issue/")
    Object reIssuePrescription(
        @Path("prescriptionId") String prescriptionId,
        @Body PrescriptionReIssueRequest prescriptionReIssueRequest,
        Continuation<? super CallResult<PrescriptionCreatedResponse>> continuation);

    /**
     * Voiding is a POST to the status endpoint of the prescription, not a DELETE.
     */
    @POST("prescriptions/prescription/{prescriptionId}/status/")
    Object voidPrescription(
        @Path("prescriptionId") String prescriptionId,
        @Body VoidPrescriptionRequest prescriptionVoidRequest,
        Continuation<? super CallResult<VoidPrescriptionResponse>> continuation);

    /**
     * Lock and unlock share one path. POST takes the lock, and DELETE with the X-Lock-Id header
     * releases it.
     */
    @POST("prescriptions/prescription/{prescriptionId}/lock/")
    Object lockPrescription(
        @Path("prescriptionId") String prescriptionId,
        Continuation<? super CallResult<ResponseLock>> continuation);

    @DELETE("prescriptions/prescription/{prescriptionId}/lock/")
    Object unlockPrescription(
        @Header("X-Lock-Id") String lockId,
        @Path("prescriptionId") String prescriptionId,
        Continuation<? super CallResult<ResponseLock>> continuation);
}
