/*
 * Shows a survey web page in a WebView and reports the result of each submission through dialogs,
 * with the same close button, header, title, view-model and navigation-argument setup as the
 * booking screen. The view model's state drives the loading indicator, and its events choose what
 * to show: a success dialog started as an activity for a result, or an error dialog. After each
 * handled event, a pending JavaScript prompt held in webViewResult is confirmed so the page's
 * script can continue. When the success dialog activity ends with RESULT_OK, the fragment
 * navigates up and leaves the survey.
 */
package com.fenrazo.anat.ui.covid_vaccine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.core.CovidSurveyEvent;
import app.core.CovidSurveyWebClient;
import app.core.CovidSurveyWebViewFragmentArgs;
import app.core.CovidVaccineSurveyWebChromeClient;
import app.core.CovidVaccineSurveyWebViewBinding;
import app.core.CovidVaccineViewState;
import app.core.DialogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Reflection;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.Unit;
import app.core.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;

import com.fenrazo.anat.common.base.fragment.BaseFragment;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.anat.ui.widget.webview.LollipopFixedWebView;

import java.util.HashMap;

public final class CovidVaccineSurveyWebViewFragment extends Hilt_CovidVaccineSurveyWebViewFragment {
   public static final int INITIAL_VALUE;
   public final Lazy viewModelDelegate;
   public final NavArgsLazy navArgsDelegate;
   /**
    * Registered in the constructor because activity-result launchers must be registered before the
    * fragment is created; it starts the success dialog activity.
    */
   public final ActivityResultLauncher<Intent> activityLauncher;
   /**
    * JavaScript prompt waiting for an answer; it stays null until assigned, and after a success,
    * error or server-error event it is confirmed, not cancelled.
    */
   public JsPromptResult webViewResult;
   public HashMap findViewCache;

   static {
      INITIAL_VALUE = 0;
   }

