/*
 * Shows a patient search form with an id field and a date-of-birth field, and drives the search
 * through SearchPatientViewModel. A date is picked in ActivityDialogCalendar and comes back
 * through onActivityResult, which fills the visible field and keeps the server form in
 * dateOfBirth. The Next button sends the id text and that stored date to search. observeUi reacts
 * to the view model: loading, success and error states switch the button's progress, the not-found
 * text and navigation, and validation states set or clear each field's error. Views are found
 * through _$_findCachedViewById, whose cache lasts only as long as the fragment's view.
 */
package com.fenrazo.anat.ui.services.prescription.patient.search;

import app.core.CommonUtilsKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.Helpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import app.core.SearchPatientSuspendLambdaKt;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.common.Language;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.ui.dialog.ActivityDialogCalendar;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

public final class SearchPatientFragment extends Hilt_SearchPatientFragment {
    /**
     * Server-form date sent with the search; it is empty until a date is picked and goes back to
     * empty when the dialog reports action 1.
     */
    public String dateOfBirth = "";
    /**
     * Created in the constructor and resolved on its first getValue.
     */
    public final Lazy viewModelDelegate;
    /**
     * View cache keyed by layout id; it is created on first lookup and cleared in onDestroyView.
     */
    public HashMap _$_findViewCache;

