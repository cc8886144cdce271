/*
 * Drives the create-report screen: it tracks the device location or one the user picks on the map,
 * looks up an address for it, validates the form, and sends a report followed by its image.
 * Sending takes two backend steps: dataSource.report returns the new report's ID, the view then
 * compresses the image named by imageUri, and onCompressImageSuccess uploads those bytes under
 * that ID. Running calls are kept in the inherited backendCalls list, and each callback removes
 * its call again. State such as currentLocation, the looked-up address, createdReportId and
 * isImageToSend lives in fields, so it outlasts a detached view.
 */
package co._2cs.mycity.android.createreportpage;

import android.location.Location;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.MyCityCallPresenter;
import co._2cs.mycity.android.data.MapsDataSource;
import co._2cs.mycity.android.data.MyCityDataSource;
import co._2cs.mycity.android.data.MyCityLocalDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.data.UserStateDataSource;
import co._2cs.mycity.android.model.Report;
import co._2cs.mycity.android.model.ReportPutResult;
import co._2cs.mycity.android.model.ReportType;
import co._2cs.mycity.android.model.WrappedAddress;
import co._2cs.mycity.android.utils.StringUtils;

import com.google.android.gms.location.LocationListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

/**
 * Play services location updates arrive through LocationListener and reach onLocationChanged until
 * the user picks a spot.
 */
public class CreateReportPresenter extends MyCityCallPresenter<CreateReportView> implements LocationListener {

    MyCityDataSource dataSource;
    MyCitySharedPreferences myCitySharedPreferences;
    MyCityLocalDataSource myCityLocalDataSource;
    UserStateDataSource userStateDataSource;
    MapsDataSource mapsDataSource;
    Presenter.Logger log;

    /**
     * Handle of the running report upload; whichever callback ends the call removes it from
     * backendCalls.
     */
    BackendCall reportBackendCall;
    String imageUri;
    /**
     * Location the report is built from, set by a GPS update or by the user's map pick; it stays
     * null until one arrives, and validateReport rejects that case.
     */
    Location currentLocation;
    /**
     * Handle of the latest address lookup; getAddress cancels it before starting another one.
     */
    BackendCall getAddressBackendCall;
    BackendCall sendImageBackendCall;
    /**
     * ID the backend gives the new report; null until the report call succeeds, then used both to
     * upload the image and to open the report page.
     */
    UUID createdReportId;
    /**
     * Address name and street from the first geocoding match; reset to null at each lookup and
     * sent with the report even if still null.
     */
    String reportAddress;
    String reportStreetName;
    /**
     * Once true, GPS updates are ignored so they cannot replace the user's chosen location; no
     * shown code sets it back to false.
     */
    boolean isLocationSelected;
    /**
     * Set when the report was created while no view was attached, so its image is still to be
     * compressed and sent.
     */
    boolean isImageToSend;

    public CreateReportPresenter(MyCityDataSource dataSource, MyCitySharedPreferences myCitySharedPreferences,
                                 MyCityLocalDataSource myCityLocalDataSource, UserStateDataSource userStateDataSource, MapsDataSource mapsDataSource, Presenter.Logger log) {
        this.dataSource = dataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
        this.myCityLocalDataSource = myCityLocalDataSource;
        this.userStateDataSource = userStateDataSource;
        this.mapsDataSource = mapsDataSource;
        this.log = log;
    }

    @Override
    public void attachView(CreateReportView view) {
        super.attachView(view);
        // Pushes state kept across detaches into the new view; if setImageUri has not run yet,
        // null is passed.
        view.setImageUri(imageUri);
        setReportTypesToView();
        if (isImageToSend) {
            // Cleared first so that a later reattach does not compress and upload the image a
            // second time.
            isImageToSend = false;
            view.showReportImageProgressingDialog();
            view.compressReportImage(imageUri);
        }
    }

    @Override
    public void onViewStateChanged(ViewState viewState) {
        super.onViewStateChanged(viewState);
        // Refreshes the footer each time the screen comes to the foreground, so it follows any
        // change in the login flag stored for the current city.
        if (viewState == ViewState.FOREGROUND) {
            view.setFooterButtonDisplayText(userStateDataSource.getLogged(myCitySharedPreferences.getCity()));
        }
    }

