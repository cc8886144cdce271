/*
 * Base view for the app's screens that adds analytics and presenter cleanup on top of
 * BaseCallPresentingView. On creation it may log the screen through AnalyticsUtils. On start it
 * sends a Firebase event if no presenter is set. When its view is destroyed it detaches any
 * presenter it holds.
 */
package co._2cs.mojzagreb;

import android.os.Bundle;

import co._2cs.android.base.callpresentation.BaseCallPresentingView;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.utils.AnalyticsUtils;

public class MojZagrebBaseView<P extends Presenter> extends BaseCallPresentingView<P> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logging runs only when a saved-state bundle is present, so a first creation with a null
        // bundle logs nothing here.
        if (savedInstanceState != null && isEnabledAnalytics()) {
            logAnalytics();
        }
    }

    protected void logAnalytics() {
        AnalyticsUtils.log(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view started without a presenter, which onStart allows, has none to detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onStart() {
        // The check runs before super.onStart, so the event is sent even if the base start logic
        // then fails on the missing presenter.
        if(presenter == null){
            logNullPresenterEvent();
        }
        super.onStart();
    }

    /**
     * Logs an analytics event when this view is started without a presenter.
     */
    private void logNullPresenterEvent(){
        Bundle params = new Bundle();
        params.putString("screen_name", getClass().getSimpleName());
        MojZagrebApp.getFirebaseAnalytics().logEvent("screen_has_null_presenter", params);
    }

    /**
     * Subclasses return false to turn off the onCreate analytics call.
     */
    protected boolean isEnabledAnalytics() {
        return true;
    }
}
