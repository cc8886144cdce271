/*
 * Shows the NIAS login page in its view and brings the view back to that page after a logout. A
 * LoggedOutEvent, which may be posted while the tab is in the background, only sets a flag. The
 * next return to the foreground then reloads the login URL and clears the flag.
 */
package co._2cs.mojzagreb.gui.niasloginpage;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabPresenter;
import co._2cs.mojzagreb.model.LoggedOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NiasLoginPresenter extends RootTabPresenter<NiasLoginView> {

    String niasLoginUrl;
    // store if user has logged out of the nias to reset the browser to the login screen
    boolean isLoggedOut;

    public NiasLoginPresenter(String niasLoginUrl) {
        super();
        this.niasLoginUrl = niasLoginUrl;
    }

    @Override
    public void attachView(NiasLoginView view) {
        super.attachView(view);
        view.setNiasLoginUrl(niasLoginUrl);
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState newViewState) {
        super.onViewStateChanged(newViewState);
        if (newViewState == Presenter.ViewState.BACKGROUND) {
            // While unregistered, a logout is not lost: it stays on the bus as a sticky event
            // until the next registration below.
            EventBus.getDefault().unregister(this);
        } else if (newViewState == Presenter.ViewState.FOREGROUND) {
            // EventBus hands a pending sticky event to the subscriber during register(), on this
            // thread in the default mode, so isLoggedOut is already set before the check below.
            EventBus.getDefault().register(this);
            if (isLoggedOut) {
                view.setNiasLoginUrl(niasLoginUrl);
                isLoggedOut = false;
            }
        }
    }

    @Subscribe(sticky = true)
    public void onLoggedOutEvent(LoggedOutEvent event) {
        // Removing the sticky event keeps later registrations from receiving it again, so one
        // logout resets the page only once.
        EventBus.getDefault().removeStickyEvent(event);
        isLoggedOut = true;
    }

    @Override
    public void finish() {

    }
}
