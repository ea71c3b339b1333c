package com.fenrazo.anat.common.base.activity;

import app.core.be;
import app.core.qc;

public interface BaseActivityViewModel_HiltModule {
  /**
   * Returns the given factory typed over any subtype of be.
   */
  qc<? extends be> bind(BaseActivityViewModel_AssistedFactory factory);
}
