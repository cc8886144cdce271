/*
 * Everything the create-report presenter asks of its screen: filling the type list and footer,
 * showing address and progress states, moving the map, compressing the image and navigating away.
 * getFile opens the chosen image, and a FileNotFoundException from it makes the presenter abort
 * the send.
 */
package co._2cs.mycity.android.createreportpage;

import android.location.Location;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mycity.android.model.ReportType;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

public interface CreateReportView extends CallPresentingView {

    void setReportTypes(List<ReportType> reportTypes);

    void setFooterButtonDisplayText(boolean logged);

    void setImageUri(String imageUri);

    void navigateToLoginPage();

    void showLocationProgress();

    void hideLocationProgress();

    void showAddress(String address);

    void showReportProgressingDialog();

    void compressReportImage(String uri);

    void showReportImageProgressingDialog();

    void navigateToViewReportPage(UUID id);

    void showAddressNotFound();

    void moveMapTo(Location location);

    InputStream getFile(String imageUri) throws FileNotFoundException;

    void showPostReportSuccessful();
}
