/*
 * Lets the user edit or clear a free-text bio that arrives through navigation arguments, and sends
 * the result to BioViewModel for saving. The view model's state LiveData drives the screen.
 * Loading shows progress on the submit button and disables both actions. Error re-enables them and
 * shows a dialog, Loaded re-enables them and navigates to the profile screen, and ShowBioError
 * toggles a required-field error on the input. handledState is written to the Bundle in
 * onSaveInstanceState and read back in onCreate, so a Loaded or Error that was already handled is
 * skipped when the view is recreated. Views are found through a per-view cache that is emptied in
 * onDestroyView.
 */
package com.fenrazo.anat.ui.profile.aboutyourself;

import androidx.fragment.app.Fragment;

import app.core.BioFragmentArgs;
import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * Screen to edit user's additional details
 */
public final class BioFragment extends Hilt_BioFragment {

    /**
     * Resolves BioViewModel on the first getValue from this fragment's own ViewModelStore, and
     * returns that same instance for as long as the store holds it.
     */
    public final Lazy viewModelDelegate;
    /**
     * Builds BioFragmentArgs from the arguments Bundle on first read; reading it throws
     * IllegalStateException if the fragment was created without arguments.
     */
    public final NavArgsLazy navArgsDelegate;
    /**
     * Maps a view id to its found View; it is created on first lookup and cleared in
     * onDestroyView.
     */
    public HashMap viewCache;
    // The last state this screen acted on, so a retained Loaded or Error is not acted on twice.
    private Object handledState;
    /**
     * Bundle key for a flag that is true when the state current at save time had already been
     * handled.
     */
    private static final String KEY_STATE_HANDLED = "bio_state_handled";

