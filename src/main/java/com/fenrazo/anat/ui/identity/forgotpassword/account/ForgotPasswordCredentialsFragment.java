/*
 * Collects a national ID and a date of birth for password recovery, checks them, and hands them to
 * the shared forgot-password view model to send. The date comes back from a calendar activity
 * started for a result and is held in dateOfBirth as a pair whose second value is both shown and
 * sent. Field checks are published as events on the view model's validation LiveData, and
 * observeUi turns them into error text. The request's UiState drives the Next button's progress
 * and, on success, navigation to phone verification with the ID and the date. Views are found
 * through a per-view cache that onDestroyView empties.
 */
package com.fenrazo.anat.ui.identity.forgotpassword.account;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import app.core.SendAccountDataCoroutine;
import kotlin.text.StringsKt;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import kotlin.Unit;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.common.Language;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.ui.dialog.ActivityDialogCalendar;
import com.fenrazo.anat.ui.identity.forgotpassword.ForgotPasswordViewModel;
import com.fenrazo.practitioner.R;

import java.util.Calendar;
import java.util.HashMap;

public final class ForgotPasswordCredentialsFragment extends Hilt_ForgotPasswordCredentialsFragment {

    /**
     * Maps view IDs to views that were already found. It is created on first lookup and emptied
     * when the view is destroyed, so views from an old hierarchy are not handed out after the view
     * is recreated.
     */
    public HashMap _$_findViewCache;

    /**
     * Resolves the view model on the first getViewModel call using the activity's store, creation
     * extras and default factory. The same ForgotPasswordViewModel instance is therefore shared
     * with anything else in the activity that asks for it.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class),
            new ForgotPasswordCredentialsFragment$StoreProducer(this),
            () -> this.requireActivity().getDefaultViewModelCreationExtras(),
            new ForgotPasswordCredentialsFragment$FactoryProducer(this));

    /**
     * Null until a date is picked, and set back to null when the date is cleared. The second value
     * is the visible text and the value sent on Next; the first value may be rewritten for Arabic
     * results.
     */
    public Pair<String, String> dateOfBirth;

