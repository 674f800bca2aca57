package unnamed;

/**
 * Stands in for Firebase Crashlytics' BreadcrumbHandler (the library is not on the classpath): the
 * handler BreadcrumbHandlerRegistrar takes.
 */
public interface BreadcrumbHandler {
}
