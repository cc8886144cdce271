package co._2cs.android.base.data.retrofit;

import android.os.Handler;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit {@link retrofit2.Callback} that delegates the results
 * to a wrapped {@link RetryingBackendCallback}
 *
 * @param <T> the response body type
 */
public class RetrofitCallback<T> implements Callback<T> {

    protected RetryingBackendCallback<T> wrappedCallback;
    Integer maxRetries;
    int delayMillis;
    int retryCount;
    Handler handler;
    /**
     * The first call, set when its first retry is scheduled. A BackendCall cancels this one, not
     * the clones that retry it.
     */
    Call<T> originalCall;

    /**
     * Initialize the callback with the handler to delegate the results to
     * and no automatic retries, so a failure is migrated directly to the wrapped handler
     *
     * @param wrappedCallback the wrapped delegation handler
     */
    public RetrofitCallback(BackendCallback<T> wrappedCallback) {
        // A null maxRetries means no handler, and any failure goes straight to the wrapped
        // onFailure.
        this(new RetryingBackendCallback<T>() {
            @Override
            public void onSuccess(T result) {
                wrappedCallback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                wrappedCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onFailure(Throwable throwable) {
                wrappedCallback.onFailure(throwable);
            }

            @Override
            public void onRetry(Throwable throwable, int currentRetryCount, int delayMillis) {
                // we allow no retry
            }
        }, null);
    }

    /**
     * Initialize the callback with the handler to delegate the results to,
     * 5 maximum allowed retries with a default 1 second delay before migrating a failure to the wrapped handler,
     *
     * @param callback the wrapped delegation handler
     */
    public RetrofitCallback(RetryingBackendCallback<T> callback) {
        this(callback, 5, 1000);
    }

    /**
     * Initialize the callback with the handler to delegate the results to and maximum allowed number of automatic retry attempts,
     * and a default 1 second delay before migrating a failure to the wrapped handler,
     * before a failure will get migrated to the wrapped handler
     *
     * @param callback   the wrapped delegation handler
     * @param maxRetries the maximum number of retries for a failure
     */
    public RetrofitCallback(RetryingBackendCallback<T> callback, Integer maxRetries) {
        this(callback, maxRetries, 1000);
    }

    /**
     * Initialize the callback with the handler to delegate the results to, maximum allowed number of automatic retry attempts,
     * and a so-called exponential backoff approach, with an initial delay in milliseconds that doubles after each retry
     * <br>
     * If the initial delay was 2000 milliseconds, and the max retries is 2 then this will result into a failure at the
     * wrapped callback after 2 + 4 seconds (6 seconds) from first failure. That is 2 secs for the first retry, 4 secs for the
     * second retry, and then the next failure is passed to the wrapped callback.
     *
     * @param wrappedCallback  the wrapped delegation handler
     * @param maxRetries the maximum number of retries for a failure
     * @param delayMillis the initial delay between retries in milliseconds
     */
    public RetrofitCallback(RetryingBackendCallback<T> wrappedCallback, Integer maxRetries, int delayMillis) {
        this.wrappedCallback = wrappedCallback;
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;

        if (maxRetries != null && maxRetries > 0) {
            // Handler() binds to the calling thread's Looper, so with retries enabled this must be
            // built on a Looper thread.
            this.handler = new Handler();
        }
    }

    /**
     * Whether the request was cancelled after a retry was scheduled: the retry's answer then goes
     * nowhere, as a cancelled call's does.
     */
    protected boolean isRetryCanceled() {
        return originalCall != null && originalCall.isCanceled();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isRetryCanceled()) return;
        T responseBody = response.body();
        // Non-2xx responses go to onError and are never retried.
        if (response.isSuccessful()) {
            wrappedCallback.onSuccess(responseBody);
        } else {
            wrappedCallback.onError(response.code(), response.message());
        }

    }


    @Override
    public void onFailure(final Call<T> call, Throwable throwable) {
        // A cancelled call, or a retry of one, neither retries nor reaches the wrapped callback.
        if (call.isCanceled() || isRetryCanceled()) return;

        if (maxRetries != null && retryCount < maxRetries) {
            if (originalCall == null) originalCall = call;

            // Retries are posted on the handler, which exists whenever this branch runs: a
            // positive maxRetries is needed to pass the check, and the constructor then creates
            // it.
            handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A Retrofit Call runs only once, so each retry enqueues a fresh clone
                        // with this same instance as its callback, unless the request was
                        // cancelled meanwhile.
                        if (!isRetryCanceled()) call.clone().enqueue(RetrofitCallback.this);
                    }
                }, delayMillis);

            retryCount++;
            // The delay reported here is the wait before this retry, so the first retry reports
            // 1000 ms.
            wrappedCallback.onRetry(throwable, retryCount, delayMillis);

            // Counters live on this instance, so one callback serves one request and its retries.
            // With 1000 ms the waits are 1000, 2000, 4000 and so on.
            delayMillis *= 2;
            return;
        }

        wrappedCallback.onFailure(throwable);
    }
}
