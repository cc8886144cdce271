/*
 * Hosts the menu screen by filling in the hooks of MyCitySimpleMVPActivity. It sets the
 * menu_activity layout, builds a MenuPresenter backed by the app's shared preferences, and
 * supplies a MenuFragment as the view to place in the menu_activity_frame container.
 */
package co._2cs.mycity.android.menupage;

import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co.pelmelio.base.mycity.android.R;

public class MenuActivity extends MyCitySimpleMVPActivity<MenuPresenter, MenuFragment> {

    @Override
    protected void setContentView() {
        setContentView(R.layout.menu_activity);
    }

    @Override
    protected MenuPresenter createPresenter() {
        // Passes the application context rather than this activity, so the preferences object is
        // not tied to this activity's lifetime.
        return new MenuPresenter(
                Injection.provideMyCitySharedPreferences(getApplicationContext())
        );
    }

    @Override
    protected int getViewId() {
        // Container id inside menu_activity; the layout set in setContentView must contain it.
        return R.id.menu_activity_frame;
    }

    @Override
    protected MenuFragment createView() {
        return new MenuFragment();
    }
}
