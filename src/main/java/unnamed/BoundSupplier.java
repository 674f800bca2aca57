package unnamed;

/**
 * Defers ValueProvider.provide on the bound provider and context until get(), calling it anew each
 * time.
 */
public final class BoundSupplier implements Supplier {
   public final ValueProvider provider;
   public final ProviderContext context;

   public BoundSupplier(ValueProvider provider, ProviderContext context) {
      this.provider = provider;
      this.context = context;
   }

   public static Supplier lambdaFactory$(ValueProvider provider, ProviderContext context) {
      return new BoundSupplier(provider, context);
   }

   @Override
   public Object get() {
      return ValueProvider.provide(this.provider, this.context);
   }
}
