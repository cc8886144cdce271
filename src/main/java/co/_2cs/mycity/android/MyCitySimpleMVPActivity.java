package co._2cs.mycity.android;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.platform.BaseView;
import co._2cs.android.base.mvp.platform.SimpleMVPActivity;

/**
 * Base of the MyCity screens with one presenter and one view. The toolbar's Up arrow goes back.
 */
public abstract class MyCitySimpleMVPActivity<P extends BasePresenter, V extends BaseView>
        extends SimpleMVPActivity<P, V> {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
