@file:JvmName("LoadDiagnosisCoroutine")

package app.core

import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search.DiagnosisSearchViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Looks the name up on the view model's IO dispatcher (see LoadDiagnosisCoroutine).
 */
fun DiagnosisSearchViewModel.launchDiagnosisSearch(name: String): Job =
    viewModelScope.launch(ioDispatcher) { LoadDiagnosisCoroutine(name) }

internal suspend fun DiagnosisSearchViewModel.LoadDiagnosisCoroutine(name: String) {
    val result = prescriptionRepository.searchDiagnosis(name)
    // A null body posts null items and still reports Content.
    if (result is CallResult.Success) {
        itemsSource.postValue(result.data?.DiagnosisResults)
        eventChannel.postValue(DiagnosisSearchViewModel.State.Content.INSTANCE)
    } else if (result is CallResult.Fail) {
        eventChannel.postValue(DiagnosisSearchViewModel.State.Error(result.error))
    }
}
