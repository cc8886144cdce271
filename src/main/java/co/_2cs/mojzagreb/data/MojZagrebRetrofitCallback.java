/*
 * Retrofit callback adapter that adds not-modified handling to the base RetrofitCallback. A
 * response whose network reply was 304 goes to onNotModified when the wrapped callback is a
 * HandlingNotModifiedBackendCallback. Every other response goes through the base class's normal
 * handling.
 */
package co._2cs.mojzagreb.data;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.data.retrofit.RetrofitCallback;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MojZagrebRetrofitCallback<T> extends RetrofitCallback<T> {
    /**
     * Kept here so onResponse can test the callback's type and cast it to
     * HandlingNotModifiedBackendCallback.
     */
    BackendCallback<T> wrappedCallback;

    public MojZagrebRetrofitCallback(BackendCallback<T> wrappedCallback) {
        super(wrappedCallback);
        this.wrappedCallback = wrappedCallback;
    }

    public MojZagrebRetrofitCallback(RetryingBackendCallback<T> wrappedCallback, Retrofit retrofit) {
        super(wrappedCallback);
        this.wrappedCallback = wrappedCallback;
    }

    public MojZagrebRetrofitCallback(RetryingBackendCallback<T> wrappedCallback, Integer maxRetries, Retrofit retrofit) {
        super(wrappedCallback, maxRetries);
        this.wrappedCallback = wrappedCallback;
    }

    public MojZagrebRetrofitCallback(RetryingBackendCallback wrappedCallback, Integer maxRetries, int initialDelayMillis, Retrofit retrofit) {
        super(wrappedCallback, maxRetries, initialDelayMillis);
        this.wrappedCallback = wrappedCallback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A cancelled retry drops the response, so neither path is notified.
        if (isRetryCanceled()) return;
        final T result = response.body();
        // With OkHttp caching, a server 304 comes back as a successful response built from the
        // cache, while networkResponse still holds the 304. For example, the outer code is 200 and
        // networkResponse().code() is 304. A response served only from cache has a null
        // networkResponse and goes to the base class.
        if (response.isSuccessful() &&
                response.raw().networkResponse() != null &&
                response.raw().networkResponse().code() == 304 &&
                this.wrappedCallback instanceof HandlingNotModifiedBackendCallback) {
            ((HandlingNotModifiedBackendCallback<T>) this.wrappedCallback)
                    .onNotModified(result, 304);
        } else {
            super.onResponse(call, response);
        }
    }
}
