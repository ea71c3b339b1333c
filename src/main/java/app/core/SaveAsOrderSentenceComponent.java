package app.core;

import com.fenrazo.anat.ui.services.prescription.ordersentence.save.SaveAsOrderSentenceFragment;

/** Injects the members of SaveAsOrderSentenceFragment; the graph's fragment component implements it. */
public interface SaveAsOrderSentenceComponent {
  void inject(SaveAsOrderSentenceFragment saveAsOrderSentenceFragment);
}
