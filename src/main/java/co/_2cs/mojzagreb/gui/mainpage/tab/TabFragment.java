/*
 * Base for pages shown inside a TabContainerFragment; each page reaches its container as its
 * parent fragment and routes navigation through it. setupToolbar adds a back arrow that first asks
 * the page's onBackPressedConsumed and only otherwise pops one page. It can also inflate a menu
 * whose clicks go to onOptionsItemSelected. The replaceFragment helpers push new pages onto the
 * container's stack, while the back and visibility hooks default to doing nothing.
 */
package co._2cs.mojzagreb.gui.mainpage.tab;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.platform.BaseView;
import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.committeecontacteservices.CommitteeContactEServiceFragment;
import co.pelmelio.mojzagreb.R;

import java.util.List;

public class TabFragment<P extends BasePresenter> extends MojZagrebBaseView<P> implements TabView {
    protected View contentView;

    protected void setupToolbar(Toolbar toolbar) {
        setupToolbar(toolbar, 0);
    }

    protected void setupToolbar(Toolbar toolbar, int menu) {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The container is looked up at click time, so by then the page must be attached
                // under a TabContainerFragment.
                TabContainerFragment container = getContainerFragment();
                if (!onBackPressedConsumed()) {
                    container.back();
                }
            }
        });

        // A menu id of 0 means no menu; only the back arrow is set up.
        if (menu == 0) {
            return;
        }

        toolbar.inflateMenu(menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return TabFragment.this.onOptionsItemSelected(item);
            }
        });
    }

    public TabContainerFragment getContainerFragment() {
        // Requires the parent to be a TabContainerFragment; any other parent fails the cast.
        return (TabContainerFragment) getParentFragment();
    }

    /**
     * Returning false lets the container pop this page; pages override it to handle back
     * themselves.
     */
    public boolean onBackPressedConsumed() {
        return false;
    }

    protected void replaceFragment(BaseView fragment) {
        getContainerFragment().replaceFragment(fragment);
    }

    protected void replaceFragment(Class<?> className) {
        // Only this class is handled; for any other class nothing is pushed.
        if (className.equals(CommitteeContactEServiceFragment.class)) {
            getContainerFragment().replaceFragment(CommitteeContactEServiceFragment.newInstance(Injection.provideMojZagrebInternalStorage(getContext().getApplicationContext()), false));
        }
    }

    protected void replaceFragment(MojZagrebBaseView fragment, List<View> views) {
        getContainerFragment().replaceFragment(fragment, views);
    }

    protected MojZagrebSharedPreferences getMojZagrebSharedPreferences() {
        return Injection.provideMojZagrebSharedPreferences(getContext());
    }

    public void onTabVisibilityChanged(boolean isVisible) {
    }

}
