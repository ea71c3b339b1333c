package com.fenrazo.anat.data.common.model.remote

import com.fenrazo.anat.data.common.mappers.toErrorObject
import com.fenrazo.anat.data.common.mappers.withMessageRes
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

/** Code of the error given when the server can't be reached. */
const val NETWORK_ERROR_CODE = -1

/**
 * A call whose result is always a successful CallResult: Success with the body for a 2xx answer,
 * Fail with the first error of the RemoteError body (or one for the HTTP code) for any other answer,
 * and Fail with [NETWORK_ERROR_CODE] when the server can't be reached.
 */
class NetworkResponseCall<S>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, RemoteError>
) : Call<CallResult<@JvmSuppressWildcards S>> {

    override fun enqueue(callback: Callback<CallResult<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(failureResult(throwable)))
            }
        })
    }

    override fun execute(): Response<CallResult<S>> {
        val result = try {
            toResult(delegate.execute())
        } catch (e: IOException) {
            failureResult(e)
        }
        return Response.success(result)
    }

    private fun toResult(response: Response<S>): CallResult<S> {
        if (response.isSuccessful) {
            return CallResult.Success(response.body())
        }
        val remoteError = response.errorBody()?.let { body ->
            try {
                if (body.contentLength() == 0L) null else errorConverter.convert(body)
            } catch (e: Exception) {
                null
            }
        }
        val error = remoteError?.errors?.firstOrNull()
        return CallResult.Fail(
            if (error != null) {
                (if (error.code == null || error.code == 0) error.copy(code = response.code()) else error).withMessageRes()
            } else {
                toErrorObject(response.code(), response.message())
            }
        )
    }

    private fun failureResult(throwable: Throwable): CallResult<S> =
        CallResult.Fail(toErrorObject(if (throwable is IOException) NETWORK_ERROR_CODE else null, throwable.message))

    override fun clone(): Call<CallResult<S>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
