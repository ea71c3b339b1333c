/*
 * Shows the patient contact-us screen. It inflates its layout, and setOnClickListeners() wires two
 * controls: a store icon that opens a store listing, and a support button that dials the number
 * printed on it through CallSupportListener. Injection comes from Hilt_ContactUsPatientFragment,
 * which also holds the componentContext read by the store click.
 */
package com.fenrazo.anat.ui.identity.contactus.patient;

import app.core.CommonUtilsKt;
import app.core.StoreUtils;

import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.fenrazo.practitioner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactUsPatientFragment extends Hilt_ContactUsPatientFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_contact_us_patient, container, false);
    }

    @Override
    public void setOnClickListeners() {

        // Opens the store listing of the given package when a context is attached.
        final class OpenStoreClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                // componentContext is the wrapper set by inject() on attach. Before the first
                // attach it is null, and the click then does nothing instead of calling openStore.
                ContextWrapper context = ContactUsPatientFragment.this.componentContext;
                if (context != null) {
                    StoreUtils.openStore(context, "com.fenrazo.sehhaty");
                }
                return Unit.INSTANCE;
            }

            public OpenStoreClickListener() {
                super(1);
            }
        }

        CommonUtilsKt.setOnClick((ImageView) _$_findCachedViewById(R.id.ivGoogleStore), new OpenStoreClickListener());

        // The button is looked up twice: once as the click target and once as the source of the
        // dialled number.
        CommonUtilsKt.setOnClick((androidx.appcompat.widget.AppCompatButton) _$_findCachedViewById(R.id.btnCallSupport), new CallSupportListener(
                (androidx.appcompat.widget.AppCompatButton) _$_findCachedViewById(R.id.btnCallSupport)
        ));


    }


}
