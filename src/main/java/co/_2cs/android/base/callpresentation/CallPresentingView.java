package co._2cs.android.base.callpresentation;

/**
 * A view that knows how to present backend calls
 */
public interface CallPresentingView {
    /**
     * Show a message of backend retry
     * @param delayMillis the retry delay time in milliseconds
     */
    void showBackendCallRetryMessage(int delayMillis);

    /**
     * Show a message of backend call failure
     */
    void showBackendCallFailureMessage();

    /**
     * Show a message of backend call error
     * @param message the actual error message
     */
    void showBackendErrorMessage(String message);

    /**
     * Show a progress dialog
     * @param cancelable if the dialog should be cancellable
     * @param message optional message body for the dialog
     */
    void showProgressDialog(boolean cancelable, String message);

    /**
     * Hide the progressDialog
     */
    void hideProgressDialog();

}
