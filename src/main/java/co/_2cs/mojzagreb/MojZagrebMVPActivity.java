package co._2cs.mojzagreb;

import android.content.Context;

import co._2cs.android.base.mvp.platform.MVPActivity;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;

/**
 * Base of the city app's screens with several presenters. They show the saved language, and the
 * toolbar's Up arrow goes back.
 */
public abstract class MojZagrebMVPActivity extends MVPActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
