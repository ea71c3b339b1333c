package com.fenrazo.anat.ui.services.prescription.issue.diagnosis.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BindingAdapters;
import app.core.CommonUtils;
import app.core.DialogUtils;
import app.core.DiagnosisSearchAdapter;
import app.core.DiagnosisSelectionListener;
import app.core.FragmentDiagnosisSearchBinding;
import app.core.Function0;
import app.core.Function1;
import app.core.Intrinsics;
import app.core.Lazy;
import app.core.LoadDiagnosisCoroutine;
import app.core.Observer;
import app.core.Reflection;
import app.core.Unit;
import app.core.ViewBinding;
import app.core.ViewModelStore;
import app.core.ViewModelStoreOwner;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

/**
 * Search screen for diagnoses. Typing three or more characters starts a lookup, and picking a
 * result is handled by DiagnosisSelectionListener.
 */
public final class DiagnosisSearchFragment extends Hilt_DiagnosisSearchFragment {

	public HashMap _$_findViewCache;

	public final Lazy viewModelLazy;

	public DiagnosisSearchFragment() {
		final Function0 fragmentProducer = new Function0() {
			@Override
			public Object invoke() {
				return DiagnosisSearchFragment.this;
			}
		};
		// Uses this fragment's own ViewModelStore, so the view model lives as long as the fragment
		// and not the activity.
		final Function0 storeProducer = new Function0() {
			@Override
			public Object invoke() {
				ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragmentProducer.invoke()).getViewModelStore();
				Intrinsics.d(viewModelStore, "ownerProducer().viewModelStore");
				return viewModelStore;
			}
		};
		// The view model is built on the first getValue(). onBind triggers this through
		// getViewModel().
		this.viewModelLazy = BindingAdapters.createViewModelLazy(
				this,
				Reflection.a(DiagnosisSearchViewModel.class),
				storeProducer,
				null);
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
		if (view == null) {
			// With no view (before it is created or after it is destroyed) this returns null and
			// caches nothing.
			View rootView = getView();
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(i);
			// An id that is not found is stored as null, so later lookups for it search the view
			// tree again.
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
		// The empty view shows when the result list is null or empty and hides otherwise. The
		// binding is checked because it can be gone when an update arrives.
		getViewModel().hasItems.observe(getViewLifecycleOwner(), new Observer() {
			@Override
	    public void onChanged(Object obj) {
				Boolean isConcat = (Boolean) obj;
				View emptyView;
				FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
				if (binding != null && (emptyView = binding.emptyView) != null) {
					boolean isEmpty = !isConcat;
					Intrinsics.e(emptyView, "$this$isVisible");
					emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
				}
	    }
		});
		// The progress bar shows only for Loading. Content and Error both hide it.
		getViewModel().state.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object obj) {
				ProgressBar progressBar;
				DiagnosisSearchViewModel.State viewState = (DiagnosisSearchViewModel.State) obj;
				if (viewState instanceof DiagnosisSearchViewModel.State.Loading) {
					FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
					if (binding != null && (progressBar = binding.progressBar) != null) {
						CommonUtils.CommonUtilsKt.show(progressBar);
					}
				} else if (viewState instanceof DiagnosisSearchViewModel.State.Content) {
					FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
					if (binding != null && (progressBar = binding.progressBar) != null) {
						CommonUtils.CommonUtilsKt.hide(progressBar);
					}
				} else if (viewState instanceof DiagnosisSearchViewModel.State.Error) {
					FragmentDiagnosisSearchBinding binding = (FragmentDiagnosisSearchBinding) getBinding();
					if (binding != null && (progressBar = binding.progressBar) != null) {
						CommonUtils.CommonUtilsKt.hide(progressBar);
					}
				}
			}
		});
	}

	@Override
	public ViewBinding onBind(LayoutInflater inflater, ViewGroup container) {
		Intrinsics.e(inflater, "inflater");
		FragmentDiagnosisSearchBinding binding = FragmentDiagnosisSearchBinding.inflate(inflater, container, false);
		Intrinsics.d(binding, "FragmentDiagnosisSearchB\u2026flater, container, false)");
		// Without a lifecycle owner, LiveData bound in the layout would not update the views.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setViewModel(getViewModel());
		return binding;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping cached views keeps references to the destroyed view tree from outliving it.
		_$_clearFindViewByIdCache();
	}



	@Override
	public void setOnClickListeners() {
		FragmentDiagnosisSearchBinding fragmentDiagnosisSearchBinding = (FragmentDiagnosisSearchBinding) getBinding();
		if (fragmentDiagnosisSearchBinding != null) {
			TextInputEditText edtSearchDiagnosis = fragmentDiagnosisSearchBinding.edtSearchDiagnosis;
			Intrinsics.d(edtSearchDiagnosis, "edtSearchDiagnosis");
			CommonUtils.CommonUtilsKt.onTextChange(edtSearchDiagnosis, 0, new Function1() {
				@Override
				public Object invoke(Object obj) {
					String it = (String) obj;
					Intrinsics.e(it, "it");
					DiagnosisSearchViewModel viewModel = fragmentDiagnosisSearchBinding.viewModel;
					if (viewModel != null) {
						Intrinsics.e(it, "name");
						// Search starts only from three characters
						if (it.length() >= 3) {
							// Loading is posted before the lookup starts, so the progress bar
							// appears first. Typing "ab" starts nothing and leaves earlier results
							// on screen, while "abc" starts a search.
							viewModel.eventChannel.postValue(DiagnosisSearchViewModel.State.Loading.INSTANCE);
							CommonUtils.CommonUtilsKt.launchCoroutineDeferred(BindingAdapters.viewModelScope(viewModel), viewModel.ioDispatcher, null, new LoadDiagnosisCoroutine(viewModel, it, null), 2, null);
						}
					}
					return Unit.INSTANCE;
				}
			}, 1);
			ImageView btnClose = fragmentDiagnosisSearchBinding.btnClose;
			Intrinsics.d(btnClose, "btnClose");
			CommonUtils.CommonUtilsKt.setOnClick(btnClose, new Function1() {
				@Override
				public Object invoke(Object obj) {
					View it = (View) obj;
					Intrinsics.e(it, "it");
					getNavController().k();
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
			Intrinsics.d(edtSearchDiagnosis, "edtSearchDiagnosis");
			// Focusing the field and opening the keyboard lets the user type as soon as the screen
			// opens.
			CommonUtils.CommonUtilsKt.setHintOnFocus(edtSearchDiagnosis, com.fenrazo.practitioner.R.string.enter_diagnosis);
			fragmentDiagnosisSearchBinding.edtSearchDiagnosis.requestFocus();
			DialogUtils.showKeyboard(this);
			RecyclerView recyclerView = fragmentDiagnosisSearchBinding.rvSearchDiagnosis;
			Intrinsics.d(recyclerView, "rvSearchDiagnosis");
			// The adapter reads results from this fragment's view model and passes each selection
			// to the listener.
			recyclerView.setAdapter(new DiagnosisSearchAdapter(getViewModel(), new DiagnosisSelectionListener(this)));
		}
		// Returns null when there is no binding, and then nothing above is set up.
		return fragmentDiagnosisSearchBinding;
	}

	public static final int FLAGS_NONE = 0;
}
