package com.fenrazo.anat.ui.services.prescription.license;

import androidx.lifecycle.LiveData;

import app.core.ay1;
import app.core.b12;
import app.core.e22;
import app.core.ex1;
import app.core.q6;
import app.core.rd;

import app.core.CommonUtilsKt;
import app.core.LicenseRequestBlock;
import app.core.LoadPractitionerBlock;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.common.state.UiState;
import com.fenrazo.anat.domain.identity.IdentityRepository;
import com.fenrazo.anat.domain.practitioner.model.FullPractitionerInfo;

import java.util.Objects;

public final class LicenseExpirationViewModel extends BaseViewModel {
    public final LiveData<UiState<String>> message;
    public final rd<UiState<FullPractitionerInfo>> mutableState;
    public final SingleLiveEvent<UiState<String>> messageEvent;
    public final IdentityRepository identityRepository;
    public final b12 ioDispatcher;
    public final LiveData<UiState<FullPractitionerInfo>> state;

    public LicenseExpirationViewModel(IdentityRepository identityRepository2, b12 ioDispatcher2) {
        ay1.e(identityRepository2, "identityRepository");
        ay1.e(ioDispatcher2, "ioDispatcher");
        this.identityRepository = identityRepository2;
        this.ioDispatcher = ioDispatcher2;
        rd<UiState<FullPractitionerInfo>> mutableLiveData = new rd<>();
        this.mutableState = mutableLiveData;
        // state and mutableState are the same object; state exposes it under the read-only
        // LiveData type.
        this.state = mutableLiveData;
        SingleLiveEvent<UiState<String>> singleLiveEvent = new SingleLiveEvent<>();
        this.messageEvent = singleLiveEvent;
        // message and messageEvent are likewise one object, with message as the read-only view.
        this.message = singleLiveEvent;
        // Practitioner data starts loading as soon as the view model is built, so the fragment
        // never has to ask for it.
        CommonUtilsKt.Companion.launchCoroutineDeferred$default(q6.q(this), this.ioDispatcher, null, new LoadPractitionerBlock(this, null), 2, null);
    }

    // Runs the given request on the IO dispatcher within the view model's scope.
    public static final e22 launchRequest(LicenseExpirationViewModel model, ex1 request) {
        // A null model throws NullPointerException before anything is launched.
        Objects.requireNonNull(model);
        return CommonUtilsKt.Companion.launchCoroutineDeferred$default(q6.q(model), model.ioDispatcher, null, new LicenseRequestBlock(model, request, null), 2, null);
    }
}
