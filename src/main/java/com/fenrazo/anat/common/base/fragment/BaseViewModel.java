package com.fenrazo.anat.common.base.fragment;

import app.core.be;

import androidx.annotation.Keep;

/**
 * Common supertype returned by BaseViewModelFragment.getViewModel.
 */
@Keep
public class BaseViewModel extends be {
}
