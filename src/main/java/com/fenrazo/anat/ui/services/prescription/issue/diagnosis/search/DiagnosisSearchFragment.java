/*
 * Screen for searching diagnoses by text. It lazily obtains a DiagnosisSearchViewModel kept in its
 * own ViewModelStore and inflates a FragmentDiagnosisSearchBinding bound to that model. Text typed
 * into edtSearchDiagnosis posts Loading to the model's eventChannel and launches
 * LoadDiagnosisCoroutine.launchDiagnosisSearch. observeUi reads the same events back through state
 * to drive the progress bar, and reads hasItems to toggle the empty view. Results are shown by a
 * DiagnosisSearchAdapter on the recycler view, and the close button pops the back stack.
 */
package com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import app.core.DiagnosisSearchAdapter;
import app.core.DiagnosisSelectionListener;
import app.core.LoadDiagnosisCoroutine;

import com.fenrazo.practitioner.databinding.FragmentDiagnosisSearchBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

public final class DiagnosisSearchFragment extends Hilt_DiagnosisSearchFragment {

	/**
	 * View lookups keyed by view id. The map is created on the first lookup and emptied in
	 * onDestroyView.
	 */
	public HashMap _$_findViewCache;

	public final Lazy viewModelLazy;

	public DiagnosisSearchFragment() {
		final Function0 fragmentProducer = new Function0() {
			@Override
			public Object invoke() {
				return DiagnosisSearchFragment.this;
			}
		};
		final Function0 storeProducer = new Function0() {
			@Override
			public Object invoke() {
				ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProducer.invoke()).getViewModelStore();
				Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
				return viewModelStore;
			}
		};
		// No model is built yet: it is created on the first getValue and kept in this fragment's
		// own store. With a null factory producer, the fragment's default factory is used, which
		// the Hilt base returns from getDefaultViewModelProviderFactory.
		this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
				this,
				Reflection.getOrCreateKotlinClass(DiagnosisSearchViewModel.class),
				storeProducer,
				() -> getDefaultViewModelCreationExtras(), null);
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}
	}

	@Override
	public View _$_findCachedViewById(int i) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View) this._$_findViewCache.get(i);
		// A miss queries the current root view and caches the result. Before the view exists,
		// getView is null, so null is returned and nothing is cached. A null result from
		// findViewById is stored but looks like a miss, so it is looked up again next time.
		if (view == null) {
			View rootView = getView();
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(i);
			this._$_findViewCache.put(i, view);
		}
		return view;
	}

	@Override
	public DiagnosisSearchViewModel getViewModel() {
		return (DiagnosisSearchViewModel) this.viewModelLazy.getValue();
	}

	@Override
	public void observeUi() {
		// hasItems is false for a null or empty list, so an empty result list makes isEmpty true
		// and shows emptyView; one or more items hide it.
		getViewModel().hasItems.observe(getViewLifecycleOwner(), new Observer() {
			@Override
	    public void onChanged(Object obj) {
				Boolean isConcat = (Boolean) obj;
				View emptyView;
				FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
				// The binding null check skips updates that arrive while no binding is present.
				if (binding != null && (emptyView = binding.emptyView) != null) {
					boolean isEmpty = !isConcat;
					Intrinsics.checkNotNullParameter(emptyView, "$this$isVisible");
					emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
				}
	    }
		});
		// Loading shows the progress bar, while Content and Error both hide it; any other State
		// leaves it unchanged.
		getViewModel().state.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object obj) {
				ProgressBar progressBar;
				DiagnosisSearchViewModel.State viewState = (DiagnosisSearchViewModel.State) obj;
				if (viewState instanceof DiagnosisSearchViewModel.State.Loading) {
					FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
					if (binding != null && (progressBar = binding.progressBar) != null) {
						CommonUtilsKt.show(progressBar);
					}
				} else if (viewState instanceof DiagnosisSearchViewModel.State.Content) {
					FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
					if (binding != null && (progressBar = binding.progressBar) != null) {
						CommonUtilsKt.hide(progressBar);
					}
				} else if (viewState instanceof DiagnosisSearchViewModel.State.Error) {
					FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
					if (binding != null && (progressBar = binding.progressBar) != null) {
						CommonUtilsKt.hide(progressBar);
					}
				}
			}
		});
	}

	@Override
	public ViewBinding onBind(LayoutInflater inflater, ViewGroup container) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		FragmentDiagnosisSearchBinding binding = FragmentDiagnosisSearchBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(binding, "FragmentDiagnosisSearchB\u2026flater, container, false)");
		// Lets data binding expressions that observe LiveData update with the view's lifecycle,
		// not the fragment's.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setViewModel(getViewModel());
		return binding;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Without this, cached views from the destroyed view hierarchy would be returned after the
		// view is recreated.
		_$_clearFindViewByIdCache();
	}



	@Override
	public void setOnClickListeners() {
		FragmentDiagnosisSearchBinding fragmentDiagnosisSearchBinding = (FragmentDiagnosisSearchBinding) getBinding();
		if (fragmentDiagnosisSearchBinding != null) {
			TextInputEditText edtSearchDiagnosis = fragmentDiagnosisSearchBinding.edtSearchDiagnosis;
			Intrinsics.checkNotNullExpressionValue(edtSearchDiagnosis, "edtSearchDiagnosis");
			CommonUtilsKt.onTextChange(edtSearchDiagnosis, 0, new Function1<String, Unit>() {
				@Override
				public Unit invoke(String it) {
					Intrinsics.checkNotNullParameter(it, "it");
					// Reads the model from the binding that onBind filled. If it is null, typing
					// triggers nothing.
					DiagnosisSearchViewModel viewModel = fragmentDiagnosisSearchBinding.viewModel;
					if (viewModel != null) {
						Intrinsics.checkNotNullParameter(it, "name");
						// Search starts only from three characters
						if (it.length() >= 3) {
							// Loading is posted before the search launches, so it is queued ahead
							// of any result state. For example, typing "ab" does nothing, while
							// "abc" posts Loading and searches for "abc".
							viewModel.eventChannel.postValue(DiagnosisSearchViewModel.State.Loading.INSTANCE);
							LoadDiagnosisCoroutine.launchDiagnosisSearch(viewModel, it);
						}
					}
					return Unit.INSTANCE;
				}
			});
			ImageView btnClose = fragmentDiagnosisSearchBinding.btnClose;
			Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
			CommonUtilsKt.setOnClick(btnClose, new Function1<View, Unit>() {
				@Override
				public Unit invoke(View it) {
					Intrinsics.checkNotNullParameter(it, "it");
					// The close button leaves the search screen by popping the navigation back
					// stack.
					getNavController().popBackStack();
					return Unit.INSTANCE;
				}
			});
		}
	}

	@Override
	public ViewBinding setupViews() {
		FragmentDiagnosisSearchBinding fragmentDiagnosisSearchBinding = (FragmentDiagnosisSearchBinding) getBinding();
		if (fragmentDiagnosisSearchBinding != null) {
			TextInputEditText edtSearchDiagnosis = fragmentDiagnosisSearchBinding.edtSearchDiagnosis;
			Intrinsics.checkNotNullExpressionValue(edtSearchDiagnosis, "edtSearchDiagnosis");
			CommonUtilsKt.setHintOnFocus(edtSearchDiagnosis, com.fenrazo.practitioner.R.string.enter_diagnosis);
			// The field is focused before showKeyboard so the keyboard opens for it. The hint
			// resource appears only while the field has focus.
			fragmentDiagnosisSearchBinding.edtSearchDiagnosis.requestFocus();
			DialogUtils.showKeyboard(this);
			RecyclerView recyclerView = fragmentDiagnosisSearchBinding.rvSearchDiagnosis;
			Intrinsics.checkNotNullExpressionValue(recyclerView, "rvSearchDiagnosis");
			// The adapter reads from the same model, and selections go to a
			// DiagnosisSelectionListener built around this fragment.
			recyclerView.setAdapter(new DiagnosisSearchAdapter(getViewModel(), new DiagnosisSelectionListener(this)));
		}
		// Returns the binding, or null when none exists, in which case no view was set up.
		return fragmentDiagnosisSearchBinding;
	}

	public static final int FLAGS_NONE = 0;
}
