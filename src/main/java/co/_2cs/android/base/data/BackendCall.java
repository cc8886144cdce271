package co._2cs.android.base.data;

/**
 * General contract for a connection to a remote server
 */
public interface BackendCall {
    /**
     * Cancel the current operation
     */
    void cancel();
}
