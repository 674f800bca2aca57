package unnamed;

/**
 * Stands in for Firebase's ComponentRuntime as far as BoundSupplier (its old lambda class) reaches it:
 * the lambda body provide, which has the captured component make its value in this runtime.
 */
public class ValueProvider {
    public static Object provide(ValueProvider provider, ProviderContext context) {
        return context.create(provider);
    }
}
