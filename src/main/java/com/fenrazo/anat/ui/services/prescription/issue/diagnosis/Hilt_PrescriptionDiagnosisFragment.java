package com.fenrazo.anat.ui.services.prescription.issue.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.core.ComponentManager;
import app.core.CommonUtils;
import app.core.FragmentContextWrapper;
import app.core.PrescriptionDiagnosisView;
import app.core.ValueProvider;
import app.core.ViewBinding;
import app.core.ViewModelProvider;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

/**
 * Base for the diagnosis fragment. It creates one component manager per instance and injects the
 * fragment at most once.
 */
public abstract class Hilt_PrescriptionDiagnosisFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements ValueProvider {

	public ContextWrapper contextWrapper;

	public boolean injected = false;

	public volatile ComponentManager componentManager;

	public final Object componentLock = new Object();

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile read skips the lock once the manager exists, and
		// the second check stops two threads from each creating one.
		if (this.componentManager == null) {
			synchronized (componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public Context getContext() {
		// Null until the fragment is first attached, because inject() is what sets the wrapper.
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return CommonUtils.CommonUtilsKt.getFragmentComponent(this);
	}

	public final void inject() {
		// Both onAttach overloads call this, so the null check makes every call after the first do
		// nothing.
		if (contextWrapper == null) {
			contextWrapper = new FragmentContextWrapper(super.getContext(), this);
			if (!injected) {
				injected = true;
				((PrescriptionDiagnosisView) this.generatedComponent()).showDiagnosis(((PrescriptionDiagnosisFragment) this));
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This guards against the case where onAttach is called multiple times with different Activity
		// Contexts.
		CommonUtils.CommonUtilsKt.checkState(
				contextWrapper == null
						|| ComponentManager.unwrapContext(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		inject();
	}
}
