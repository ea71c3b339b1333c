/*
 * Shows a booking web page in a WebView, inside a screen with a close button, a header and a
 * title. The constructor only sets up two lazies: the view model, kept in this fragment's own
 * store, and the navigation arguments, read from the arguments bundle on first use. onBind,
 * observeUi and setOnClickListeners override base-fragment hooks. The WebView is configured and
 * loaded in onViewCreated, loading state flows from the view model into setLoading, and the close
 * button leads to onBackPressed.
 */
package com.fenrazo.anat.ui.covid_vaccine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.core.CovidVaccineBookingWebChromeClient;
import app.core.CovidVaccineBookingWebViewBinding;
import app.core.CovidVaccineBookingWebViewFragmentArgs;
import app.core.CovidVaccineViewState;
import app.core.CovidVaccineWebViewClient;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.core.Logger;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.core.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;

import com.fenrazo.anat.common.base.fragment.BaseFragment;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.anat.ui.widget.webview.LollipopFixedWebView;

import java.util.HashMap;

public final class CovidVaccineBookingWebViewFragment extends Hilt_CovidVaccineBookingWebViewFragment {
   public static final int INITIAL_VALUE;
   /**
    * Lazily created map from view id to looked-up view for the current view hierarchy; it is
    * emptied in onDestroyView so views from a destroyed hierarchy are not handed out later.
    */
   public HashMap findViewCache;
   /**
    * Resolves CovidVaccineViewModel on the first getValue, not at construction.
    */
   public final Lazy viewModelDelegate;
   public final NavArgsLazy navArgsDelegate;

   static {
      INITIAL_VALUE = 0;
   }

   public CovidVaccineBookingWebViewFragment() {
      BookingFragmentProvider $this$viewModels_u24default$iv = new BookingFragmentProvider(this);
      // The owner producer returns this fragment, so the view model lives in this fragment's
      // ViewModelStore. Creation extras come from the fragment's defaults, and the null factory
      // producer leaves the fragment's default factory in place, which the Hilt base class
      // overrides.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CovidVaccineViewModel.class), new BookingViewModelStoreProvider($this$viewModels_u24default$iv), () -> this.getDefaultViewModelCreationExtras(), null);
      // Arguments are parsed only when getNavArgs first runs; a fragment without an arguments
      // bundle throws at that point.
      this.navArgsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CovidVaccineBookingWebViewFragmentArgs.class), new BookingArgumentsProvider(this));
   }

   @Override
   public CovidVaccineViewModel getViewModel() {
      return (CovidVaccineViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public void observeUi() {
      // Observing with the view lifecycle owner ties the subscription to the current view, so
      // updates stop once the view is destroyed.
      this.getViewModel().getState().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            CovidVaccineViewState it = (CovidVaccineViewState)o;
            // Only the loading flag is used; this screen passes false as the second argument,
            // where the survey screen passes true.
            CovidVaccineBookingWebViewFragment.this.setLoading(it.isLoading, false);
         }
      });
   }

   @Override
   public ViewBinding onBind(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to the container; the caller receives the detached root.
      View view = inflater.inflate(com.fenrazo.practitioner.R.layout.fragment_covid_vaccine_booking_web_view, container, false);
      // id of the view that is looked up next, reported if it is missing
      int id = com.fenrazo.practitioner.R.id.close;
      // Each lookup runs only if the previous one found its view, so the first missing view ends
      // the chain and its id is the one reported.
      ImageButton close = (ImageButton)view.findViewById(com.fenrazo.practitioner.R.id.close);
      if (close != null) {
         id = com.fenrazo.practitioner.R.id.header;
         DotsLinearLayout header = (DotsLinearLayout)view.findViewById(com.fenrazo.practitioner.R.id.header);
         if (header != null) {
            id = com.fenrazo.practitioner.R.id.title;
            TextView title = (TextView)view.findViewById(com.fenrazo.practitioner.R.id.title);
            if (title != null) {
               id = com.fenrazo.practitioner.R.id.web_view_covid_vaccine;
               LollipopFixedWebView webView = (LollipopFixedWebView)view.findViewById(com.fenrazo.practitioner.R.id.web_view_covid_vaccine);
               if (webView != null) {
                  // The layout root is cast to ConstraintLayout, so any other root type fails with
                  // ClassCastException.
                  CovidVaccineBookingWebViewBinding binding = new CovidVaccineBookingWebViewBinding((ConstraintLayout)view, close, header, title, webView);
                  Intrinsics.checkNotNullExpressionValue(binding, "FragmentCovidVaccineBook\u2026flater, container, false)");
                  return binding;
               }
            }
         }
      }
      // For example, when title is absent, id still holds R.id.title here and the exception
      // message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      CovidVaccineBookingWebViewBinding binding = (CovidVaccineBookingWebViewBinding)this.getBinding();
      // A null binding skips all WebView setup without error.
      if (binding != null) {
         binding.webViewCovidVaccine.getSettings().setJavaScriptEnabled(true);
         // Text zoom is pinned at 100 percent and zoom support is switched off, fixing the page's
         // scale.
         binding.webViewCovidVaccine.getSettings().setTextZoom(100);
         binding.webViewCovidVaccine.getSettings().setSupportZoom(false);
         // Building this message also forces navArgsDelegate to read the arguments, so a missing
         // bundle surfaces here at view creation.
         Logger.debug("args = " + this.getNavArgs());
         // Both clients are installed before loadUrl so that the first page load already goes
         // through them.
         binding.webViewCovidVaccine.setWebViewClient(new CovidVaccineWebViewClient(this));
         binding.webViewCovidVaccine.setWebChromeClient(new CovidVaccineBookingWebChromeClient(this));
         binding.webViewCovidVaccine.loadUrl("https://vaccine-portal.example/covidVaccineBooking");
      }

   }

   @Override
   public void setOnClickListeners() {
      CovidVaccineBookingWebViewBinding binding = (CovidVaccineBookingWebViewBinding)this.getBinding();
      if (binding != null) {
         ImageButton close = binding.close;
         Intrinsics.checkNotNullExpressionValue(close, "close");
         final class OnCloseClick extends Lambda<Unit> implements Function1<View, Unit> {
            OnCloseClick() {
               super(1);
            }

            @Override
            public Unit invoke(View it) {
               Intrinsics.checkNotNullParameter(it, "it");
               // The close button behaves like back navigation.
               CovidVaccineBookingWebViewFragment.this.onBackPressed();
               return Unit.INSTANCE;
            }
         }
         CommonUtilsKt.setOnClick(close, new OnCloseClick());
      }

   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.findViewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public View _$_findCachedViewById(int id) {
      // Created on first use; onDestroyView only empties it and never drops it.
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap<>();
      }
      View view = (View)this.findViewCache.get(id);
      // A miss searches the view tree again; a null stored by an earlier failed lookup also reads
      // as a miss, so absent views are searched for on every call.
      if (view == null) {
         View root = this.getView();
         // With no view yet, or after it is destroyed, this returns null and caches nothing.
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         this.findViewCache.put(id, view);
      }
      return view;
   }

   public final CovidVaccineBookingWebViewFragmentArgs getNavArgs() {
      // Casts the lazily parsed arguments; the first call throws if the fragment has no arguments
      // bundle.
      return (CovidVaccineBookingWebViewFragmentArgs)this.navArgsDelegate.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cleared after super so that cached views from the destroyed hierarchy are not returned
      // once a new view exists.
      this._$_clearFindViewByIdCache();
   }
}