   public CovidVaccineSurveyWebViewFragment() {
      SurveyFragmentProvider $this$viewModels_u24default$iv = new SurveyFragmentProvider(this);
      // The view model is kept in this fragment's own store and is built by the default factory
      // that the Hilt base class supplies; nothing is created until getViewModel first runs.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CovidVaccineViewModel.class), new SurveyViewModelStoreProvider($this$viewModels_u24default$iv), () -> this.getDefaultViewModelCreationExtras(), null);
      // Like the booking screen, arguments are read from the bundle only on the first getNavArgs
      // call, which throws if the bundle is missing.
      this.navArgsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CovidSurveyWebViewFragmentArgs.class), new SurveyArgumentsProvider(this));
      ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
         @Override
         public void onActivityResult(Object o) {
            ActivityResult it = (ActivityResult)o;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Only RESULT_OK leads to navigateUp; a cancelled or other result leaves the user on
            // the survey page.
            if (it.getResultCode() == Activity.RESULT_OK) {
               ((BaseFragment)CovidVaccineSurveyWebViewFragment.this).getNavController().navigateUp();
            }

         }
      });
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026avigateUp()\n      }\n    }");
      this.activityLauncher = launcher;
   }

   /**
    * Reads webViewResult and throws Kotlin's uninitialized-property exception when it is null;
    * each caller in this class checks for null first, so that branch is not reached from them.
    */
   public static final JsPromptResult access$getWebViewResult$p(CovidVaccineSurveyWebViewFragment fragment) {
      JsPromptResult result = fragment.webViewResult;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webViewResult");
         throw null;
      }

      return result;
   }

   @Override
   public CovidVaccineViewModel getViewModel() {
      return (CovidVaccineViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public void observeUi() {
      // Only the loading flag is used, with true as the second argument where the booking screen
      // passes false.
      this.getViewModel().getState().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            CovidVaccineViewState it = (CovidVaccineViewState)o;
            CovidVaccineSurveyWebViewFragment.this.setLoading(it.isLoading, true);
         }
      });
      // Each handled event type shows its dialog first and then confirms any pending prompt; event
      // types other than the three below are ignored and leave the prompt unanswered.
      this.getViewModel().getEvent().observe(this.getViewLifecycleOwner(), new Observer() {
         @Override
         public void onChanged(Object o) {
            CovidSurveyEvent it = (CovidSurveyEvent)o;
            if (it instanceof CovidSurveyEvent.Success) {
               // The success dialog goes through activityLauncher so that its result returns to
               // the callback registered in the constructor, which navigates up on RESULT_OK.
               CovidVaccineSurveyWebViewFragment.this.activityLauncher.launch(DialogUtils.getSuccessDialogIntent(CovidVaccineSurveyWebViewFragment.this, ((CovidSurveyEvent.Success)it).message, null), null);
               // Confirming only when a prompt is stored keeps the accessor from throwing.
               if (CovidVaccineSurveyWebViewFragment.this.webViewResult != null) {
                  JsPromptResult result = CovidVaccineSurveyWebViewFragment.access$getWebViewResult$p(CovidVaccineSurveyWebViewFragment.this);
                  result.confirm();
               }
            } else {
               JsPromptResult result;
               if (it instanceof CovidSurveyEvent.Error) {
                  // The error dialog shows the message carried by the event.
                  DialogUtils.showErrorDialog(CovidVaccineSurveyWebViewFragment.this, ((CovidSurveyEvent.Error)it).errorMessage);
                  if (CovidVaccineSurveyWebViewFragment.this.webViewResult != null) {
                     result = CovidVaccineSurveyWebViewFragment.access$getWebViewResult$p(CovidVaccineSurveyWebViewFragment.this);
                     result.confirm();
                  }
               } else if (it instanceof CovidSurveyEvent.ServerError) {
                  // Uses the generic server_error string resource instead of any text from the
                  // event.
                  DialogUtils.showErrorDialog(CovidVaccineSurveyWebViewFragment.this, CovidVaccineSurveyWebViewFragment.this.getString(com.fenrazo.practitioner.R.string.server_error));
                  if (CovidVaccineSurveyWebViewFragment.this.webViewResult != null) {
                     result = CovidVaccineSurveyWebViewFragment.access$getWebViewResult$p(CovidVaccineSurveyWebViewFragment.this);
                     result.confirm();
                  }
               }
            }

         }
      });
   }

   @Override
   public ViewBinding onBind(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without attaching to the container; the caller receives the detached root.
      View view = inflater.inflate(com.fenrazo.practitioner.R.layout.fragment_covid_vaccine_survey_web_view, container, false);
      // id of the view that is looked up next, reported if it is missing
      int id = com.fenrazo.practitioner.R.id.close;
      // Each lookup runs only after the previous view was found, so the first missing view stops
      // the chain and is the one reported.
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
                  CovidVaccineSurveyWebViewBinding binding = new CovidVaccineSurveyWebViewBinding((ConstraintLayout)view, close, header, title, webView);
                  Intrinsics.checkNotNullExpressionValue(binding, "FragmentCovidVaccineSurv\u2026flater, container, false)");
                  return binding;
               }
            }
         }
      }
      // For example, if the WebView is the only missing view, id holds R.id.web_view_covid_vaccine
      // and the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      CovidVaccineSurveyWebViewBinding binding = (CovidVaccineSurveyWebViewBinding)this.getBinding();
      // A null binding skips all WebView setup silently.
      if (binding != null) {
         binding.webViewCovidVaccine.getSettings().setJavaScriptEnabled(true);
         // Text zoom is pinned at 100 percent and zooming is switched off, keeping the page at a
         // fixed scale.
         binding.webViewCovidVaccine.getSettings().setTextZoom(100);
         binding.webViewCovidVaccine.getSettings().setSupportZoom(false);
         // Clients are attached before loadUrl so the first load passes through them; unlike the
         // booking screen, the arguments are not read here, so a missing bundle only fails when
         // getNavArgs is called.
         binding.webViewCovidVaccine.setWebViewClient(new CovidSurveyWebClient(this));
         binding.webViewCovidVaccine.setWebChromeClient(new CovidVaccineSurveyWebChromeClient(this));
         binding.webViewCovidVaccine.loadUrl("https://vaccine-portal.example/covidVaccine");
      }

   }

   @Override
   public void setOnClickListeners() {
      CovidVaccineSurveyWebViewBinding binding = (CovidVaccineSurveyWebViewBinding)this.getBinding();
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
               // Closing goes through the same path as the back button.
               CovidVaccineSurveyWebViewFragment.this.onBackPressed();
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
      // Created on first use; onDestroyView only empties it.
      if (this.findViewCache == null) {
         this.findViewCache = new HashMap<>();
      }
      View view = (View)this.findViewCache.get(id);
      // A miss, including a null stored by an earlier failed lookup, searches the view tree again.
      if (view == null) {
         View root = this.getView();
         // Without a current view this returns null and stores nothing.
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         this.findViewCache.put(id, view);
      }
      return view;
   }

   public final CovidSurveyWebViewFragmentArgs getNavArgs() {
      return (CovidSurveyWebViewFragmentArgs)this.navArgsDelegate.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied after super so that views from the old hierarchy are not served once a new view is
      // created.
      this._$_clearFindViewByIdCache();
   }
}
