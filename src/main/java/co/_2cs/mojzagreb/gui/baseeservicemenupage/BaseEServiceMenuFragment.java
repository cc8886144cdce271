/*
 * Android fragment base for an e-service category menu tab. It forwards navigation requests from
 * its presenter to fragment replacement, the Router or another app. It also tells the presenter
 * when the tab becomes visible, so deferred favorite changes can be redrawn then.
 */
package co._2cs.mojzagreb.gui.baseeservicemenupage;

import android.os.Bundle;

import co._2cs.mojzagreb.gui.Router;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabFragment;
import co._2cs.mojzagreb.gui.poieservicepage.POIFragment;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co._2cs.mojzagreb.utils.AndroidUtils;

import java.util.UUID;

public abstract class BaseEServiceMenuFragment<P extends BaseEServiceMenuPresenter> extends RootTabFragment<P> implements BaseEServiceMenuView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTabVisibilityChanged(boolean isVisible) {
        super.onTabVisibilityChanged(isVisible);
        // Only a change to visible reaches the presenter; hiding the tab does nothing extra.
        if (isVisible) {
            presenter.onTabViewVisible();
        }
    }

    @Override
    public void navigateToNativeEService(Class<?> classFragment) {
        // Hands the class itself, not an instance, to replaceFragment.
        replaceFragment(classFragment);
    }

    @Override
    public void navigateToWebviewEService(String url, String title) {
        replaceFragment(WebPageFragment.newInstance(title, url));
    }

    @Override
    public void navigateToOtherApp(String packageName) {
        Router.navigateToOtherApp(getContext(), packageName);
    }

    @Override
    public void navigateToPOIEService(UUID eServiceId, String pointIconUrl, String title) {
        replaceFragment(POIFragment.newInstance(getContext(), eServiceId, pointIconUrl, title));
    }

    @Override
    public String getLanguage() {
        // Reads the language from the device locale through the fragment's context.
        return AndroidUtils.getLocaleLanguage(getContext());
    }

    protected abstract int getContentView();

}
