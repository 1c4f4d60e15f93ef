package androidx.databinding;

/**
 * The layouts declare no binding adapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
