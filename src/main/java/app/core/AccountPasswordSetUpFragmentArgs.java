/*
 * Carries the one navigation argument of the password set-up screen, a non-null
 * RegisterAccountRequest, and rebuilds it from a Bundle. fromBundle checks that the key is
 * present, that the type can be stored in a bundle and that the stored value is not null, and
 * throws otherwise. Equality, hash and string form all rest on that single field.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fenrazo.anat.domain.identity.model.RegisterAccountRequest;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPasswordSetUpFragmentArgs implements
        NavArgs {
    public AccountPasswordSetUpFragmentArgs(RegisterAccountRequest registerRequest) {
        Intrinsics.checkNotNullParameter(registerRequest, "registerRequest");
        this.registerRequest = registerRequest;
    }

    public static final AccountPasswordSetUpFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so that a Parcelable value of an app class can be
        // unmarshalled from the bundle.
        bundle.setClassLoader(AccountPasswordSetUpFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null are told apart: the first throws here, the second
        // at the null check below.
        if (!bundle.containsKey("registerRequest")) {
            throw new IllegalArgumentException("Required argument \"registerRequest\" is missing and does not have an android:defaultValue");
        }

        // The test is made on the class, not the value, so it gives the same result for every
        // bundle.
        if (!Parcelable.class.isAssignableFrom(RegisterAccountRequest.class) && !Serializable.class.isAssignableFrom(RegisterAccountRequest.class)) {
            throw new UnsupportedOperationException(RegisterAccountRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        RegisterAccountRequest registerRequest;
        registerRequest = (RegisterAccountRequest) bundle.get("registerRequest");
        if (registerRequest == null) {
            throw new IllegalArgumentException("Argument \"registerRequest\" is marked as non-null but was passed a null value.");
        }

        return new AccountPasswordSetUpFragmentArgs(registerRequest);
    }

    public final RegisterAccountRequest registerRequest;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AccountPasswordSetUpFragmentArgs) {
                // Identity returns true at once; otherwise two instances are equal only when their
                // requests are equal.
                if (Intrinsics.areEqual(registerRequest, ((AccountPasswordSetUpFragmentArgs)other).registerRequest)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int v1;
        RegisterAccountRequest container = registerRequest;
        if (container != null) {
            v1 = container.hashCode();
        } else {
            v1 = 0;
        }

        return v1;
    }

    @Override
    public String toString() {
        StringBuilder append3 = new StringBuilder("AccountPasswordSetUpFragmentArgs(registerRequest=");
        append3.append(registerRequest);
        append3.append(")");
        return append3.toString();
    }
}
