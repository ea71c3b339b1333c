/*
 * Decides where the app goes after the startup screen. The constructor requires a non-null
 * IdentityRepository and creates a navigation event. It then starts CheckUserStatusCoroutine,
 * which receives this view model. SplashActivity observes the event through the read-only
 * navigation property and switches on the NavigationTarget subtype it receives.
 */
package com.fenrazo.anat.ui.startup;

import app.core.CheckUserStatusCoroutine;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.domain.identity.IdentityRepository;

public final class SplashViewModel extends BaseViewModel {
    /**
     * The writable event object; navigation points to this same object but is typed as LiveData,
     * so observers cannot post to it.
     */
    public final SingleLiveEvent<NavigationTarget> navigationEvent;
    public final LiveData<NavigationTarget> navigation;
    public final IdentityRepository identityRepository;

    public SplashViewModel(IdentityRepository identityRepository) {
        super();
        Intrinsics.checkNotNullParameter(identityRepository, "identityRepository");
        this.identityRepository = identityRepository;
        this.navigationEvent = new SingleLiveEvent<>();
        this.navigation = this.navigationEvent;
        // Launched in viewModelScope, which cancels the coroutine when the view model is cleared;
        // the check begins as soon as the view model is built.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckUserStatusCoroutine(this, null));
    }

    /**
     * The two destinations. Each has a shared INSTANCE, but the constructors are public, so the
     * activity tests with instanceof rather than comparing identity.
     */
    public static abstract class NavigationTarget {
        public NavigationTarget() {
        }

        public NavigationTarget(DefaultConstructorMarker constructorMarker) {
        }

        public static final class MainTarget extends NavigationTarget {
            public static final SplashViewModel.NavigationTarget.MainTarget INSTANCE = new SplashViewModel.NavigationTarget.MainTarget();

            public MainTarget() {
                super((DefaultConstructorMarker)null);
            }
        }

        public static final class AuthenticationTarget extends NavigationTarget {
            public static final SplashViewModel.NavigationTarget.AuthenticationTarget INSTANCE = new SplashViewModel.NavigationTarget.AuthenticationTarget();

            public AuthenticationTarget() {
                super((DefaultConstructorMarker)null);
            }
        }
    }
}
