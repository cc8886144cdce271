/*
 * Hosts the photo source screen by giving the generic MVP activity base its layout, a presenter
 * whose logger is tagged "ObtainPhotoPresenter", the frame id R.id.photo_source_frame and a new
 * ObtainPhotoFragment as the view.
 */
package co._2cs.mycity.android.obtainphotopage;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co.pelmelio.base.mycity.android.R;

/**
 * View to hold the photo source fragment.
 *
 **/
public class ObtainPhotoActivity extends MyCitySimpleMVPActivity<ObtainPhotoPresenter, ObtainPhotoFragment> {

    @Override
    protected void setContentView() {
        setContentView(R.layout.obtain_photo_activity);
    }

    @Override
    protected ObtainPhotoPresenter createPresenter() {
        return new ObtainPhotoPresenter(new AndroidLogger("ObtainPhotoPresenter"));
    }

    @Override
    protected int getViewId() {
        return R.id.photo_source_frame;
    }

    @Override
    protected ObtainPhotoFragment createView() {
        return new ObtainPhotoFragment();
    }
}
