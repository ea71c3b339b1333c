/*
 * Keeps direct references to the views of this layout so callers do not repeat lookups. Either
 * inflate builds the layout and hands its root to bind, or bind wraps a root that is already
 * inflated. bind looks up every view once, and the constructor stores the results in final fields.
 * The nested noResult section is wrapped in its own ViewNoResultBinding, so its child views are
 * reached through that object.
 */
package com.fenrazo.practitioner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;

/**
 * View binding of layout fragment_prescription_order_sentence, written by hand as the view-binding compiler would.
 */
public class FragmentPrescriptionOrderSentenceBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView btnClose;
  /**
   * This field holds a binding object, not a view: ViewNoResultBinding.bind resolves the included
   * section's own children from the view found under R.id.noResult.
   */
  public final ViewNoResultBinding noResult;
  public final androidx.recyclerview.widget.RecyclerView rcvOrderSentences;
  public final androidx.appcompat.widget.SearchView svOrderSentences;
  public final android.widget.TextView tvClearAll;
  public final android.widget.TextView tvOrderSentencesSelected;
  public final android.widget.TextView tvSelectedCount;

  /**
   * The constructor only stores what it is given and checks nothing, so any null passed in stays
   * null in the field.
   */
  public FragmentPrescriptionOrderSentenceBinding(android.widget.LinearLayout rootView, android.widget.ImageView btnClose, ViewNoResultBinding noResult, androidx.recyclerview.widget.RecyclerView rcvOrderSentences, androidx.appcompat.widget.SearchView svOrderSentences, android.widget.TextView tvClearAll, android.widget.TextView tvOrderSentencesSelected, android.widget.TextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.noResult = noResult;
    this.rcvOrderSentences = rcvOrderSentences;
    this.svOrderSentences = svOrderSentences;
    this.tvClearAll = tvClearAll;
    this.tvOrderSentencesSelected = tvOrderSentencesSelected;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static FragmentPrescriptionOrderSentenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent but return the layout's own root instead of the parent. The next line then attaches
    // it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_prescription_order_sentence, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPrescriptionOrderSentenceBinding bind(View view) {
    // The cast throws ClassCastException if the view given is not a LinearLayout.
    android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
    // Each field receives whatever findViewById returns, so a view missing from the layout leaves
    // its field null here instead of failing.
    return new FragmentPrescriptionOrderSentenceBinding(rootView, rootView.findViewById(R.id.btnClose), ViewNoResultBinding.bind(rootView.findViewById(R.id.noResult)), rootView.findViewById(R.id.rcvOrderSentences), rootView.findViewById(R.id.svOrderSentences), rootView.findViewById(R.id.tvClearAll), rootView.findViewById(R.id.tvOrderSentencesSelected), rootView.findViewById(R.id.tvSelectedCount));
  }
}
