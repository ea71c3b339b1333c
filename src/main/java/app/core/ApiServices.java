/*
 * Bundles the prescription and default API services into one object. The constructor rejects null
 * for either service with Kotlin's parameter check before assigning anything.
 */
package app.core;

public final class ApiServices {
    public final PrescriptionApi prescriptionApi;
    public final DefaultApi defaultApi;

    public ApiServices(PrescriptionApi prescriptionApiService, DefaultApi defaultApiService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prescriptionApiService, "prescriptionApiService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultApiService, "defaultApiService");
        this.prescriptionApi = prescriptionApiService;
        this.defaultApi = defaultApiService;
    }
}
