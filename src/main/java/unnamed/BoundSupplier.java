/*
 * Adapts a ValueProvider and a ProviderContext into a Firebase Provider: each get call passes both
 * stored values to the static ValueProvider.provide and returns its result, with nothing cached
 * between calls.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class BoundSupplier implements Provider {
   public final ValueProvider provider;
   public final ProviderContext context;

   public BoundSupplier(ValueProvider provider, ProviderContext context) {
      this.provider = provider;
      this.context = context;
   }

   public static Provider create(ValueProvider provider, ProviderContext context) {
      return new BoundSupplier(provider, context);
   }

   @Override
   public Object get() {
      return ValueProvider.provide(this.provider, this.context);
   }
}
