package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel

internal suspend fun DiagnosisSearchViewModel.LoadDiagnosisCoroutine(name: String) {
    val result = prescriptionRepository.searchDiagnosis(name)
    // A null body posts null items and still reports SearchCompleted.
    if (result is CallResult.Success) {
        _itemsSource.postValue(result.data?.diagnosisResults)
        _viewEvents.postValue(DiagnosisSearchViewModel.ViewEvent.SearchCompleted)
    } else if (result is CallResult.Fail) {
        _viewEvents.postValue(DiagnosisSearchViewModel.ViewEvent.SearchFailed(result.error))
    }
}
