package com.fenrazo.anat.data.common.model.remote

/**
 * Container for the data we get from our API.
 * */
sealed class CallResult<out T> {
    /**
     * data defaults to null, so a Success may carry no payload.
     */
    data class Success<T>(val data: T? = null) : CallResult<T>()
    data class Fail<T>(val error: ErrorObject) : CallResult<T>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Fail<*> -> "Error[error=$error]"
        }
    }
}
