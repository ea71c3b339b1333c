package com.fenrazo.anat.common.base.fragment

import androidx.annotation.Keep

/**
 * Declares the view model as a Kotlin property, so that Kotlin fragments below the Java
 * BaseViewModelFragment can write `override val viewModel` (a Kotlin property cannot override a
 * getter declared only in Java). BaseViewModelFragment's abstract getViewModel() is this
 * property's getter.
 */
@Keep
abstract class ViewModelHolderFragment : BaseFragment() {
    abstract val viewModel: BaseViewModel
}
