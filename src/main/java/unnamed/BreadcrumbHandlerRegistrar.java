/*
 * Declares one callback that receives a BreadcrumbHandler, which the annotation allows to be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface BreadcrumbHandlerRegistrar {
   void registerBreadcrumbHandler(@Nullable BreadcrumbHandler handler);
}
