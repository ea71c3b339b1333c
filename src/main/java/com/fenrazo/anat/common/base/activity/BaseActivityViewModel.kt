/*
 * Clears identity data through IdentityRepository in a coroutine scoped to the ViewModel, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.fenrazo.anat.common.base.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrazo.anat.domain.identity.IdentityRepository
import kotlinx.coroutines.launch

class BaseActivityViewModel(private val identityRepository: IdentityRepository) : ViewModel() {

    fun clearData() = viewModelScope.launch {
        identityRepository.clearData()
    }
}
