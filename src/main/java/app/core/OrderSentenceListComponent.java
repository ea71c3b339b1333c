package app.core;

import com.fenrazo.anat.ui.services.prescription.ordersentence.list.OrderSentenceListFragment;

/** Injects the members of OrderSentenceListFragment; the graph's fragment component implements it. */
public interface OrderSentenceListComponent {
  void inject(OrderSentenceListFragment orderSentenceListFragment);
}
