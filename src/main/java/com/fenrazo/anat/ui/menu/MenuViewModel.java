/*
 * Backs the menu screen: on construction it starts loading the practitioner's info, and it runs
 * the logout and contact-us flows on request. Each flow is a coroutine in viewModelScope whose
 * helper receives this instance and writes to the mutable holders. The screen observes read-only
 * LiveData aliases of those same objects. All coroutines belong to the view model's scope, so they
 * are cancelled when the view model is cleared.
 */
package com.fenrazo.anat.ui.menu;

import app.core.GetPractitionerInfoBlock;
import app.core.LogoutCoroutineKt;
import app.core.OpenContactUsCoroutineKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

/**
 * @param identityRepository the instance of [IdentityRepository] class
 * @param practitionerRepository the instance of [PractitionerRepository] class
 * @param ioDispatcher the IO coroutine dispatcher
 */
public final class MenuViewModel extends BaseViewModel {
    /**
     * Result holder for logout, observed as logoutState.
     */
    public final SingleLiveEvent<UiState<Unit>> uiState;
    public final LiveData<UiState<Unit>> logoutState;
    /**
     * Receives the practitioner info load result; practitionerInfo is the read-only view of it.
     */
    public final MutableLiveData<UiState<FullPractitionerInfo>> practitionerState;
    public final LiveData<UiState<FullPractitionerInfo>> practitionerInfo;
    /**
     * Receives navigation events, observed as navigation.
     */
    public final SingleLiveEvent<NavigationEvent> navigationEvent;
    public final LiveData<NavigationEvent> navigation;
    public final IdentityRepository identityRepository;
    public final PractitionerRepository practitionerRepository;
    public final CoroutineDispatcher ioDispatcher;

    public MenuViewModel(IdentityRepository identityRepository, PractitionerRepository practitionerRepository, CoroutineDispatcher ioDispatcher) {
        super();
        // Each dependency is checked first, so a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(identityRepository, "identityRepository");
        Intrinsics.checkNotNullParameter(practitionerRepository, "practitionerRepository");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.identityRepository = identityRepository;
        this.practitionerRepository = practitionerRepository;
        this.ioDispatcher = ioDispatcher;
        this.uiState = new SingleLiveEvent();
        // A cast, not a copy: both fields refer to one object, so values set on uiState reach
        // logoutState observers. The same holds for the two pairs below.
        this.logoutState = (LiveData) this.uiState;
        this.practitionerState = new MutableLiveData();
        this.practitionerInfo = (LiveData) this.practitionerState;
        this.navigationEvent = new SingleLiveEvent();
        this.navigation = (LiveData) this.navigationEvent;
        // loads the practitioner info in the view-model scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetPractitionerInfoBlock(this).run(continuation));
    }

    /** Signs out on the server, clears the saved data, then posts Success to logoutState. */
    public final void logout() {
        // No extra context is given, so the coroutine runs on the scope's own dispatcher; each
        // call starts a new coroutine, so two quick calls run two logouts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LogoutCoroutineKt.LogoutCoroutine(this, continuation));
    }

    /** Posts ContactUs when the practitioner's email is valid, EmailForceUpdate otherwise. */
    public final void openContactUs() {
        // Same launch pattern as logout; the helper chooses which event to post.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> OpenContactUsCoroutineKt.OpenContactUsCoroutine(this, continuation));
    }

    /**
     * Closed set of navigation events. EmailForceUpdate and ContactUs are singletons, so compare them by
     * identity or with instanceof.
     */
    public abstract static class NavigationEvent {
        /**
         * Carries no data; INSTANCE is the shared value.
         */
        public static final class ContactUs extends MenuViewModel.NavigationEvent {
            public static final MenuViewModel.NavigationEvent.ContactUs INSTANCE;

            public ContactUs() {
                // The marker is always null and only routes to the no-argument constructor.
                super((DefaultConstructorMarker) null);
            }

            static {
                // Built once, when the class is first initialised.
                MenuViewModel.NavigationEvent.ContactUs instance = new MenuViewModel.NavigationEvent.ContactUs();
                INSTANCE = instance;
            }
        }

        /**
         * Stateless like ContactUs, with its single INSTANCE created in the static block.
         */
        public static final class EmailForceUpdate extends MenuViewModel.NavigationEvent {
            public static final MenuViewModel.NavigationEvent.EmailForceUpdate INSTANCE;

            public EmailForceUpdate() {
                super((DefaultConstructorMarker) null);
            }

            static {
                MenuViewModel.NavigationEvent.EmailForceUpdate instance = new MenuViewModel.NavigationEvent.EmailForceUpdate();
                INSTANCE = instance;
            }
        }

        public NavigationEvent() {
        }

        /**
         * Exists only so the subclasses can call super with a marker; it does nothing beyond
         * this().
         */
        public NavigationEvent(DefaultConstructorMarker marker) {
            this();
        }
    }
}
