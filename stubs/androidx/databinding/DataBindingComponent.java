package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent: the app declares no binding
 * adapters, so it is an empty marker passed through to the bindings.
 */
public interface DataBindingComponent {
}
