package unnamed;

/**
 * Stands in for the Firebase component that BoundSupplier's lambda captured: it makes its value in
 * the given runtime.
 */
public interface ProviderContext {
    Object create(ValueProvider provider);
}
