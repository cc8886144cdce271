/*
 * Routes the photo source taps to the view's navigation methods. It holds the chosen image URI
 * until the view reports the foreground state, then opens the report screen with it once.
 */
package co._2cs.mycity.android.obtainphotopage;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.utils.StringUtils;

/**
 * Presenter to manage the photo source UI's actions and other controls.
 *
 **/
public class ObtainPhotoPresenter extends BasePresenter<ObtainPhotoView> {

    Presenter.Logger log;

    String imageUri;

    public ObtainPhotoPresenter(Presenter.Logger log) {
        this.log = log;
    }

    @Override
    public void attachView(ObtainPhotoView view) {
        super.attachView(view);
    }

    @Override
    public void finish() {

    }

    public void onCameraSourceClicked() {
        view.navigateToCameraActivity();
    }

    public void onGallerySourceClicked() {
        view.navigateToGalleryActivity();
    }

    /**
     * Only stores the URI; navigation happens in onViewStateChanged once the view is in the
     * foreground.
     */
    public void obtainPhotoSource(String image) {
        this.imageUri = image;
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState state) {
        super.onViewStateChanged(state);

        if(state == Presenter.ViewState.FOREGROUND) {
            // A null or empty URI means no image is pending, so nothing opens.
            if(StringUtils.isNullOrEmpty(imageUri))
                return;
            view.navigateToReportActivity(imageUri);
            // Clearing the URI makes each chosen image open the report screen once; a later return
            // to the foreground with nothing new chosen does nothing.
            imageUri = null;
        }
    }
}
