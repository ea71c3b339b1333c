package com.fenrazo.anat.ui.menu;

import core.CommonUtils;
import core.ConstructorMarker;
import core.Dispatcher;
import core.EmptyValue;
import app.core.GetPractitionerInfoBlock;
import core.MutableLiveValue;
import core.NullChecks;
import core.ScopeUtils;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

/**
 * @param identityRepository the instance of [IdentityRepository] class
 * @param practitionerRepository the instance of [PractitionerRepository] class
 * @param ioDispatcher the IO coroutine dispatcher
 */
public final class MenuViewModel extends BaseViewModel {
    /**
     * Each mutable holder below is exposed again as a LiveData field. Both fields point to the
     * same object, and the LiveData type gives observers a read-only view.
     */
    public final SingleLiveEvent<UiState<EmptyValue>> unitEvent;
    public final LiveData<UiState<EmptyValue>> unitState;
    public final MutableLiveValue<UiState<FullPractitionerInfo>> mutablePractitioner;
    public final LiveData<UiState<FullPractitionerInfo>> practitioner;
    public final SingleLiveEvent<Event> navigationEvent;
    public final LiveData<Event> navigation;
    public final IdentityRepository identityRepository;
    public final PractitionerRepository practitionerRepository;
    public final Dispatcher ioDispatcher;

    /**
     * All three arguments must be non-null, or construction fails. Loading of practitioner info
     * starts as soon as the view model is constructed.
     */
    public MenuViewModel(IdentityRepository identityRepository, PractitionerRepository practitionerRepository, Dispatcher ioDispatcher) {
        super();
        NullChecks.checkParameter(identityRepository, "identityRepository");
        NullChecks.checkParameter(practitionerRepository, "practitionerRepository");
        NullChecks.checkParameter(ioDispatcher, "ioDispatcher");
        this.identityRepository = identityRepository;
        this.practitionerRepository = practitionerRepository;
        this.ioDispatcher = ioDispatcher;
        this.unitEvent = new SingleLiveEvent();
        this.unitState = (LiveData) this.unitEvent;
        this.mutablePractitioner = new MutableLiveValue();
        this.practitioner = (LiveData) this.mutablePractitioner;
        this.navigationEvent = new SingleLiveEvent();
        // Every holder is assigned before the load below is launched, because the launched block
        // is given this instance.
        this.navigation = (LiveData) this.navigationEvent;
        // loads the practitioner info in the view-model scope
        CommonUtils.CommonUtilsKt.launch(ScopeUtils.scopeOf(this), null, null, new GetPractitionerInfoBlock(this, null), 3, null);
    }

    /**
     * Closed set of navigation events. First and Second are singletons, so compare them by
     * identity or with instanceof.
     */
    public abstract static class Event {
        public static final class Second extends MenuViewModel.Event {
            public static final MenuViewModel.Event.Second INSTANCE;

            public Second() {
                super((ConstructorMarker) null);
            }

            static {
                MenuViewModel.Event.Second instance = new MenuViewModel.Event.Second();
                INSTANCE = instance;
            }
        }

        public static final class First extends MenuViewModel.Event {
            public static final MenuViewModel.Event.First INSTANCE;

            public First() {
                super((ConstructorMarker) null);
            }

            static {
                MenuViewModel.Event.First instance = new MenuViewModel.Event.First();
                INSTANCE = instance;
            }
        }

        public Event() {
        }

        /**
         * Delegates to the no-argument constructor. The marker is ignored and may be null.
         */
        public Event(ConstructorMarker marker) {
            this();
        }
    }
}
