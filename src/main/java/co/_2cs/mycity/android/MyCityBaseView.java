/*
 * View base class that routes a backend error with a null or empty message to the generic
 * call-failure message, and exposes its presenter.
 */
package co._2cs.mycity.android;

import androidx.annotation.CallSuper;

import co._2cs.android.base.callpresentation.BaseCallPresentingView;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.utils.StringUtils;

public class MyCityBaseView<P extends Presenter> extends BaseCallPresentingView<P> {
    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showBackendErrorMessage(String message) {
        // A null or empty message is never passed up; the user sees the generic failure text
        // instead.
        if(!StringUtils.isNullOrEmpty(message)){
            super.showBackendErrorMessage(message);
        }
        else{
            super.showBackendCallFailureMessage();
        }
    }

    public P getPresenter() {
        return presenter;
    }

}
