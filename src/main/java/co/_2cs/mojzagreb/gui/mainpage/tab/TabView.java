package co._2cs.mojzagreb.gui.mainpage.tab;

/**
 * Contract between a tab container and the page it currently shows.
 */
public interface TabView  {

    TabContainerFragment getContainerFragment();

    boolean onBackPressedConsumed();

    void onTabVisibilityChanged(boolean isVisible);

}
