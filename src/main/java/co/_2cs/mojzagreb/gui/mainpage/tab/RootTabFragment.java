/*
 * Root page of a tab. The settings action is passed to the enclosing tab container, and analytics
 * are logged each time the tab becomes visible.
 */
package co._2cs.mojzagreb.gui.mainpage.tab;

import co._2cs.android.base.mvp.BasePresenter;

public class RootTabFragment<P extends BasePresenter> extends TabFragment<P>
    implements RootTabView {

    public void navigateToSettingsPage(){
        getContainerFragment().navigateToSettingsPage();
    }

    public void onTabVisibilityChanged(boolean isVisible) {
        super.onTabVisibilityChanged(isVisible);
        if (isVisible) {
            logAnalytics();
        }
    }

    @Override
    protected boolean isEnabledAnalytics() {
        return false;
    }
}
