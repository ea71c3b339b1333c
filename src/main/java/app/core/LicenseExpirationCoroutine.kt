/*
 * Reads the saved full practitioner info and posts ShowLoader to commandEvents when the license is
 * reported inactive, or HideLoader otherwise.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo

class LicenseExpirationCoroutine(private val viewModel: DashboardViewModel) {

        suspend fun run() {
            // The cast throws if the repository returns anything but a Success.
            val res = viewModel.identityRepository.getSavedFullPractitionerInfo() as CallResult.Success<FullPractitionerInfo>
            // Only an explicit false shows the loader, so null data or a null flag hides it.
            val command = if (res.data?.isLicenseActive == false) DashboardViewModel.DashboardCommand.ShowLoader else DashboardViewModel.DashboardCommand.HideLoader
            viewModel.commandEvents.postValue(command)
        }


}