    private void setReportTypesToView() {
        List<ReportType> reportTypes = myCityLocalDataSource.getReportTypes();
        view.setReportTypes(reportTypes);
    }

    @Override
    public void onLocationChanged(Location location) {
        // After a manual pick, GPS updates are dropped entirely, so neither the location nor the
        // map follows the device.
        if (isLocationSelected)
            return;

        currentLocation = location;
        // getAddress reads currentLocation, so the new location must be assigned first.
        getAddress();
        view.moveMapTo(currentLocation);
    }

    /**
     * Starts a reverse-geocoding lookup for currentLocation, which must be non-null, and needs an
     * attached view for the progress indicator.
     */
    private void getAddress() {
        // cancel a still running lookup so a stale result cannot overwrite the newer address
        if (backendCalls.contains(getAddressBackendCall)) {
            getAddressBackendCall.cancel();
            backendCalls.remove(getAddressBackendCall);
        }
        view.showLocationProgress();
        // The address found for an earlier place does not hold for this one.
        reportAddress = null;
        reportStreetName = null;
        getAddressBackendCall = mapsDataSource.getAddress(currentLocation.getLatitude(), currentLocation.getLongitude(), new BackendCallback<WrappedAddress>() {
            @Override
            public void onSuccess(WrappedAddress value) {
                // Removed before the view check so a finished call never stays in backendCalls,
                // even while the screen is detached.
                backendCalls.remove(getAddressBackendCall);
                // With no view the result is dropped, so reportAddress and reportStreetName stay
                // null for this place.
                if (view == null) {
                    return;
                }
                view.hideLocationProgress();
                List<WrappedAddress.Address> addresses = value.getAddresses();
                // A null list and an empty one both count as no match.
                if (addresses == null || addresses.size() == 0) {
                    view.showAddressNotFound();
                } else {
                    // Only the first match is used. When nothing matches, reportAddress and
                    // reportStreetName stay null.
                    WrappedAddress.Address address = addresses.get(0);
                    reportAddress = address.getName();
                    reportStreetName = address.getStreetName();
                    view.showAddress(reportAddress);
                }
            }

            @Override
            public void onError(int code, String message) {
                backendCalls.remove(getAddressBackendCall);
                hideProgressAndShowAddressNotFound();
            }

            @Override
            public void onFailure(Throwable cause) {
                backendCalls.remove(getAddressBackendCall);
                hideProgressAndShowAddressNotFound();
            }
        });
        backendCalls.add(getAddressBackendCall);
    }

    /**
     * Shared by the lookup's error and failure paths; it does nothing when no view is attached.
     */
    private void hideProgressAndShowAddressNotFound() {
        if (view == null) {
            return;
        }
        view.hideLocationProgress();
        view.showAddressNotFound();
    }

    /**
     * attachView, sendReportToBackend and the compression step all read this field, so it should
     * be set before the view attaches.
     */
    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Validates the form, then either builds and sends a report or, when the user is not logged in
     * for the stored city, opens the login page without sending.
     */
    public void onReportClicked(ReportType selectedReportType, String title, String description, String inputAddress, boolean showMyName) {

        // An invalid form returns here without telling the view anything.
        if (!validateReport(selectedReportType, title, description, inputAddress))
            return;

        if (userStateDataSource.getLogged(myCitySharedPreferences.getCity())) {

            Report report = new Report();
            // currentLocation is non-null here because validateReport checked it.
            report.setLatitude(currentLocation.getLatitude());
            report.setLongitude(currentLocation.getLongitude());
            report.setReportTypeCode(selectedReportType.getReportTypeCode());
            report.setTitle(title);
            report.setDescription(description);
            // inputAddress is the text the user typed, while the address and street name below
            // come from the geocoding lookup.
            report.setInputAddress(inputAddress);
            // The flag is inverted: showMyName true sends anonymous false.
            report.setAnonymous(!showMyName);
            report.setAddress(reportAddress);
            report.setStreetName(reportStreetName);

            sendReportToBackend(report);

        } else {
            view.navigateToLoginPage();
        }
    }

