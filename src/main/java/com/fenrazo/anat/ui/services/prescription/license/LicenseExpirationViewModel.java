/*
 * View model for the license expiration screen, publishing results as UiState values. As soon as
 * it is built, it starts loading the practitioner on the injected IO dispatcher. state carries the
 * practitioner load, and message carries the outcome of a license refresh as a string. The block
 * classes receive this instance to do their work. Every launch runs in viewModelScope, so the work
 * is cancelled when the view model is cleared.
 */
package com.fenrazo.anat.ui.services.prescription.license;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.core.CommonUtilsKt;
import app.core.LicenseRequestBlock;
import app.core.LoadPractitionerBlock;
import app.core.RefreshLicenseBlock;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

import java.util.Objects;

public final class LicenseExpirationViewModel extends BaseViewModel {
    public final LiveData<UiState<String>> message;
    public final MutableLiveData<UiState<FullPractitionerInfo>> mutableState;
    public final SingleLiveEvent<UiState<String>> messageEvent;
    public final IdentityRepository identityRepository;
    public final CoroutineDispatcher ioDispatcher;
    public final LiveData<UiState<FullPractitionerInfo>> state;

    public LicenseExpirationViewModel(IdentityRepository identityRepository2, CoroutineDispatcher ioDispatcher2) {
        Intrinsics.checkNotNullParameter(identityRepository2, "identityRepository");
        Intrinsics.checkNotNullParameter(ioDispatcher2, "ioDispatcher");
        this.identityRepository = identityRepository2;
        this.ioDispatcher = ioDispatcher2;
        MutableLiveData<UiState<FullPractitionerInfo>> mutableLiveData = new MutableLiveData<>();
        this.mutableState = mutableLiveData;
        // Same object as mutableState, typed as LiveData so observers can read it but not set it.
        this.state = mutableLiveData;
        SingleLiveEvent<UiState<String>> singleLiveEvent = new SingleLiveEvent<>();
        this.messageEvent = singleLiveEvent;
        // The message stream is a SingleLiveEvent exposed as plain LiveData, and the fragment's
        // message observer reads it.
        this.message = singleLiveEvent;
        // Loading starts in the constructor, so the first state arrives without any call from the
        // fragment.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.ioDispatcher, CoroutineStart.DEFAULT, new LoadPractitionerBlock(this, null));
    }

    // Runs the given request on the IO dispatcher within the view model's scope.
    public static final Job launchRequest(LicenseExpirationViewModel model, Function1<? super FullPractitionerInfo, Unit> request) {
        // A null model fails here with NullPointerException before anything is launched.
        Objects.requireNonNull(model);
        return BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.ioDispatcher, CoroutineStart.DEFAULT, new LicenseRequestBlock(model, request, null));
    }

    /**
     * Fetches the practitioner again, then hands it (null when the fetch failed) to request.
     */
    public final Job launchRequest(Function1<? super FullPractitionerInfo, Unit> request) {
        return launchRequest(this, request);
    }

    /**
     * Refreshes the licence (RefreshLicenseBlock); the outcome arrives on message.
     */
    public final Job refreshLicense() {
        RefreshLicenseBlock block = new RefreshLicenseBlock(this);
        // The lambda ignores the scope and runs the block with the coroutine's continuation.
        // refreshLicense therefore returns the Job at once while the refresh runs on ioDispatcher.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> block.run(continuation));
    }
}
