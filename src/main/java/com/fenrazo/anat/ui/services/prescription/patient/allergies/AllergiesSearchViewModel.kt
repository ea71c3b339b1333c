package com.fenrazo.anat.ui.services.prescription.patient.allergies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.IoDispatcher
import com.fenrazo.anat.common.base.fragment.BaseViewModel
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.prescription.PrescriptionRepository
import com.fenrazo.anat.domain.prescription.model.Allergy
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoData
import com.fenrazo.anat.domain.prescription.model.UpdatePatientInfoRequest
import com.fenrazo.anat.domain.prescription.model.getFixedAllergyItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * responsible for fetching allergies data, handle clicks and
 * return data [AllergiesSearchFragment]
 */
@HiltViewModel
class AllergiesSearchViewModel @Inject constructor(
    val prescriptionRepository: PrescriptionRepository,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    // states
    private val mutableAllergiesState = MutableLiveData<UiState<List<Allergy>>>()
    val allergiesState: LiveData<UiState<List<Allergy>>> = mutableAllergiesState

    /**
     * Only Success is posted here, and the fragment closes the screen on it.
     */
    private val mutableClearState = MutableLiveData<UiState<Unit>>()
    val clearState: LiveData<UiState<Unit>> = mutableClearState

    // variables
    var allergies: MutableList<Allergy> = ArrayList()
    var currentPage: Int = 1
    var searchQuery: String? = null
    /**
     * This stays null until a load succeeds, and null means paging has no upper bound. For
     * example, with 3 pages loaded, a request for page 4 returns at once.
     */
    private var totalPages: Int? = null

    /**
     * Loads the first unfiltered page at creation, so the list is filled before any typing.
     */
    init {
        getAllergies(allergyName = null, page = 1, fixedItem = getFixedAllergyItem())
    }

    /**
     * ## Allergies api used for nearly everything in the screen
     * the idea is to fetch new data each time
     * the user scroll [AllergiesSearchFragment] (Pagination)
     *
     * @param allergyName used for search to get specific allergy.
     * @param page handle pagination when user scroll list of allergies
     * @param fixedItem item put first in the list when loading the first page
     */
    fun getAllergies(allergyName: String?, page: Int, fixedItem: Allergy) {

        // don't load pages beyond the last known one
        if (totalPages != null && page != 1 && page > totalPages!!) return

        // load on the io dispatcher
        viewModelScope.launch(ioDispatcher) {
            // Page 1 replaces the list instead of clearing it, so a list already posted to the UI
            // is not emptied by a new search. Later pages append to the current list.
            if (page == 1) {
                // reset values
                totalPages = null
                searchQuery = null
                allergies = ArrayList()
                // add none item to allergies
                allergies.add(0, fixedItem)
                // set loading for ui
                mutableAllergiesState.postValue(UiState.Loading())
            } else {
                // scrolling down
                mutableAllergiesState.postValue(UiState.LoadMore())
            }
            val requestList = allergies

            //save the search query even when scrolling
            searchQuery = allergyName

            // call api
            when (val response =
                prescriptionRepository.getAllergies(page, 20, allergyName)) {
                is CallResult.Success -> {
                    if (requestList !== allergies) return@launch
                    // set current page
                    currentPage = response.data?.currentPage ?: 1
                    // save total pages
                    totalPages = response.data?.pages
                    // take all data
                    allergies.addAll(response.data?.data ?: return@launch)
                    // post them
                    mutableAllergiesState.postValue(UiState.Success(allergies))
                }
                is CallResult.Fail -> {
                    // currentPage and totalPages are left unchanged here, so the next scroll asks
                    // for the same page again.
                    if (requestList !== allergies) return@launch
                    mutableAllergiesState.postValue(UiState.Error(response.error))

                }
            }

        }

    }

    /**
     * called when the screen is closed with the selected allergies: they are saved on the
     * patient (the server's reply becomes the saved patient), then Success closes the screen.
     * It runs on the io dispatcher, so postValue is required.
     */
    fun clearAllergies(selectedAllergies: List<Allergy?>) {
        viewModelScope.launch(ioDispatcher) {
            val patient = (prescriptionRepository.getSavedPatient() as? CallResult.Success)?.data?.patient
            if (patient == null) {
                mutableClearState.postValue(UiState.Success(Unit))
                return@launch
            }
            mutableAllergiesState.postValue(UiState.Loading())
            val request = UpdatePatientInfoRequest(
                UpdatePatientInfoData(
                    nationalId = patient.nationalId,
                    dateOfBirth = patient.dateOfBirth,
                    gender = patient.gender,
                    isPregnant = patient.isPregnant,
                    pregnancyDueDate = patient.pregnancyDueDate,
                    isBreastfeeding = patient.isBreastfeeding,
                    phoneNumber = patient.phoneNumber,
                    weight = patient.weight,
                    height = patient.height,
                    allergicConditions = selectedAllergies
                )
            )
            when (val response = prescriptionRepository.updatePatientInfo(request)) {
                is CallResult.Success -> mutableClearState.postValue(UiState.Success(Unit))
                is CallResult.Fail -> mutableAllergiesState.postValue(UiState.Error(response.error))
            }
        }
    }

}
