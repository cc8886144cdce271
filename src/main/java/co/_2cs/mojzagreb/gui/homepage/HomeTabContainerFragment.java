/*
 * Forwards security and favorite category navigation to the MainPageFragment that hosts this tab
 * container.
 */
package co._2cs.mojzagreb.gui.homepage;

import co._2cs.mojzagreb.gui.mainpage.MainPageFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;

public class HomeTabContainerFragment extends TabContainerFragment {

    public void navigateToSecurityCategory() {
        getMainPageFragment().navigateToSecurityCategory();
    }

    public void navigateToFavoriteCategory() {
        getMainPageFragment().navigateToFavoriteCategory();
    }

    /**
     * Casts the parent fragment, so this container must be placed inside a MainPageFragment or the
     * cast fails.
     */
    protected MainPageFragment getMainPageFragment() {
        return (MainPageFragment) getParentFragment();
    }
}
