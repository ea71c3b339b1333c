/*
 * Feeds NetworkResponseCall a FakeCall whose answer lambda returns a canned Retrofit Response or
 * throws, then reads the CallResult that reaches the callback. The error converter is a real Gson
 * body converter for RemoteError, taken from a Retrofit instance that never makes a request. One
 * test walks the success, server-error, empty-error-body and IOException paths in turn.
 */
package com.fenrazo.anat.shell

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.data.common.model.remote.NETWORK_ERROR_CODE
import com.fenrazo.anat.data.common.model.remote.NetworkResponseCall
import com.fenrazo.anat.data.common.model.remote.RemoteError
import com.fenrazo.practitioner.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/** Every Retrofit call ends as CallResult: the body, the server's first error, or a network error. */
class NetworkErrorMappingTest {
    /**
     * The base URL only satisfies Retrofit.Builder. The converter is the one piece used, and it is
     * handed to NetworkResponseCall for error bodies.
     */
    private val errorConverter = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(GsonConverterFactory.create()).build()
        .responseBodyConverter<RemoteError>(RemoteError::class.java, arrayOf())

    private class FakeCall(private val answer: () -> Response<String>) : Call<String> {
        override fun execute(): Response<String> = answer()
        // enqueue answers synchronously on the calling thread and turns a thrown IOException into
        // onFailure, so result() can read the outcome right after enqueue returns. Other
        // exceptions propagate.
        override fun enqueue(callback: Callback<String>) = try {
            callback.onResponse(this, answer())
        } catch (e: IOException) {
            callback.onFailure(this, e)
        }
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        // clone returns the same instance, so a wrapper that clones still reaches the same answer
        // lambda.
        override fun clone(): Call<String> = this
        override fun request(): Request = Request.Builder().url("http://127.0.0.1/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    private fun result(answer: () -> Response<String>): CallResult<String> {
        var result: CallResult<String>? = null
        NetworkResponseCall(FakeCall(answer), errorConverter).enqueue(object : Callback<CallResult<String>> {
            override fun onResponse(call: Call<CallResult<String>>, response: Response<CallResult<String>>) {
                result = response.body()
            }
            // Any failure is rethrown so the test fails. A mapped error must arrive as a body
            // through onResponse.
            override fun onFailure(call: Call<CallResult<String>>, t: Throwable) = throw t
        })
        // If the callback never fired during enqueue, result is still null and !! throws.
        return result!!
    }

    @Test
    fun successBodyServerErrorAndNetworkFailure() {
        assertEquals(CallResult.Success("ok"), result { Response.success("ok") })

        // There are two entries in the list. The assertions expect code 1203 and "bad id", so the
        // first entry is the one mapped.
        val body = """{"errors":[{"code":1203,"message":"bad id"},{"code":1}]}"""
            .toResponseBody("application/json".toMediaType())
        val serverError = result { Response.error(400, body) } as CallResult.Fail
        assertEquals(1203, serverError.error.code)
        assertEquals("bad id", serverError.error.message)
        assertEquals(R.string.error_1203, serverError.error.msgRrsId)

        // An empty body with no media type gives no parsed error. The result falls back to the
        // HTTP status 500 and the generic server_error string.
        val unknown = result { Response.error(500, "".toResponseBody(null)) } as CallResult.Fail
        assertEquals(500, unknown.error.code)
        assertEquals(R.string.server_error, unknown.error.msgRrsId)

        val offline = result { throw IOException("no route") } as CallResult.Fail
        assertEquals(NETWORK_ERROR_CODE, offline.error.code)
    }
}
