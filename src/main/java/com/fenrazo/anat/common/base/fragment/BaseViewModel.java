/*
 * Empty ViewModel subclass used as the return type of BaseViewModelFragment's getViewModel.
 */
package com.fenrazo.anat.common.base.fragment;

import androidx.lifecycle.ViewModel;

import androidx.annotation.Keep;

@Keep
public class BaseViewModel extends ViewModel {
}
