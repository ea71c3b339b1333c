/*
 * Abstract base that connects DiagnosisSearchFragment to a Hilt component. Each onAttach overload
 * runs inject, which on its first call wraps the host context in a FragmentContextWrapper. It then
 * passes this fragment, cast to DiagnosisSearchFragment, to injectFragment on the component from
 * generatedComponent. getContext returns the stored wrapper, so it stays null until the first
 * attach. getDefaultViewModelProviderFactory supplies the factory the subclass's lazy view model
 * falls back on.
 */
package com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search;

import app.core.DiagnosisSearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_DiagnosisSearchFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;

	public boolean injected = false;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	@Override
	public final Object generatedComponent() {
		// The volatile field plus a second check inside the lock ensure that only one
		// FragmentComponentManager is created, even under concurrent calls.
		if (this.componentManager == null) {
			synchronized (componentLock) {
				if (this.componentManager == null) {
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
			// Must use super.getContext, since this class's own getContext returns the wrapper,
			// which is still null here.
			contextWrapper = new FragmentContextWrapper(super.getContext(), this);
			if (!injected) {
				injected = true;
				((DiagnosisSearchView) this.generatedComponent()).injectFragment(((DiagnosisSearchFragment) this));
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
		// Inflated views receive a context wrapping both the base inflater's context and this
		// fragment.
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
		// A repeat attach to the same activity passes the check above, and inject then does
		// nothing because the wrapper is already set.
		inject();
	}
}
