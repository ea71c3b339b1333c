/*
 * Abstract base that connects PrescriptionDiagnosisFragment to a Hilt component. The first call to
 * inject, reached from either onAttach overload, stores a FragmentContextWrapper around the host
 * context. It then hands this fragment, cast to PrescriptionDiagnosisFragment, to showDiagnosis on
 * the lazily built component. getContext returns that wrapper, so it is null before the first
 * attach, and views inflated by this fragment receive a context wrapped the same way.
 */
package com.fenrazo.anat.ui.services.prescription.issue.diagnosis;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.core.PrescriptionDiagnosisView;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_PrescriptionDiagnosisFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;

	public boolean injected = false;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			synchronized (componentLock) {
				if (this.componentManager == null) {
					// The manager is built once under componentLock; because the field is
					// volatile, other threads can read it without locking once it exists.
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public Context getContext() {
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this);
	}

	public final void inject() {
		if (contextWrapper == null) {
			// Reads the host context through super, because the overridden getContext would return
			// the null wrapper.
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
		// Views inflated by this fragment get a context that wraps both the base inflater's
		// context and the fragment.
		return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This guards against the case where onAttach is called multiple times with different Activity
		// Contexts.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		// On a reattach to the same activity the wrapper is already set, so inject returns without
		// touching the component again.
		inject();
	}
}
