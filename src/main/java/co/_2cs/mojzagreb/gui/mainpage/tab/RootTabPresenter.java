/*
 * Presenter base for tab root pages; a settings click is passed straight to the view.
 */
package co._2cs.mojzagreb.gui.mainpage.tab;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;

public abstract class RootTabPresenter<V extends RootTabView> extends BaseCallPresentingPresenter<V> {

    public void onSettingsClick() {
        this.view.navigateToSettingsPage();
    }

}
