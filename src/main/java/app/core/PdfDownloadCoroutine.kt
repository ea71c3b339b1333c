/*
 * Asks the server to generate a prescription PDF, downloads it and saves it locally, reporting
 * progress through mutableShareState. Loading is posted first, then either Success with the saved
 * file's uri or Error. Generation and download run one after the other. If generation fails, its
 * error is posted and the download is skipped.
 */
package app.core

import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.mappers.toErrorObject
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.ui.services.prescription.details.PrescriptionDetailsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun PrescriptionDetailsViewModel.PdfDownloadCoroutine(prescriptionId: String) {
    mutableShareState.postValue(UiState.Loading())
    val response = prescriptionRepository.createPrescriptionPDF(prescriptionId)
    // A result that is neither Fail nor Success ends the coroutine after Loading, with nothing
    // more posted.
    val data = when (response) {
        is CallResult.Fail -> {
            mutableShareState.postValue(UiState.Error(response.error))
            return
        }

        is CallResult.Success -> response.data
        else -> return
    }

    // A missing body or url leaves fileUrl null, and that null is still passed to downloadFile.
    val fileUrl = data?.data?.url

    val downloadResponse = prescriptionRepository.downloadFile(fileUrl)
    when (downloadResponse) {
        is CallResult.Success -> {
            // Writes the body to a dated file in the cache dir and returns its FileProvider uri
            val uri = fileManager.saveToFile(
                downloadResponse.data?.byteStream(),
                prescriptionId,
                prefix = "eps_prescription_",
                extension = ".pdf"
            )
            // When saving returns a null uri, the Error is built by toErrorObject() called with no
            // arguments.
            mutableShareState.postValue(if (uri != null) UiState.Success(uri) else UiState.Error(toErrorObject()))
        }

        is CallResult.Fail -> {
            mutableShareState.postValue(UiState.Error(downloadResponse.error))
        }
    }
}

/**
 * Share button: downloads the prescription's PDF on ioDispatcher (a prescription without an id
 * has nothing to download).
 */
fun PrescriptionDetailsViewModel.sharePrescriptionPdf(prescriptionId: String?): Job? =
    prescriptionId?.let { viewModelScope.launch(ioDispatcher) { PdfDownloadCoroutine(it) } }