    /**
     * Both delegates are only built here; the view model and the arguments are not resolved until
     * first use, and the store producer names this fragment as the owner.
     */
    public BioFragment() {
        final Function0<Fragment> ownerProducer = () -> this;
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BioViewModel.class),
                () -> {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                }, () -> this.getDefaultViewModelCreationExtras(), null);
        navArgsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(BioFragmentArgs.class),
                () -> {
                    Bundle arguments = this.getArguments();
                    // Precondition: the screen needs an arguments Bundle, since BioFragmentArgs is
                    // read in onViewCreated and in the remove-visibility check.
                    if (arguments == null) {
                        throw new IllegalStateException(Helpers.appendFragmentAndString(Helpers.newBuilder("Fragment "), (Fragment) this, " has null arguments"));
                    }
                    return arguments;
                });
    }

    @Override
    public void observeUi() {
        // Bound to the view lifecycle, so a new observer is added for each view, and LiveData
        // hands it the current value right away; that redelivery is why the handledState check
        // below exists.
        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object state) {
                BioViewModel.BioState uiState = (BioViewModel.BioState) state;
                // Only Loaded and Error are skipped on repeat, because they navigate or open a
                // dialog; Loading and ShowBioError are applied on every delivery. The check is by
                // reference: a new Error object with the same content is still handled.
                if ((uiState instanceof BioViewModel.BioState.Loaded || uiState instanceof BioViewModel.BioState.Error)
                        && uiState == handledState) {
                    return;
                }
                // Recorded before acting, so a second delivery of this same object, for example
                // after the view is recreated, returns early above.
                handledState = uiState;
                if (uiState instanceof BioViewModel.BioState.Loading) {
                    AppCompatButton submitButton = (AppCompatButton) BioFragment.this._$_findCachedViewById(R.id.btnSubmitBio);
                    DrawableButtonExtensionsKt.showProgress(submitButton);
                    CommonUtilsKt.disableView(submitButton);
                    TextView removeView = (TextView) BioFragment.this._$_findCachedViewById(R.id.txtRemoveDescription);
                    Intrinsics.checkNotNullExpressionValue(removeView, "txtRemoveDescription");
                    CommonUtilsKt.disableView(removeView);
                } else if (uiState instanceof BioViewModel.BioState.Error) {
                    AppCompatButton submitButton = (AppCompatButton) BioFragment.this._$_findCachedViewById(R.id.btnSubmitBio);
                    // Error restores the label R.string.submit, while Loaded below restores
                    // R.string.profile_about_submit.
                    DrawableButtonExtensionsKt.hideProgress(submitButton, R.string.submit);
                    CommonUtilsKt.enableView(submitButton);
                    TextView removeView = (TextView) BioFragment.this._$_findCachedViewById(R.id.txtRemoveDescription);
                    Intrinsics.checkNotNullExpressionValue(removeView, "txtRemoveDescription");
                    CommonUtilsKt.enableView(removeView);
                    DialogUtils.showErrorDialog(BioFragment.this, ((BioViewModel.BioState.Error) uiState).getError(), () -> { });
                } else if (uiState instanceof BioViewModel.BioState.Loaded) {
                    AppCompatButton submitButton = (AppCompatButton) BioFragment.this._$_findCachedViewById(R.id.btnSubmitBio);
                    DrawableButtonExtensionsKt.hideProgress(submitButton, R.string.profile_about_submit);
                    CommonUtilsKt.enableView(submitButton);
                    TextView removeView = (TextView) BioFragment.this._$_findCachedViewById(R.id.txtRemoveDescription);
                    Intrinsics.checkNotNullExpressionValue(removeView, "txtRemoveDescription");
                    CommonUtilsKt.enableView(removeView);
                    // Leaves the screen after a successful save. Because Loaded is recorded in
                    // handledState, coming back to a new view of this fragment does not navigate
                    // again.
                    Helpers.navigateTo(NavHostFragment.findNavController(BioFragment.this), R.id.action_bioFragment_to_profileFragment2, null);
                } else if (uiState instanceof BioViewModel.BioState.ShowBioError) {
                    TextInputLayout bioLayout = (TextInputLayout) BioFragment.this._$_findCachedViewById(R.id.tilBioDescription);
                    Intrinsics.checkNotNullExpressionValue(bioLayout, "tilBioDescription");
                    // isVisible true sets the field_required message; false passes null, which
                    // clears the error.
                    bioLayout.setError(((BioViewModel.BioState.ShowBioError) uiState).isVisible()
                            ? BioFragment.this.getString(R.string.field_required) : null);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is true only if the state saved last had been handled. In that case the view
        // model's current value is marked as handled, so observeUi's first delivery is skipped
        // when it is the same Loaded or Error object. Calling getViewModel here resolves the lazy
        // view model early.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_STATE_HANDLED)) {
            handledState = getViewModel().getState().getValue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_bio, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DotsLinearLayout appBar = (DotsLinearLayout) this._$_findCachedViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(appBar, "app_bar");
        CommonUtilsKt.setUpToolbar(appBar, R.string.profile_about_title, false, (Function0) (new Function0() {
            @Override
            public Object invoke() {
                NavHostFragment.findNavController(BioFragment.this).navigateUp();
                return Unit.INSTANCE;
            }
        }));
        // Prefills the input only when an initial bio was passed in; otherwise the field keeps the
        // layout's default.
        String bio = ((BioFragmentArgs) navArgsDelegate.getValue()).bio;
        if (bio != null) {
            ((TextInputEditText) this._$_findCachedViewById(R.id.txtBioDescription)).setText(bio);
        }

        TextView removeView = (TextView) this._$_findCachedViewById(R.id.txtRemoveDescription);
        Intrinsics.checkNotNullExpressionValue(removeView, "txtRemoveDescription");
        // The remove action is shown only when the argument bio is non-null and not blank. For
        // example, "  " hides it. The check reads the navigation argument, not the text currently
        // in the field.
        CommonUtilsKt.showIf(removeView, (Function0) (new Function0() {
            @Override
            public Object invoke() {
                String currentBio = ((BioFragmentArgs) navArgsDelegate.getValue()).bio;
                return currentBio != null && !StringsKt.isBlank(currentBio);
            }
        }));
    }

    @Override
    public void setOnClickListeners() {
        AppCompatButton submitButton = (AppCompatButton) this._$_findCachedViewById(R.id.btnSubmitBio);
        Intrinsics.checkNotNullExpressionValue(submitButton, "btnSubmitBio");
        CommonUtilsKt.setOnClick(submitButton, (Function1) (new Function1() {
            @Override
            public Object invoke(Object view) {
                invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BioViewModel viewModel = BioFragment.this.getViewModel();
                TextInputEditText bioText = (TextInputEditText) BioFragment.this._$_findCachedViewById(R.id.txtBioDescription);
                Intrinsics.checkNotNullExpressionValue(bioText, "txtBioDescription");
                // Submit sends the field's current text with code 1; the remove action below sends
                // an empty string with code 2.
                viewModel.updateBio(CommonUtilsKt.textString(bioText), 1);
            }
        }));
        TextView removeView = (TextView) this._$_findCachedViewById(R.id.txtRemoveDescription);
        Intrinsics.checkNotNullExpressionValue(removeView, "txtRemoveDescription");
        CommonUtilsKt.setOnClick(removeView, (Function1) (new Function1() {
            @Override
            public Object invoke(Object view) {
                this.invoke((View) view);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                BioFragment.this.getViewModel().updateBio("", 2);
            }
        }));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears the entries but keeps the map itself for the next view.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView or after the view is destroyed, this returns null without
            // caching, and the Intrinsics checks at the call sites then throw.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A null result is stored too, but since get then returns null, that id is searched
            // again on every later call.
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public BioViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate; later calls return the
        // same instance.
        return (BioViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // True only when handledState is non-null and is the very object the LiveData currently
        // holds, meaning the latest state was already acted on.
        outState.putBoolean(KEY_STATE_HANDLED, handledState != null && handledState == getViewModel().getState().getValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so views from the destroyed hierarchy are never handed out for the next one.
        _$_clearFindViewByIdCache();
    }
}
