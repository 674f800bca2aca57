/*
 * Adapts ResponseCallback to methods typed on HttpCall. Each final Call override casts the call
 * and forwards it, so subclasses implement onStart and onSuccess and may override onError, which
 * by default only logs.
 */
package unnamed;

import com.common.architecture.http.exception.HttpError;

/**
 * A ResponseCallback whose methods take the call as HttpCall; onError only logs unless
 * overridden.
 */
public abstract class HttpCallback<T> implements ResponseCallback<T> {

    public abstract void onStart(HttpCall<T> call);

    public abstract void onSuccess(HttpCall<T> call, T response);

    public void onError(HttpCall<T> call, HttpError error) {
        LogUtils.w("HttpCallback", error);
    }

    @Override
    public final void onStart(Call<T> call) {
        onStart((HttpCall<T>) call);
    }

    @Override
    public final void onSuccess(Call<T> call, T response) {
        onSuccess((HttpCall<T>) call, response);
    }

    @Override
    public final void onError(Call<T> call, HttpError error) {
        onError((HttpCall<T>) call, error);
    }
}
