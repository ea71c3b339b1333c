/*
 * Abstract base for PrescriptionConfirmationFragment that connects it to a Hilt component. Either
 * onAttach overload calls inject. On its first run, inject wraps the host context in a
 * FragmentContextWrapper. It then passes this fragment, cast to PrescriptionConfirmationFragment,
 * to showConfirmation on the component returned by generatedComponent. Until that first attach,
 * getContext returns null, because it returns the wrapper field and not the host context.
 */
package com.fenrazo.anat.ui.services.prescription.issue.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.core.PrescriptionConfirmationView;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding;

public abstract class Hilt_PrescriptionConfirmationFragment<BINDING extends ViewBinding> extends BaseViewModelFragmentWithBinding<BINDING> implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;

	public boolean injected = false;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets later callers skip the lock, and the
		// second null check under componentLock stops two racing threads from building two
		// managers.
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
			// super.getContext is required here, since this class's own getContext would return
			// the still-null wrapper.
			contextWrapper = new FragmentContextWrapper(super.getContext(), this);
			if (!injected) {
				// The flag is set before the component call, so the call happens at most once for
				// this instance.
				injected = true;
				((PrescriptionConfirmationView) this.generatedComponent()).showConfirmation(((PrescriptionConfirmationFragment) this));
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
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		// Runs after the same-activity check, so a reattach to a different activity fails before
		// inject is reached. A reattach to the same activity finds the wrapper already set, and
		// inject does nothing.
		inject();
	}
}
