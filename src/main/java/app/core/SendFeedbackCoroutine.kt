/*
 * Maps the form's selected radio button to a feedback category, sends the request through the view
 * model's repository, and posts UiState.Success or UiState.Error to uiState. Because the class is
 * also a suspend function of a CoroutineScope, it can be passed wherever such a block is expected,
 * and invoke ignores the scope.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.anat.domain.identity.model.FeedbackType
import com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormViewModel
import com.fenrazo.practitioner.R
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the login contact-us form; LoginContactUsFormViewModel.sendFeedback launches it in the
 * view model's scope.
 */
class SendFeedbackCoroutine(
    private val viewModel: LoginContactUsFormViewModel,
    private val request: FeedbackRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The request is changed in place. Its category is overwritten before sending, and any id
        // other than the two listed, including no selection, falls back to OTHER.
        request.category = when (request.selectedRadioButton) {
            R.id.rbReportIssue -> FeedbackType.REPORT_ISSUE.value
            R.id.rbFeatureRequest -> FeedbackType.FEATURE_REQUEST.value
            else -> FeedbackType.OTHER.value
        }
        val res = viewModel.repository.sendFeedback(request)
        if (res is CallResult.Success) {
            viewModel.uiState.postValue(UiState.Success(Unit))
        } else if (res is CallResult.Fail) {
            viewModel.uiState.postValue(UiState.Error(res.error))
        }
    }
}
