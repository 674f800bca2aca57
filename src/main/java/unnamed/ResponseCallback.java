package unnamed;

import com.common.architecture.http.exception.HttpError;

/**
 * Told on the main thread: onStart when the call is enqueued, then onSuccess with the body or
 * onError.
 */
public interface ResponseCallback<T> {

    void onStart(Call<T> call);

    void onSuccess(Call<T> call, T response);

    /**
     * Comes instead of onSuccess for a call that failed.
     */
    void onError(Call<T> call, HttpError error);
}
