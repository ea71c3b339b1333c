package com.fenrazo.anat.common.base.activity;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

public interface BaseActivityViewModel_HiltModule {
  /**
   * Returns the given factory typed over any subtype of ViewModel.
   */
  ViewModelAssistedFactory<? extends ViewModel> bind(BaseActivityViewModel_AssistedFactory factory);
}
