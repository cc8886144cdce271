package co._2cs.android.base.callpresentation;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class for a presenter that manages backend calls and their outcomes
 *
 * @param <V> the view type
 */
public abstract class BaseCallPresentingPresenter<V extends CallPresentingView> extends BasePresenter<V> {
    protected List<BackendCall> backendCalls = new ArrayList<>(10);

    protected BaseCallPresentingPresenter() {
    }

    @Override
    public void finish() {
        // Only calls added to backendCalls get cancelled when the presenter finishes.
        for (BackendCall call : backendCalls) {
            call.cancel();
        }
    }

    /**
     * Present a backend call failure into the view
     */
    public void presentBackendCallFailure() {
        if (view == null) return;
        // The progress dialog is hidden even while invisible, but the failure message is shown
        // only when the view is visible.
        view.hideProgressDialog();
        if (viewState == Presenter.ViewState.INVISIBLE) return;
        view.showBackendCallFailureMessage();
    }

}
