/*
 * Shows backend call feedback for a view as toasts and one reusable indeterminate progress dialog,
 * which the presenter drives through the CallPresentingView methods. The dialog is created on
 * first use and dismissed again on destroy.
 */
package co._2cs.android.base.callpresentation;

import android.app.ProgressDialog;
import android.widget.Toast;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.android.base.mvp.platform.BaseView;
import co.pelmelio.android.base.R;

/**
 * A base class for a view that knows how to present backend calls
 * @param <P> the presenter type
 */
public abstract class BaseCallPresentingView<P extends Presenter> extends BaseView<P> implements CallPresentingView {
    /**
     * Retry toasts appear only for delays above this, shown in whole seconds: 16500 ms reads as
     * 16, while 15000 ms shows nothing.
     */
    static final int MINIMUM_DELAY_RETRY_MESSAGE = 15_000;

    protected ProgressDialog progressDialog;

    @Override
    public void onDestroy() {
        // Dismissed before the base teardown so a showing dialog does not outlive the view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Show a message of backend retry
     * @param delayMillis the retry delay time in milliseconds
     */
    @Override
    public void showBackendCallRetryMessage(int delayMillis) {
        if (delayMillis > MINIMUM_DELAY_RETRY_MESSAGE) {
            Toast.makeText(getContext(),
                            String.format(getContext().getString(R.string.backend_retry_message), delayMillis / 1000),
                            Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBackendCallFailureMessage() {
        Toast.makeText(getContext(), getContext().getString(R.string.backend_failure_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showBackendErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(boolean cancelable, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        // Every setting is reapplied on each call because the dialog is reused, so an earlier
        // message or cancelable flag never carries over.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog exists yet or it is already hidden, so callers need no
        // check.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
