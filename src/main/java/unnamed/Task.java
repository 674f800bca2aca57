package unnamed;

/**
 * Work for ThreadUtils.execute: doInBackground runs on a worker thread, onSuccess on the main thread
 * with its result.
 */
public abstract class Task<T> {

    /**
     * Its result, even null, goes to onSuccess. A throw here skips onSuccess.
     */
    public abstract T doInBackground();

    public void onSuccess(T result) {
    }
}
