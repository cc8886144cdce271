/*
 * Operations the photo source presenter calls on its UI: starting the camera, gallery or report
 * screens, reading an image's EXIF coordinates and showing warnings.
 */
package co._2cs.mycity.android.obtainphotopage;

import java.io.IOException;

/**
 * Interface for UI for choosing the photo source.
 *
 **/
public interface ObtainPhotoView {
    void navigateToCameraActivity();

    void navigateToGalleryActivity();

    void navigateToReportActivity(String imagePath);

    double[] getLatLongFromImageSource(String imagePathString) throws IOException;

    void showExceptionReadingImageWarning();

    void showNonLocationInImageWarning();
}
