package co._2cs.android.base.data;

/**
 * Extension of the {@link BackendCallback} with option so signal an automatic retry attempt
 * @param <T> the result type
 */
public interface RetryingBackendCallback<T> extends BackendCallback<T> {
    /**
     * Called, for information purposes mostly, whenever the client code is doing a retry
     * @param throwable the thrown error, if any
     * @param currentRetryCount the current retry count
     * @param delayMillis the retry delay in milliseconds
     */
    void onRetry(Throwable throwable, int currentRetryCount, int delayMillis);
}
