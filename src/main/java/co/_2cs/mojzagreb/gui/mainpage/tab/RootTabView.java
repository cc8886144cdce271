/*
 * View contract for tab root pages, adding settings navigation.
 */
package co._2cs.mojzagreb.gui.mainpage.tab;

import co._2cs.android.base.callpresentation.CallPresentingView;

public interface RootTabView extends CallPresentingView {

    void navigateToSettingsPage();

}
