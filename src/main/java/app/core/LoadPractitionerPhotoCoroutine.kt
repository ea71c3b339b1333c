package app.core

import com.fenrazo.anat.data.common.mappers.isFemale
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo
import com.fenrazo.anat.ui.profile.ProfileViewModel
import com.fenrazo.practitioner.R

suspend fun loadPractitionerPhotoCoroutine(viewModel: ProfileViewModel) {
    val result = viewModel.identityRepository.getSavedFullPractitionerInfo() as CallResult.Success<FullPractitionerInfo>
    // Anything isFemale rejects, including a null code from missing data, shows the male
    // icon.
    viewModel.statusEvent.postValue(if (result.data?.genderCode.isFemale()) R.drawable.ic_profile_female else R.drawable.ic_profile_male)
}
