package co._2cs.mycity.android;

import co._2cs.android.base.mvp.platform.MVPActivity;

/**
 * Base of the MyCity screens with several presenters. The toolbar's Up arrow goes back.
 */
public abstract class MyCityMVPActivity extends MVPActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
