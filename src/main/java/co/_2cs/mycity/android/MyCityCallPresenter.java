/*
 * Presenter base class with one entry point for backend errors. It returns early if no view is
 * attached and hides the progress dialog. It shows nothing while the view is invisible; otherwise
 * it shows either the given message or a generic failure.
 */
package co._2cs.mycity.android;

import androidx.annotation.UiThread;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.utils.StringUtils;

public class MyCityCallPresenter<V extends CallPresentingView> extends BaseCallPresentingPresenter<V> {

    @UiThread
    public void presentBackendCallError(String message) {
        if(view == null) {
            return;
        }
        // The dialog is hidden before the visibility check, so it is cleared even when no message
        // is shown.
        view.hideProgressDialog();
        if (viewState == Presenter.ViewState.INVISIBLE) {
            return;
        }
        if(StringUtils.isNullOrEmpty(message)){
            view.showBackendCallFailureMessage();
        } else{
            view.showBackendErrorMessage(message);
        }
    }
}
