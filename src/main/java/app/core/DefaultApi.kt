package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Plain downloads through the gateway's client without bearer token or authenticator: the url is
 * the absolute, short-lived link that the prescription download-pdf call returns. A null url makes
 * Retrofit fail the call, which arrives as CallResult.Fail.
 */
interface DefaultApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String?): CallResult<ResponseBody>
}
