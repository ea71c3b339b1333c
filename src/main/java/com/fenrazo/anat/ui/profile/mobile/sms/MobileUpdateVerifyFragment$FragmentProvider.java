/*
 * Returns the wrapped fragment itself, so the view model store is taken from that fragment and not
 * from its activity or parent.
 */
package com.fenrazo.anat.ui.profile.mobile.sms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class MobileUpdateVerifyFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public MobileUpdateVerifyFragment$FragmentProvider(Fragment $receiver) {
        super(0);
        $this_viewModels = $receiver;
    }

    @java.lang.Override
    public Fragment invoke() {
        return $this_viewModels;
    }
}
