package unnamed;

/**
 * Task under another name.
 */
public abstract class BackgroundTask<T> extends Task<T> {
}
