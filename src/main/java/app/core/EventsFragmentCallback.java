package app.core;

import com.fenrazo.anat.ui.events.EventsFragment;

/**
 * Implementations are given the fragment instance to bind against.
 */
public interface EventsFragmentCallback {
  void bindTo(EventsFragment fragment);
}
