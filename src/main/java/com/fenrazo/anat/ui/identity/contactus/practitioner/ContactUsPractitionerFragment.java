/*
 * Shows the practitioner contact-us screen. The user types a license number and
 * ContactUsPractitionerViewModel checks it. observeUi() then turns each result into either
 * navigation to the contact form or an error dialog. Input reaches validateLicense() from the
 * keyboard done action or the submit button, and a third button dials support via
 * CallSupportListener. The view model is obtained lazily through viewModelLazy and kept in this
 * fragment's ViewModelStore.
 */
package com.fenrazo.anat.ui.identity.contactus.practitioner;

import app.core.CommonUtilsKt;
import app.core.DialogUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.fenrazo.practitioner.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactUsPractitionerFragment extends Hilt_ContactUsPractitionerFragment {
    /**
     * Built on the first getValue(). ViewModelOwnerProducer returns this fragment and
     * ViewModelStoreProducer takes its store, so the view model lives as long as that store.
     * Extras come from getDefaultViewModelCreationExtras(), and the null factory producer means
     * the fragment's default factory, Hilt's here, is used.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ContactUsPractitionerViewModel.class), new ViewModelStoreProducer(new ViewModelOwnerProducer(this)), () -> this.getDefaultViewModelCreationExtras(), null);

    @Override
    public void observeUi() {
        LiveData<ContactUsPractitionerViewModel.LicenseState> event = getViewModel().state;
        // Observing with getViewLifecycleOwner() ties the observer to the view, so observeUi()
        // must run only while a view exists or this call throws.
        event.observe(getViewLifecycleOwner(), new Observer<ContactUsPractitionerViewModel.LicenseState>() {
            @Override
            public void onChanged(ContactUsPractitionerViewModel.LicenseState state) {
                // Any state other than ValidLicenseState, which here means InvalidLicenseState,
                // shows the invalid-license error. For license AB12345 the form destination
                // receives a bundle with license_number set to AB12345.
                if (state instanceof ContactUsPractitionerViewModel.LicenseState.ValidLicenseState) {
                    NavController controller = NavHostFragment.findNavController(ContactUsPractitionerFragment.this);
                    String license = ((ContactUsPractitionerViewModel.LicenseState.ValidLicenseState) state).license;
                    Bundle bundle = new Bundle();
                    bundle.putString("license_number", license);
                    controller.navigate(R.id.action_to_loginContactUsFormFragment, bundle, null);
                } else {
                    Fragment fragment = ContactUsPractitionerFragment.this;
                    DialogUtils.showErrorDialog(fragment,
                            fragment.getString(R.string.auth_contact_us_options_license_number_invalid));
                }
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact_us_practitioner, container, false);
    }


    @Override
    public void setOnClickListeners() {

        // Hides the keyboard and validates the entered license on the keyboard action.
        final class ValidateLicenseAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // Hides the keyboard first; the submit button path below validates without hiding
                // it.
                DialogUtils.hideKeyboard(ContactUsPractitionerFragment.this);
                ContactUsPractitionerViewModel viewModel = ContactUsPractitionerFragment.this.getViewModel();
                TextInputEditText text = (TextInputEditText) ContactUsPractitionerFragment.this._$_findCachedViewById(R.id.tieLicenseNumber);
                // The text is read when the action fires, so the latest typed value is the one
                // checked.
                viewModel.validateLicense(CommonUtilsKt.textString(text));
                return Unit.INSTANCE;
            }

            public ValidateLicenseAction() {
                super(0);
            }
        }

        // Validates the entered license when the submit button is tapped.
        final class SubmitClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                ContactUsPractitionerViewModel viewModel = ContactUsPractitionerFragment.this.getViewModel();
                TextInputEditText text = (TextInputEditText) ContactUsPractitionerFragment.this._$_findCachedViewById(R.id.tieLicenseNumber);
                viewModel.validateLicense(CommonUtilsKt.textString(text));
                return Unit.INSTANCE;
            }

            public SubmitClickListener() {
                super(1);
            }
        }

        // The done action and the submit tap lead to the same validateLicense() call and so to the
        // same observed result.
        CommonUtilsKt.setOnDoneClick((TextInputEditText) _$_findCachedViewById(R.id.tieLicenseNumber), new ValidateLicenseAction());

        CommonUtilsKt.setOnClick((AppCompatButton) _$_findCachedViewById(R.id.btnSubmit), new SubmitClickListener());

        CommonUtilsKt.setOnClick((AppCompatButton) _$_findCachedViewById(R.id.btnCallSupport), new CallSupportListener(
                (AppCompatButton) _$_findCachedViewById(R.id.btnCallSupport)
        ));
    }


    @Override
    public ContactUsPractitionerViewModel getViewModel() {
        // The cast is needed because the Lazy is untyped; the first call creates the view model.
        return (ContactUsPractitionerViewModel) this.viewModelLazy.getValue();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();

    }
}
