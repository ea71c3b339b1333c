/*
 * Represents a screen's load result as loading, data, remote error, empty, form validation failure
 * or loading more. Because the class is sealed, a when expression can cover all six cases.
 */
package com.fenrazo.anat.common.state

import androidx.annotation.Keep
import com.fenrazo.anat.data.common.model.remote.ErrorObject
import com.fenrazo.anat.domain.identity.model.FormError

@Keep
sealed class UiState<T> {
    class Loading<T> : UiState<T>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error<T>(val error: ErrorObject) : UiState<T>()
    class Empty<T> : UiState<T>()
    data class ValidationError<T>(val formError: FormError) : UiState<T>()
    class LoadMore<T> : UiState<T>()
}
