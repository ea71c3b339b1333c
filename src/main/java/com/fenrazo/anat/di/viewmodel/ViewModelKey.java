/*
 * Marks a binding with the ViewModel subclass it stands for, and runtime retention keeps that
 * class readable through reflection.
 */
package com.fenrazo.anat.di.viewmodel;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {

    Class<? extends ViewModel> value();
}