    /**
     * Acts on any request code as long as the result is RESULT_OK and carries a non-null intent;
     * what happens next is chosen by the action extra.
     */
    @Override
    public void onActivityResult(int request, int result, Intent dataIntent) {
        super.onActivityResult(request, result, dataIntent);
        if (result == Activity.RESULT_OK) {
            if (dataIntent != null) {
                // action 0: a date was picked, action 1: the date was cleared
                int action = dataIntent.getIntExtra("action", -1);
                // A missing action reads as -1 and, like any value other than 0 or 1, leaves the
                // field and dateOfBirth untouched.
                if (action != 0) {
                    if (action == 1) {
                        TextInputLayout dateLayout = (TextInputLayout) this._$_findCachedViewById(R.id.EdtDateLayout);
                        Intrinsics.checkNotNullExpressionValue(dateLayout, "EdtDateLayout");
                        CommonUtilsKt.hideError(dateLayout);
                        ((EditText) this._$_findCachedViewById(R.id.dateOfBirthEdt)).setText("");
                        // Emptying the text alone is not enough, because Next reads dateOfBirth;
                        // nulling it makes the next submit report the blank-date error.
                        this.dateOfBirth = null;
                    }
                } else {
                    // Missing year, month or day extras default to 0. The pair's second value
                    // becomes the field text just below.
                    this.dateOfBirth = CommonUtilsKt.formatDatePair(dataIntent.getIntExtra("year", 0), dataIntent.getIntExtra("month", 0), dataIntent.getIntExtra("day", 0));
                    EditText dateText = (EditText) this._$_findCachedViewById(R.id.dateOfBirthEdt);
                    Pair<String, String> selectedDate = this.dateOfBirth;
                    dateText.setText(selectedDate != null ? selectedDate.getSecond() : null);
                    TextInputLayout dateLayout = (TextInputLayout) this._$_findCachedViewById(R.id.EdtDateLayout);
                    Intrinsics.checkNotNullExpressionValue(dateLayout, "EdtDateLayout");
                    CommonUtilsKt.hideError(dateLayout);
                    // This runs only when the result reports the Arabic language. The first
                    // component is re-formatted from the same year, month and day; the shown second
                    // component is kept.
                    if (Intrinsics.areEqual(dataIntent.getStringExtra("lang"), Language.AR.getValue())) {
                        String formattedDate = CommonUtilsKt.formatDate(dataIntent.getIntExtra("year", 0), dataIntent.getIntExtra("month", 0), dataIntent.getIntExtra("day", 0));
                        Pair<String, String> currentDate = this.dateOfBirth;
                        this.dateOfBirth = currentDate != null ? new Pair<>(formattedDate, currentDate.getSecond()) : null;
                    }
                }
            }
        }

    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_forgot_password_credentials, container, false);
        return view;
    }

    /**
     * Wires four inputs: live ID checking, back navigation, the date picker and the Next submit.
     * Each listener reads views through the cache at the time it fires.
     */
    @Override
    public void setOnClickListeners() {
        TextInputEditText idText = (TextInputEditText) this._$_findCachedViewById(R.id.idEdt);
        Intrinsics.checkNotNullExpressionValue(idText, "idEdt");
        // Rechecks the full field text on every change rather than the passed string. It publishes
        // ShowIdError(true) for an invalid ID and ShowIdError(false) otherwise, so the error
        // clears as soon as the ID becomes valid.
        final class IdChangedListener extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ForgotPasswordViewModel viewModel = ForgotPasswordCredentialsFragment.this.getViewModel();
                TextInputEditText idField = (TextInputEditText) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.idEdt);
                Intrinsics.checkNotNullExpressionValue(idField, "idEdt");
                String id = CommonUtilsKt.textString(idField);
                viewModel.mutableValidationLiveData.setValue(!CommonUtilsKt.isValidNationalId(id)
                        ? new ForgotPasswordViewModel.Event.ShowIdError(true)
                        : new ForgotPasswordViewModel.Event.ShowIdError(false));
                return Unit.INSTANCE;
            }

            public IdChangedListener() {
                super(1);
            }
        }
        CommonUtilsKt.onTextChange(idText, 0, new IdChangedListener());
        ImageButton backButton = (ImageButton) this._$_findCachedViewById(R.id.btnBack);
        Intrinsics.checkNotNullExpressionValue(backButton, "btnBack");
        final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // navigateUp returns to the previous destination in the navigation graph.
                NavHostFragment.findNavController(ForgotPasswordCredentialsFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClickListener() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(backButton, new BackClickListener());
        TextInputEditText dateOfBirthText = (TextInputEditText) this._$_findCachedViewById(R.id.dateOfBirthEdt);
        Intrinsics.checkNotNullExpressionValue(dateOfBirthText, "dateOfBirthEdt");
        final class DateOfBirthClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = ForgotPasswordCredentialsFragment.this.requireContext();
                // The current moment is sent as max_date, giving the picker today as its upper
                // bound.
                Calendar maxDate = Calendar.getInstance();
                Intent calendarIntent = new Intent(context, ActivityDialogCalendar.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT
                calendarIntent.addFlags(131072);
                // The picker is asked for English; onActivityResult reads the lang extra back from
                // the result intent to decide on the Arabic re-format.
                calendarIntent.putExtra("lang", Language.EN.getValue());
                calendarIntent.putExtra("max_date", maxDate == null ? Calendar.getInstance() : maxDate);
                // Request code 1002 starts the picker, and its answer arrives through
                // onActivityResult above.
                ForgotPasswordCredentialsFragment.this.startActivityForResult(calendarIntent, 1002);
                return Unit.INSTANCE;
            }

            public DateOfBirthClickListener() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(dateOfBirthText, new DateOfBirthClickListener());
        AppCompatButton nextButton = (AppCompatButton) this._$_findCachedViewById(R.id.btnNext);
        Intrinsics.checkNotNullExpressionValue(nextButton, "btnNext");
        // Checks run in order, ID first and then date, so a click sends exactly one event. For
        // example, an invalid ID with a blank date shows only the ID error, and the date error
        // appears on the next click once the ID is valid.
        final class NextClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ForgotPasswordViewModel viewModel = ForgotPasswordCredentialsFragment.this.getViewModel();
                TextInputEditText idField = (TextInputEditText) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.idEdt);
                Intrinsics.checkNotNullExpressionValue(idField, "idEdt");
                String id = CommonUtilsKt.textString(idField);
                Pair<String, String> selectedDate = ForgotPasswordCredentialsFragment.this.dateOfBirth;
                // The date sent is the pair's second value, the same text the field shows. A date
                // that was never picked or was cleared yields null here.
                String birthDate = selectedDate != null ? selectedDate.getSecond() : null;
                if (!CommonUtilsKt.isValidNationalId(id)) {
                    viewModel.mutableValidationLiveData.setValue(new ForgotPasswordViewModel.Event.ShowIdError(true));
                } else if (birthDate == null || StringsKt.isBlank(birthDate)) {
                    viewModel.mutableValidationLiveData.setValue(new ForgotPasswordViewModel.Event.ShowDateOfBirthValue(true));
                } else {
                    // Reaching this branch means the ID is valid, so only the date error needs
                    // clearing before the request starts.
                    viewModel.mutableValidationLiveData.setValue(new ForgotPasswordViewModel.Event.ShowDateOfBirthValue(false));
                    // Input is valid: send it from the view model's scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SendAccountDataCoroutine(viewModel, id, birthDate, null));
                }
                return Unit.INSTANCE;
            }

            public NextClickListener() {
                super(1);
            }
        }
        CommonUtilsKt.setOnClick(nextButton, new NextClickListener());
    }

    /**
     * Both observers are tied to the view lifecycle owner, so they are dropped when the view is
     * destroyed and are not added twice when it is recreated.
     */
    @Override
    public void observeUi() {
        this.getViewModel().uiStateLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                UiState uiState = (UiState) value;
                // Loading shows a spinner on Next and disables it, so a second request cannot be
                // started while one is running.
                if (uiState instanceof UiState.Loading) {
                    AppCompatButton nextButton = (AppCompatButton) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.btnNext);
                    DrawableButtonExtensionsKt.showProgress(nextButton);
                    CommonUtilsKt.disableView(nextButton);
                } else if (uiState instanceof UiState.Success) {
                    AppCompatButton nextButton = (AppCompatButton) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.btnNext);
                    DrawableButtonExtensionsKt.hideProgress(nextButton, R.string.next);
                    CommonUtilsKt.enableView(nextButton);
                    NavController navController = NavHostFragment.findNavController(ForgotPasswordCredentialsFragment.this);
                    Bundle arguments = new Bundle();
                    TextInputEditText idText = (TextInputEditText) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.idEdt);
                    Intrinsics.checkNotNullExpressionValue(idText, "idEdt");
                    // The ID and date are read from the text fields, not from dateOfBirth, so the
                    // verification screen receives exactly the text the user saw.
                    arguments.putString("nationalId", CommonUtilsKt.textString(idText));
                    TextInputEditText dateOfBirthText = (TextInputEditText) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.dateOfBirthEdt);
                    Intrinsics.checkNotNullExpressionValue(dateOfBirthText, "dateOfBirthEdt");
                    arguments.putString("dateOfBirth", CommonUtilsKt.textString(dateOfBirthText));
                    navController.navigate(R.id.action_to_forgotPasswordVerifyPhoneFragment, arguments, null);
                } else if (uiState instanceof UiState.Error) {
                    AppCompatButton nextButton = (AppCompatButton) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.btnNext);
                    DrawableButtonExtensionsKt.hideProgress(nextButton, R.string.next);
                    CommonUtilsKt.enableView(nextButton);
                    DialogUtils.checkError(ForgotPasswordCredentialsFragment.this, ((UiState.Error) uiState).getError(), message -> {
                        DialogUtils.showErrorDialog(ForgotPasswordCredentialsFragment.this, message);
                        return Unit.INSTANCE;
                    });
                }

            }
        });
        this.getViewModel().validationLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                ForgotPasswordViewModel.Event event = (ForgotPasswordViewModel.Event) value;
                if (event instanceof ForgotPasswordViewModel.Event.ShowDateOfBirthValue) {
                    TextInputLayout dateLayout = (TextInputLayout) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.EdtDateLayout);
                    Intrinsics.checkNotNullExpressionValue(dateLayout, "EdtDateLayout");
                    // True sets the required-field message and false passes null, which removes
                    // the error from the layout.
                    dateLayout.setError(((ForgotPasswordViewModel.Event.ShowDateOfBirthValue) event).isErrorVisible ? ForgotPasswordCredentialsFragment.this.getString(R.string.validation_necessary_error) : null);
                } else if (event instanceof ForgotPasswordViewModel.Event.ShowIdError) {
                    TextInputLayout idLayout = (TextInputLayout) ForgotPasswordCredentialsFragment.this._$_findCachedViewById(R.id.EdtIdLayout);
                    Intrinsics.checkNotNullExpressionValue(idLayout, "EdtIdLayout");
                    // Same rule for the ID field: true shows the invalid-ID text and false clears
                    // it.
                    idLayout.setError(((ForgotPasswordViewModel.Event.ShowIdError) event).isErrorVisible ? ForgotPasswordCredentialsFragment.this.getString(R.string.invalid_id) : null);
                }

            }
        });
    }

    /**
     * The first call creates or fetches the activity-held view model, and later calls return the
     * same instance from the lazy.
     */
    @Override
    public ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns null without caching while no view exists. An ID missing from the hierarchy is
     * stored as null, so it is looked up again on each call because get returns null for it.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * The cache is cleared after super so later lookups go to the new view hierarchy instead of
     * returning views from the destroyed one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