    /**
     * Rejects a null type, a null or empty title, address or description, and a missing location.
     * This guarantees currentLocation is non-null when the report is built.
     */
    private boolean validateReport(ReportType type, String title, String description, String address) {
        if (type == null) {
            return false;
        }

        if (StringUtils.isNullOrEmpty(title)) {
            return false;
        }

        if (StringUtils.isNullOrEmpty(address)) {
            return false;
        }

        if (StringUtils.isNullOrEmpty(description)) {
            return false;
        }

        if (currentLocation == null) {
            return false;
        }

        return true;
    }

    private void sendReportToBackend(Report report) {

        // Only checks that the image can be opened; the stream is closed unread. A missing file is
        // logged and nothing is sent.
        try (InputStream image = view.getFile(imageUri)) {
            // nothing to read
        } catch (FileNotFoundException e) {
            // FileNotFoundException extends IOException, so its catch has to come before the
            // general one.
            log.e("sendReportToBackend: FileNotFoundException", e);
            return;
        } catch (IOException e) {
            // A failure to close is only logged; the report is still sent.
            log.e("sendReportToBackend: close", e);
        }

        // The dialog is shown only after the image check passes, so an aborted send leaves no
        // dialog open.
        view.showReportProgressingDialog();

        reportBackendCall = dataSource.report(report, new BackendCallback<ReportPutResult>() {
            @Override
            public void onSuccess(ReportPutResult value) {
                backendCalls.remove(reportBackendCall);
                // The ID is stored before the view check so it survives a detach and is ready for
                // the later image upload.
                createdReportId = value.getID();
                // A detached view compresses the image when it attaches again.
                if (view == null) {
                    isImageToSend = true;
                    return;
                }
                view.hideProgressDialog();
                view.showReportImageProgressingDialog();
                view.compressReportImage(imageUri);
            }

            @Override
            public void onError(int code, String message) {
                log.e("report error: Code = " + code + ", Message = " + message);
                backendCalls.remove(reportBackendCall);
                if (view == null) {
                    return;
                }
                view.hideProgressDialog();
                // The dialog is hidden even while the screen is invisible, but no navigation or
                // message is shown then.
                if (viewState == ViewState.INVISIBLE) {
                    return;
                }
                // For example, code 401 sends the user to log in, while 500 shows the backend's
                // message.
                if (code == MyCityDataSource.HTTP_SC_UNAUTHORIZED) {
                    view.navigateToLoginPage();
                } else {
                    view.showBackendErrorMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable cause) {
                log.e("report failed", cause);
                backendCalls.remove(reportBackendCall);
                presentBackendCallFailure();
            }
        });
        backendCalls.add(reportBackendCall);
    }

    /**
     * Second sending step: uploads the compressed bytes under createdReportId, which the report
     * call set. A null array ends the flow with only the dialog hidden, and that path expects an
     * attached view.
     */
    public void onCompressImageSuccess(byte[] bytes) {
        if (bytes == null) {
            view.hideProgressDialog();
            return;
        }

        sendImageBackendCall = dataSource.reportImage(createdReportId,
                bytes,
                new BackendCallback<Void>() {
                    @Override
                    public void onSuccess(Void value) {
                        backendCalls.remove(sendImageBackendCall);
                        if (view == null) {
                            return;
                        }
                        view.hideProgressDialog();
                        // While invisible, the dialog still closes but the success message is
                        // skipped.
                        if (viewState == ViewState.INVISIBLE) {
                            return;
                        }
                        view.showPostReportSuccessful();
                    }

                    @Override
                    public void onError(int code, String description) {
                        log.e("reportImage error: Code = " + code + ", Message = " + description);
                        backendCalls.remove(sendImageBackendCall);
                        presentBackendCallError(description);
                    }

                    @Override
                    public void onFailure(Throwable cause) {
                        log.e("reportImage failed", cause);
                        backendCalls.remove(sendImageBackendCall);
                        presentBackendCallFailure();
                    }
                });
        backendCalls.add(sendImageBackendCall);
    }

    /**
     * Relies on createdReportId from a successful report call; before that it passes null.
     */
    public void onPostReportSuccessClick() {
        view.navigateToViewReportPage(createdReportId);
    }

    /**
     * Marks the location as chosen before the lookup so later GPS updates leave it alone; unlike
     * onLocationChanged, it does not move the map.
     */
    public void onUserSelectLocation(Location location) {
        selectLocation(location);
        getAddress();
    }

    private void selectLocation(Location location) {
        isLocationSelected = true;
        currentLocation = location;
    }
}
