/*
 * Completes a feedback request before it is sent to the identity repository. If the saved
 * practitioner cannot be loaded, the contact fields keep whatever values the caller set. A send
 * result that is neither Success nor Fail posts no state.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.anat.domain.identity.model.FeedbackType
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.ui.menu.contactus.MainContactUsViewModel
import com.fenrazo.practitioner.R

/**
 * Fills the contact fields from the saved practitioner, sets the category, sends the request and
 * reports the outcome through _uiState.
 */
suspend fun sendFeedback(model : MainContactUsViewModel, params : FeedbackRequest) {
    when(val res = model.identityRepository.getSavedFullPractitionerInfo()){
        is CallResult.Success<*> -> {
            // On success all four fields are overwritten, each becoming null if the data is not a
            // FullPractitionerInfo.
            params.licenseNumber = (res.data as? FullPractitionerInfo)?.registrationNumber
            params.phoneNumber = (res.data as? FullPractitionerInfo)?.mobileNumber
            params.email = (res.data as? FullPractitionerInfo)?.email
            params.name = (res.data as? FullPractitionerInfo)?.firstNameLocale
        }
        else -> {}
    }
    // Any radio id other than the two listed falls back to OTHER.
    params.category = when(params.selectedRadioButton){
        R.id.rbReportIssue -> FeedbackType.REPORT_ISSUE.value
        R.id.rbFeatureRequest -> FeedbackType.FEATURE_REQUEST.value
        else -> FeedbackType.OTHER.value
    }
    val res = model.identityRepository.sendFeedback(params)

    when(res){
        is CallResult.Success<*> ->
            model._uiState.postValue(UiState.Success(Unit))

        is CallResult.Fail ->
            model._uiState.postValue(UiState.Error(res.error))

        else->
            return
    }
}
