package unnamed;

/**
 * A request of the API service; ApiCallImpl is its one implementation, HttpCall and ApiCall are the same
 * type under the names other callers use.
 */
public interface Call<T> {

    /**
     * Drops the request and its callbacks when the owner (a LifecycleOwner or a ViewModel) ends.
     */
    Call<T> bindUntilDestroy(Object owner);

    /**
     * Starts the request; the outcome goes to callback.
     */
    void enqueue(ResponseCallback<T> callback);
}
