/*
 * Prompts the user to update their email address, with a later option that leaves the screen.
 * onBind inflates the layout and binds its views by hand, setupViews sets up the toolbar,
 * setOnClickListeners wires Update to EmailUpdateViewModel.updateEmail and Later to onBackPressed,
 * and observeUi hands state changes to EmailStateObserver. On success that observer starts a
 * success dialog through activityResultLauncher, and an OK result from the dialog closes this
 * screen. Each of the binding-based methods does nothing when getBinding returns null.
 */
package com.fenrazo.anat.ui.profile.email;

import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.core.CommonUtilsKt;
import app.core.FragmentEmailForceUpdateBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.LayoutHeaderBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrazo.anat.common.base.fragment.BaseFragment;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * Screen to force user to update the email
 */
public final class EmailForceUpdateFragment extends Hilt_EmailForceUpdateFragment {

    /**
     * Resolves EmailUpdateViewModel on first use from this fragment's own ViewModelStore.
     */
    public final Lazy viewModelDelegate;
    /**
     * Registered in the constructor, since registerForActivityResult has to be called before the
     * fragment is created. EmailStateObserver launches it with the success dialog intent.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher;
    public static final int NO_CODE = 0;
    /**
     * Maps a view id to its found View; it is filled by _$_findCachedViewById and cleared in
     * onDestroyView.
     */
    public HashMap viewCache;

    public EmailForceUpdateFragment() {
        final Function0<Fragment> ownerProducer = () -> this;
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmailUpdateViewModel.class), (Function0) (new Function0() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }), () -> this.getDefaultViewModelCreationExtras(), null);
        ActivityResultLauncher launcher = this.registerForActivityResult(new StartActivityForResult(), (ActivityResultCallback) (new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                this.onActivityResult((ActivityResult) result);
            }

            public final void onActivityResult(ActivityResult it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Intrinsics.checkNotNullParameter(it, "$this$isOk");
                // Only RESULT_OK closes the screen; any other result code, such as a cancelled
                // dialog, leaves the user here.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    BaseFragment fragment = EmailForceUpdateFragment.this;
                    int code = NO_CODE;
                    fragment.onBackPressed();
                }

            }
        }));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…Ok) onBackPressed()\n    }");
        this.activityResultLauncher = launcher;
    }

    @Override
    public void observeUi() {
        // With no binding, no observer is registered, so state changes are not shown.
        FragmentEmailForceUpdateBinding binding = (FragmentEmailForceUpdateBinding) this.getBinding();
        if (binding != null) {
            // Bound to the view lifecycle, so the observer and the binding it holds are dropped
            // with each view, and a new pair is made for the next one.
            this.getViewModel().getState().observe(
                    this.getViewLifecycleOwner(),
                    new EmailStateObserver<EmailUpdateViewModel.EmailUpdateState>(binding, this)
            );
        }
    }

    @Override
    public ViewBinding onBind(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required view is looked up in turn, and id is set before every lookup. On a miss,
        // control falls through to the exception with id naming the first missing view. For
        // example, if edtEmail is absent, btnLater and btnUpdate pass and id is left at
        // R.id.edtEmail.
        View rootView = inflater.inflate(R.layout.fragment_email_force_update, container, false);
        int id = R.id.btnLater;
        AppCompatButton btnLater = rootView.findViewById(id);
        if (btnLater != null) {
            id = R.id.btnUpdate;
            AppCompatButton btnUpdate = rootView.findViewById(id);
            if (btnUpdate != null) {
                id = R.id.edtEmail;
                TextInputEditText edtEmail = rootView.findViewById(id);
                if (edtEmail != null) {
                    id = R.id.layout_header_app;
                    View layout_header_app = rootView.findViewById(id);
                    if (layout_header_app != null) {
                        // The included header is bound through its own LayoutHeaderBinding, which
                        // gives setupViews its appBar.
                        LayoutHeaderBinding layoutHeaderAppId = LayoutHeaderBinding.bind(layout_header_app);
                        id = R.id.tilEmail;
                        TextInputLayout tilEmail = rootView.findViewById(id);
                        if (tilEmail != null) {
                            id = R.id.tv_force_email_update;
                            TextView tv_force_email_update = rootView.findViewById(id);
                            if (tv_force_email_update != null) {
                                // The layout root is cast to ScrollView, so the inflated root has
                                // to be one or this throws ClassCastException.
                                FragmentEmailForceUpdateBinding binding = new FragmentEmailForceUpdateBinding((ScrollView) rootView, btnLater, btnUpdate, edtEmail, layoutHeaderAppId, tilEmail, tv_force_email_update);
                                Intrinsics.checkNotNullExpressionValue(binding, "FragmentEmailForceUpdate…flater, container, false)");
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setOnClickListeners() {
        // Listeners are attached only when a binding exists.
        FragmentEmailForceUpdateBinding binding = (FragmentEmailForceUpdateBinding) this.getBinding();
        if (binding != null) {
            AppCompatButton btnUpdate = binding.btnUpdate;
            Intrinsics.checkNotNullExpressionValue(btnUpdate, "btnUpdate");
            CommonUtilsKt.setOnClick(btnUpdate, (Function1) (new Function1() {
                @Override
                public Object invoke(Object view) {
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    EmailUpdateViewModel viewModel = EmailForceUpdateFragment.this.getViewModel();
                    TextInputEditText edtEmail = binding.edtEmail;
                    Intrinsics.checkNotNullExpressionValue(edtEmail, "edtEmail");
                    // Sends the raw field text; the view model's result arrives later through the
                    // observed state.
                    viewModel.updateEmail(CommonUtilsKt.textString(edtEmail));
                }
            }));
            AppCompatButton btnLater = binding.btnLater;
            Intrinsics.checkNotNullExpressionValue(btnLater, "btnLater");
            CommonUtilsKt.setOnClick(btnLater, (Function1) (new Function1() {
                @Override
                public Object invoke(Object view) {
                    this.invoke((View) view);
                    return Unit.INSTANCE;
                }

                public final void invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    BaseFragment fragment = EmailForceUpdateFragment.this;
                    int code = NO_CODE;
                    // Later closes the screen the same way an OK result from the success dialog
                    // does.
                    fragment.onBackPressed();
                }
            }));
        }
    }

    @Override
    public ViewBinding setupViews() {
        FragmentEmailForceUpdateBinding binding = (FragmentEmailForceUpdateBinding) this.getBinding();
        if (binding != null) {
            DotsLinearLayout appBar = binding.layoutHeaderApp.appBar;
            Intrinsics.checkNotNullExpressionValue(appBar, "layoutHeaderApp.appBar");
            // Toolbar navigation also goes through onBackPressed, so it behaves like the Later
            // button.
            CommonUtilsKt.setUpToolbar(appBar, R.string.force_update_email, false, () -> {
                onBackPressed();
                return Unit.INSTANCE;
            });
        } else {
            binding = null;
        }
        // Returns the binding after its toolbar is set up, or null when there is none.
        return binding;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Without a view this returns null and caches nothing.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            // A null result is stored as well, but it is searched again on the next call because
            // get returns null.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public EmailUpdateViewModel getViewModel() {
        // The first call creates the view model; later calls return the same instance.
        return (EmailUpdateViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a recreated view never receives views from the destroyed one.
        this._$_clearFindViewByIdCache();
    }
}
