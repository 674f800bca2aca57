/*
 * Wraps a Retrofit call so an API method can run it blocking, run it asynchronously with results
 * on the main thread, or cancel it with a lifecycle. Both paths pass the reply body to the
 * dynamic-domain manager's body check. The nested Factory is the Retrofit call adapter: it wraps
 * each created retrofit2.Call, and the body type it reports is what Retrofit converts the reply
 * into.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.common.architecture.http.exception.HttpError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The call every API method returns, over a retrofit2.Call. execute() blocks and gives the body;
 * enqueue() tells its callback on the main thread. Factory makes it for Retrofit.
 */
public class ApiCallImpl<T> implements ApiCall<T> {
    public final retrofit2.Call<T> call;

    public ApiCallImpl(retrofit2.Call<T> call) {
        this.call = call;
    }

    @Override
    public ApiCallImpl<T> bindUntilDestroy(Object owner) {
        return bindToLifecycle(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * A LifecycleOwner cancels the call at the given event, a ViewModel when it is cleared.
     */
    public ApiCallImpl<T> bindToLifecycle(Object owner, Lifecycle.Event event) {
        // Any other kind of owner binds nothing. The call is returned either way, so binding can
        // be chained.
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event e) {
                    // Other events are ignored. At the matching event the call is cancelled and
                    // the observer removes itself, so it acts only once.
                    if (e == event) {
                        call.cancel();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        } else if (owner instanceof ViewModel) {
            ((ViewModel) owner).addCloseable(call::cancel);
        }
        return this;
    }

    public void cancel() {
        call.cancel();
    }

    /**
     * Blocks; a reply that is not a 2xx with a body throws.
     */
    public T execute() throws IOException {
        Response<T> response = call.execute();
        // A 404, or a 200 whose body converted to null, both end here as an IOException naming the
        // code and message, for example "HTTP 404 Not Found".
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        DynamicDomainManager.getInstance().appBodyCheckStrategy.check(response.body());
        return response.body();
    }

    @Override
    public void enqueue(ResponseCallback<T> callback) {
        // Posting through a handler on the main looper runs every callback method except onStart
        // on the main thread, whichever thread Retrofit answers on.
        Handler main = new Handler(Looper.getMainLooper());
        // onStart runs on the caller's thread, before the request is handed to Retrofit.
        callback.onStart(this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<T> c, @NonNull Response<T> response) {
                DynamicDomainManager.getInstance().appBodyCheckStrategy.check(response.body());
                main.post(() -> {
                    // A cancel between the reply arriving and this post running drops the reply,
                    // so a cancelled call gets neither success nor error.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(ApiCallImpl.this, response.body());
                    } else {
                        callback.onError(ApiCallImpl.this, new HttpError("HTTP " + response.code() + " " + response.message()));
                    }
                });
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<T> c, @NonNull Throwable t) {
                main.post(() -> {
                    if (!call.isCanceled()) {
                        callback.onError(ApiCallImpl.this, new HttpError(String.valueOf(t)));
                    }
                });
            }
        });
    }

    /**
     * Adapts the API methods that return ApiCallImpl, Call, HttpCall or ApiCall.
     */
    public static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Object is excluded because it would also accept ApiCallImpl. A raw type with no type
            // argument is declined too, which leaves the method to Retrofit's other adapters.
            if (raw == Object.class || !raw.isAssignableFrom(ApiCallImpl.class) || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For example, a method returning ApiCall<User> gives User as the type Retrofit
            // converts the body into.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCallImpl<Object>>() {
                @NonNull
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @NonNull
                @Override
                public ApiCallImpl<Object> adapt(@NonNull retrofit2.Call<Object> call) {
                    return new ApiCallImpl<>(call);
                }
            };
        }
    }
}
