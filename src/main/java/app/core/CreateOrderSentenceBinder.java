/*
 * Single-method contract that takes a create-order-sentence fragment to attach.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.ordersentence.addedit.CreateOrderSentenceFragment;

public interface CreateOrderSentenceBinder {
    void attach(CreateOrderSentenceFragment fragment);
}
