package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Calls made through the client without token handling: fetching a file by its absolute URL
 * (the prescription PDF link handed out by PrescriptionApi.createPrescriptionPDF).
 */
interface DefaultApi {
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String?): CallResult<ResponseBody>
}