    public SearchPatientFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // FragmentOwnerProvider feeds ViewModelStoreProvider, so the view model lives in this
        // fragment's own store. The null factory producer means the default factory from
        // Hilt_SearchPatientFragment builds it.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPatientViewModel.class),
                new ViewModelStoreProvider(ownerProvider), () -> this.getDefaultViewModelCreationExtras(), null);
    }

    @Override
    public SearchPatientViewModel getViewModel() {
        // Every call after the first returns the same instance held by the lazy.
        return (SearchPatientViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void observeUi() {
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // and a recreated view registers again through observeUi.
        getViewModel().uiState.observe(getViewLifecycleOwner(), new Observer<UiState<Unit>>() {
            @Override
            public void onChanged(UiState<Unit> uiState) {
                // Loading puts the button into progress and disables it. Success and Error both
                // restore the patient_search_next label and enable the button again, so it is
                // usable whichever way the search ends.
                if (uiState instanceof UiState.Loading) {
                    AppCompatButton btnSearchPatientNext = (AppCompatButton) SearchPatientFragment.this
                            ._$_findCachedViewById(R.id.btnSearchPatientNext);
                    DrawableButtonExtensionsKt.showProgress(btnSearchPatientNext);
                    CommonUtilsKt.disableView(btnSearchPatientNext);
                } else if (uiState instanceof UiState.Success) {
                    // Success hides any not-found message left from an earlier failed search, then
                    // navigates to the patient information screen with no arguments.
                    AppCompatButton btnSearchPatientNext = (AppCompatButton) SearchPatientFragment.this
                            ._$_findCachedViewById(R.id.btnSearchPatientNext);
                    DrawableButtonExtensionsKt.hideProgress(btnSearchPatientNext, R.string.patient_search_next);
                    CommonUtilsKt.enableView(btnSearchPatientNext);
                    TextView txtPatientNotFound = (TextView) SearchPatientFragment.this
                            ._$_findCachedViewById(R.id.txtPatientNotFound);
                    // checkNotNullExpressionValue throws NullPointerException if the layout has no
                    // view with this id.
                    Intrinsics.checkNotNullExpressionValue(txtPatientNotFound, "txtPatientNotFound");
                    CommonUtilsKt.hide(txtPatientNotFound);
                    Helpers.navigateTo(NavHostFragment.findNavController(SearchPatientFragment.this),
                            R.id.action_searchPatientFragment_to_patientInformationFragment, null);
                } else if (uiState instanceof UiState.Error) {
                    // Error keeps the user on this screen and shows the not-found text; any other
                    // UiState type is ignored.
                    AppCompatButton btnSearchPatientNext = (AppCompatButton) SearchPatientFragment.this
                            ._$_findCachedViewById(R.id.btnSearchPatientNext);
                    DrawableButtonExtensionsKt.hideProgress(btnSearchPatientNext, R.string.patient_search_next);
                    CommonUtilsKt.enableView(btnSearchPatientNext);
                    TextView txtPatientNotFound2 = (TextView) SearchPatientFragment.this
                            ._$_findCachedViewById(R.id.txtPatientNotFound);
                    Intrinsics.checkNotNullExpressionValue(txtPatientNotFound2, "txtPatientNotFound");
                    CommonUtilsKt.show(txtPatientNotFound2);
                }
            }
        });
        getViewModel().validationErrors.observe(getViewLifecycleOwner(), new Observer<SearchPatientViewModel.ValidationState>() {
            @Override
            public void onChanged(SearchPatientViewModel.ValidationState state) {
                // str stays null unless the state asks for a visible error, and setError(null)
                // clears the field's error. For example, IdErrorState(true) shows invalid_id and
                // IdErrorState(false) removes it.
                String str = null;
                if (state instanceof SearchPatientViewModel.ValidationState.IdErrorState) {
                    TextInputLayout tilId = (TextInputLayout) SearchPatientFragment.this._$_findCachedViewById(R.id.tilId);
                    Intrinsics.checkNotNullExpressionValue(tilId, "tilId");
                    if (((SearchPatientViewModel.ValidationState.IdErrorState) state).isErrorVisible) {
                        str = SearchPatientFragment.this.getString(R.string.invalid_id);
                    }
                    tilId.setError(str);
                } else if (state instanceof SearchPatientViewModel.ValidationState.DateOfBirthErrorState) {
                    // Date-of-birth errors use the general validation_necessary_error text rather
                    // than a date-specific one.
                    TextInputLayout tilDateOfBirth = (TextInputLayout) SearchPatientFragment.this
                            ._$_findCachedViewById(R.id.tilDateOfBirth);
                    Intrinsics.checkNotNullExpressionValue(tilDateOfBirth, "tilDateOfBirth");
                    if (((SearchPatientViewModel.ValidationState.DateOfBirthErrorState) state).isErrorVisible) {
                        str = SearchPatientFragment.this.getString(R.string.validation_necessary_error);
                    }
                    tilDateOfBirth.setError(str);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or one with no data, leaves the field and dateOfBirth
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The action extra picks the branch: 0 is a picked date and 1 clears it. A missing
            // extra (-1) or any other value does nothing.
            switch (data.getIntExtra("action", -1)) {
                case 0:
                    // Missing year, month or day extras default to 0 before formatting.
                    Pair datePair = CommonUtilsKt.formatDatePair(data.getIntExtra("year", 0), data.getIntExtra("month", 0),
                            data.getIntExtra("day", 0));
                    ((TextInputEditText) _$_findCachedViewById(R.id.edtDateOfBirth))
                            .setText((CharSequence) datePair.getFirst());
                    // The field shows the display form (first); the search sends the server form
                    // (second, yyyy-MM-dd).
                    this.dateOfBirth = (String) datePair.getSecond();
                    TextInputLayout tilDateOfBirth = (TextInputLayout) _$_findCachedViewById(R.id.tilDateOfBirth);
                    Intrinsics.checkNotNullExpressionValue(tilDateOfBirth, "tilDateOfBirth");
                    // A fresh pick clears any earlier date-of-birth validation error.
                    CommonUtilsKt.hideError(tilDateOfBirth);
                    // When the dialog reports Arabic as its language, dateOfBirth is replaced by
                    // formatDate's output for the same year, month and day. The field keeps the
                    // pair's display text.
                    if (Intrinsics.areEqual(data.getStringExtra("lang"), Language.AR.getValue())) {
                        this.dateOfBirth = CommonUtilsKt.formatDate(data.getIntExtra("year", 0), data.getIntExtra("month", 0), data.getIntExtra("day", 0));
                        return;
                    }
                    return;
                case 1:
                    TextInputLayout tilDateOfBirth2 = (TextInputLayout) _$_findCachedViewById(R.id.tilDateOfBirth);
                    Intrinsics.checkNotNullExpressionValue(tilDateOfBirth2, "tilDateOfBirth");
                    // Clearing also removes the error, and the empty dateOfBirth means the next
                    // search gets an empty date.
                    CommonUtilsKt.hideError(tilDateOfBirth2);
                    ((TextInputEditText) _$_findCachedViewById(R.id.edtDateOfBirth)).setText("");
                    this.dateOfBirth = "";
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // false because the fragment manager adds the returned view to container itself.
        return inflater.inflate(R.layout.fragment_search_patient, container, false);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        // Passes the keyboard state to the base class handler for the bottom navigation.
        handleBottomNavWithKeyboard(visible);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first; the lookups below go through getView, which already holds the inflated
        // layout at this point.
        super.onViewCreated(view, savedInstanceState);
        DotsLinearLayout appBar = (DotsLinearLayout) _$_findCachedViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(appBar, "app_bar");
        // Toolbar back action
        final class BackClickAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // Leaves this screen through the navigation controller's up action.
                NavHostFragment.findNavController(SearchPatientFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClickAction() {
                super(0);
            }
        }
        // Sets the app bar title to search_patient and attaches BackClickAction as the toolbar's
        // back handler.
        CommonUtilsKt.setUpToolbar(
                appBar,
                R.string.search_patient,
                false,
                new BackClickAction()
        );
    }

    @Override
    public void setOnClickListeners() {
        TextInputEditText edtId = (TextInputEditText) _$_findCachedViewById(R.id.edtId);
        Intrinsics.checkNotNullExpressionValue(edtId, "edtId");
        // Clears the id error while typing
        final class IdTextChangeAction extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The new text is not used: any edit just removes the invalid-id error set by the
                // validation observer.
                TextInputLayout tilId = (TextInputLayout) SearchPatientFragment.this._$_findCachedViewById(R.id.tilId);
                Intrinsics.checkNotNullExpressionValue(tilId, "tilId");
                CommonUtilsKt.hideError(tilId);
                return Unit.INSTANCE;
            }

            public IdTextChangeAction() {
                super(1);
            }
        }
        CommonUtilsKt.onTextChange(edtId, 0, new IdTextChangeAction());
        TextInputEditText edtDateOfBirth = (TextInputEditText) _$_findCachedViewById(R.id.edtDateOfBirth);
        Intrinsics.checkNotNullExpressionValue(edtDateOfBirth, "edtDateOfBirth");
        // Opens the calendar dialog for picking the date of birth
        final class DateOfBirthClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = SearchPatientFragment.this.requireContext();
                // The picked date comes back through onActivityResult. max_date carries the
                // current moment from Calendar.getInstance, and lang is always English from here.
                Intent intent = new Intent(context, ActivityDialogCalendar.class);
                intent.addFlags(131072);
                intent.putExtra("lang", Language.EN.getValue());
                intent.putExtra("max_date", Calendar.getInstance());
                SearchPatientFragment.this.startActivityForResult(intent, -1);
                return Unit.INSTANCE;
            }

            public DateOfBirthClickAction() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(edtDateOfBirth, new DateOfBirthClickAction());
        AppCompatButton btnSearchPatientNext = (AppCompatButton) _$_findCachedViewById(R.id.btnSearchPatientNext);
        Intrinsics.checkNotNullExpressionValue(btnSearchPatientNext, "btnSearchPatientNext");
        // Validates the input and starts the search, or shows the validation errors
        final class NextClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                SearchPatientViewModel viewModel = SearchPatientFragment.this.getViewModel();
                TextInputEditText edtId = (TextInputEditText) SearchPatientFragment.this._$_findCachedViewById(R.id.edtId);
                Intrinsics.checkNotNullExpressionValue(edtId, "edtId");
                // dateOfBirth is the server-form value set in onActivityResult, or empty if no
                // date was picked or the date was cleared.
                String id = CommonUtilsKt.textString(edtId);
                // The search runs only when the id passes isValidId and a date was picked;
                // otherwise both fields get their validation state.
                SearchPatientSuspendLambdaKt.search(viewModel, id, SearchPatientFragment.this.dateOfBirth);
                return Unit.INSTANCE;
            }

            public NextClickAction() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(btnSearchPatientNext, new NextClickAction());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done after super so that references to views of the destroyed hierarchy are dropped.
        // Without it, a recreated view would get stale views from the cache.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first use and kept until onDestroyView clears it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // On a cache miss the id is looked up in the fragment's root view and the result is
        // stored, so later calls skip findViewById.
        if (view == null) {
            View root = this.getView();
            // With no view (before onCreateView returns or after onDestroyView) the lookup returns
            // null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // If the id is absent, null is stored; get then returns null again, so the id is
            // searched anew on each call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
