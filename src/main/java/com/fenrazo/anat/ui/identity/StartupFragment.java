/*
 * Builds the startup screen. It inflates the startup layout and turns the annotations in the
 * agreement string resource into terms and privacy spans. It also wires the login, sign-up and
 * contact-us controls to navigation actions. Views are fetched through a map from id to view,
 * filled lazily from the fragment's root view and emptied in onDestroyView, so a recreated view
 * hierarchy is looked up afresh.
 */
package com.fenrazo.anat.ui.identity;

import android.content.Context;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.core.CommonUtilsKt;
import app.core.Helpers;
import app.core.PrivacySpan;
import app.core.SpanClickHandler;
import app.core.TermsSpan;
import androidx.navigation.fragment.NavHostFragment;
import com.fenrazo.practitioner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class StartupFragment extends Hilt_StartupFragment {
	public HashMap viewCache;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_startup, container, /* attachToRoot = */ false);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptying the map stops later lookups from returning views of the destroyed hierarchy.
		HashMap viewCache = this.viewCache;
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
	
		TextView tvTermsAndPrivacy = (TextView) _$_findCachedViewById(R.id.tvTermsAndPrivacy);
		Context context = requireContext();
		// The terms handler is built with 0 and the privacy handler with 1; both receive this
		// fragment.
		SpanClickHandler termsHandler = new SpanClickHandler(0, this);
		SpanClickHandler privacyHandler = new SpanClickHandler(1, this);
		
		// The cast requires the resource to hold styled text: annotated strings come back as
		// SpannedString, but a plain string would fail the cast.
		SpannedString termsAndPolicy = (SpannedString) context.getText(R.string.agree_with_policy_and_terms);
		
		// Annotations are read from the unchanged resource text while the new spans go onto the
		// copy; the positions still line up because the copy keeps the same characters.
		Annotation[] anns = termsAndPolicy.getSpans(0, termsAndPolicy.length(), Annotation.class);
	
		SpannableString span = new SpannableString(termsAndPolicy);
		
		// Turn the "link" annotations of the string resource into clickable spans
		for (Annotation an : anns) {
			
			// Key and value are compared ignoring case, so link="Privacy_Policy" still matches.
			// Annotations with any other key or value get no click span.
			if (an.getKey().equalsIgnoreCase("link")) {
				String linkText = an.getValue();
				
				if (linkText.equalsIgnoreCase("terms_and_conditions")) {
					span.setSpan(
						new TermsSpan(termsHandler),
						termsAndPolicy.getSpanStart(an),
						termsAndPolicy.getSpanEnd(an),
						0
					);
				
				} else if ((linkText.equalsIgnoreCase("privacy_policy"))) {
					span.setSpan(new PrivacySpan(privacyHandler),
						termsAndPolicy.getSpanStart(an),
						termsAndPolicy.getSpanEnd(an),
						0
					);
				}
				
			}
		}
		
		tvTermsAndPrivacy.setText(span);
		// LinkMovementMethod passes taps on the text to the clickable spans in it; without it,
		// tapping the linked text does nothing.
		tvTermsAndPrivacy.setMovementMethod(new LinkMovementMethod());
	}
	
	@Override
	public void setOnClickListeners() {
		AppCompatButton btnAuthLogin = (AppCompatButton) _$_findCachedViewById(R.id.btnAuthLogin);
		Intrinsics.checkNotNullExpressionValue(btnAuthLogin, "btnAuthLogin");
		CommonUtilsKt.setOnClick(btnAuthLogin, new Function1<View, Unit>() {
			
			@Override
			public Unit invoke(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// The nav controller is resolved at click time, when the fragment is attached to
				// its host.
				Helpers.navigateTo(
					/* navController = */ NavHostFragment.findNavController(StartupFragment.this),
					/* @IdRes destId = */ R.id.action_to_auth_graph,
					/* withArgs = */ null
				);
				
				return Unit.INSTANCE;
			}
		});
		
		TextView btnSignUp = (TextView) _$_findCachedViewById(R.id.btnSignUp);
		Intrinsics.checkNotNullExpressionValue(btnSignUp, "btnSignUp");
		CommonUtilsKt.setOnClick(btnSignUp, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				Helpers.navigateTo(
					/* navController = */ NavHostFragment.findNavController(StartupFragment.this),
					/* @IdRes destId = */ R.id.action_to_accountSetUpFragment,
					/* withArgs = */ null
				);
				return Unit.INSTANCE;
			}
		});
		
		TextView tvContactUs = (TextView) _$_findCachedViewById(R.id.tvContactUs);
		Intrinsics.checkNotNullExpressionValue(tvContactUs, "tvContactUs");
		CommonUtilsKt.setOnClick(tvContactUs, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				Helpers.navigateTo(
					/* navController = */ NavHostFragment.findNavController(StartupFragment.this),
					/* @IdRes destId = */ R.id.action_to_loginContactUsFragment,
					/* withArgs = */ null
				);
				return Unit.INSTANCE;
			}
		});
	}
	
	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap viewCache = this.viewCache;
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	
	@Override
	public View _$_findCachedViewById(int id) {
		// The map is created on the first lookup. An id whose stored entry is null is queried
		// again.
		if (this.viewCache == null) {
			this.viewCache = new HashMap<>();
		}
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View root = getView();
			// getView is null before onCreateView and after the view is destroyed, so the lookup
			// returns null and caches nothing.
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}
	
}
