package app.core;

import com.fenrazo.anat.ui.events.details.EventDetailsFragment;

/** Injects the members of EventDetailsFragment; the graph's fragment component implements it. */
public interface EventDetailsFragmentCallback {
  void bindTo(EventDetailsFragment eventDetailsFragment);
}
