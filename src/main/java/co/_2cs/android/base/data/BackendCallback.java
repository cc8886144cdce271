package co._2cs.android.base.data;

/**
 * A contract for to connection of so-called remote backend
 * @param <T> the result type
 */
public interface BackendCallback<T> {
    void onSuccess(T result);
    /**
     * The server answered with a non-success status. onFailure means no response arrived.
     */
    void onError(int errorCode, String errorMessage);
    void onFailure(Throwable throwable);
}
