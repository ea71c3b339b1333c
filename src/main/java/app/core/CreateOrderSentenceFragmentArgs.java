/*
 * Navigation arguments that hold one order sentence, built from a bundle by fromBundle. equals and
 * hashCode both depend only on orderSentence, so two instances with equal sentences compare equal
 * and hash alike.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenrazo.anat.domain.prescription.model.OrderSentence;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderSentenceFragmentArgs implements NavArgs {

    public final OrderSentence orderSentence;

    public CreateOrderSentenceFragmentArgs(OrderSentence orderSentence) {
        this.orderSentence = orderSentence;
    }

    /**
     * Throws IllegalArgumentException when the bundle lacks the "orderSentence" key, and
     * UnsupportedOperationException when OrderSentence is neither Parcelable nor Serializable;
     * otherwise it wraps the stored value.
     */
    public static final CreateOrderSentenceFragmentArgs fromBundle(Bundle bundle) {
        if (!Helpers.bundleHasKey(bundle, "bundle", CreateOrderSentenceFragmentArgs.class, "orderSentence")) {
            throw new IllegalArgumentException("Required argument \"orderSentence\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(OrderSentence.class) && !Serializable.class.isAssignableFrom(OrderSentence.class)) {
            throw new UnsupportedOperationException(Helpers.appendClassName(OrderSentence.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            // Only the key's presence is checked, so a key mapped to null gives an instance whose
            // orderSentence is null.
            OrderSentence sentence = (OrderSentence) bundle.get("orderSentence");
            return new CreateOrderSentenceFragmentArgs(sentence);
        }
    }

    /**
     * Compares by value through Intrinsics.areEqual, which also treats two null sentences as
     * equal.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateOrderSentenceFragmentArgs) {
                CreateOrderSentenceFragmentArgs other = (CreateOrderSentenceFragmentArgs) o;
                if (Intrinsics.areEqual(this.orderSentence, other.orderSentence)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        OrderSentence sentence = this.orderSentence;
        // A null sentence hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        return sentence != null ? sentence.hashCode() : 0;
    }

    /**
     * Produces "CreateOrderSentenceFragmentArgs(orderSentence=" followed by the sentence's own
     * string form and a closing parenthesis.
     */
    public String toString() {
        return Helpers
                .newBuilder("CreateOrderSentenceFragmentArgs(orderSentence=")
                .append(this.orderSentence)
                .append(")")
                .toString();
    }

}
