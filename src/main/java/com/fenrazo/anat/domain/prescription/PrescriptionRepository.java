package com.fenrazo.anat.domain.prescription;

import app.core.Continuation2;
import app.core.Unit2;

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

import okhttp3.ResponseBody;

/**
 * Each call hands its outcome to the continuation as a CallResult, except savePatient, whose
 * continuation gets only Unit2.
 */
public interface PrescriptionRepository {

    Object getSavedPatient(
            Continuation2<? super CallResult<PatientResponse>> continuation
    );

    Object savePatient(
            PatientResponse patientResponse,
            Continuation2<? super Unit2> continuation
    );

    /**
     * offset and limit page the results; search narrows them. getIssuedPrescriptions,
     * getOrderSentences and getMedicationsHistory take the same trio.
     */
    Object getAllergies(int offset, int limit, String search,
                        Continuation2<? super CallResult<AllergiesResponse>> continuation);

    Object updatePatientInfo(UpdatePatientInfoRequest updatePatientInfoRequest,
                             Continuation2<? super CallResult<PatientResponse>> continuation);

    /**
     * Looks a patient up by national ID and phone number together; getSavedPatient reads the one
     * stored with savePatient.
     */
    Object searchPatient(String nationalId, String phoneNumber,
                         Continuation2<? super CallResult<PatientResponse>> continuation);

    Object searchDiagnosis(String search,
                           Continuation2<? super CallResult<DiagnosisSearchResponse>> continuation);

    Object generatePrescriptionReferenceId(Continuation2<? super CallResult<ReferenceIdResponse>> continuation);

    Object createPrescription(PrescriptionIssueRequest prescriptionRequest,
                              Continuation2<? super CallResult<PrescriptionCreatedResponse>> continuation);

    Object createPrescriptionPDF(String prescriptionId,
                                 Continuation2<? super CallResult<CreatePrescriptionResponse>> continuation);

    Object getIssuedPrescriptions(int offset, int limit, String search,
                                  Continuation2<? super CallResult<IssuedPrescriptionListResponse>> continuation);

    /**
     * The body is raw OkHttp content; whoever receives it must read and close it.
     */
    Object downloadFile(String url,
                        Continuation2<? super CallResult<? extends ResponseBody>> continuation);

    Object getOrderSentences(int offset, int limit, String search,
                             Continuation2<? super CallResult<OrderSentenceListResponse>> continuation);

    Object createOrderSentence(OrderSentence orderSentence,
                               Continuation2<? super CallResult<OrderSentence>> continuation);

    Object deleteOrderSentence(long id,
                               Continuation2<? super CallResult<Unit2>> continuation);

    /**
     * The prescription is addressed by voucherId plus phoneNumber, not by a prescription id.
     */
    Object updatePrescription(String voucherId, String phoneNumber, PrescriptionUpdateRequest prescriptionRequest,
                              Continuation2<? super CallResult<PrescriptionCreatedResponse>> continuation);

    Object updateOrderSentence(long id,
                               OrderSentence orderSentence,
                               Continuation2<? super CallResult<Unit2>> continuation);

    Object reIssuePrescription(String prescriptionReferenceNumber,
                               PrescriptionReIssueRequest prescriptionReIssueRequest,
                               Continuation2<? super CallResult<PrescriptionCreatedResponse>> continuation);

    /**
     * Same paging as getAllergies, limited to one patient's nationalId.
     */
    Object getMedicationsHistory(int offset, int limit, String search, String nationalId,
                                 Continuation2<? super CallResult<ResponseMedicationHistory>> continuation);

    Object voidPrescription(String prescriptionId, VoidPrescriptionRequest voidPrescriptionRequest,
                            Continuation2<? super CallResult<VoidPrescriptionResponse>> continuation);

    /**
     * Unlocking needs the phone number as well, while lockPrescription needs only the national ID.
     */
    Object unlockPrescription(String nationalId, String phoneNumber,
                              Continuation2<? super CallResult<ResponseLock>> continuation);

    Object lockPrescription(String nationalId,
                            Continuation2<? super CallResult<ResponseLock>> continuation);

}
