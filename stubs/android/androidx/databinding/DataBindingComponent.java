package androidx.databinding;

/**
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (not served by any
 * registry). The app declares no binding adapters that need instance components, so it is empty.
 */
public interface DataBindingComponent {
}
