/*
 * Checks a typed taxi number, or takes a scanned barcode, and looks the taxi up through the data
 * source with up to six retries. It tells the view to show progress and then to open the result
 * page. While a request runs, its BackendCall is held in a field and in the inherited backendCalls
 * collection, and the success, error and failure callbacks each remove it. Errors and failures are
 * logged and shown through the inherited presentBackendCallFailure.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiservicepage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.model.Taxi;

public class TaxiServicePresenter extends BaseCallPresentingPresenter<TaxiServiceView> {

    /**
     * Exact length a taxi number must have. The fragment's watcher also uses it to pad and trim
     * the input field.
     */
    static final int TAXI_NUMBER_MAXIMUM_LENGTH = 4;
    static final int GET_TAXI_LICENSE_MAX_RETRIES = 6;

    MojZagrebDataSource mojZagrebDataSource;
    Presenter.Logger log;

    BackendCall getTaxiByBarcodeBackendCall;
    BackendCall getTaxiByNumberBackendCall;

    public TaxiServicePresenter(MojZagrebDataSource mojZagrebDataSource, Presenter.Logger log) {
        this.mojZagrebDataSource = mojZagrebDataSource;
        this.log = log;
    }

    /**
     * Bad input is rejected before any dialog is shown or request is sent, so no call is
     * registered in that case.
     */
    public void onCheckLicenseClicked(final String taxiNumber) {
        if(!checkValidTaxiNumberFormat(taxiNumber)) {
            view.showInvalidTaxiNumberFormatWarning();
            return;
        }

        view.showTaxiProgressingDialog();

        getTaxiByNumberBackendCall = mojZagrebDataSource.getTaxiByTaxiNumber(taxiNumber, new RetryingBackendCallback<Taxi>() {

            @Override
            public void onSuccess(Taxi result) {
                // The call is removed first so it is unregistered even if the view has gone away.
                backendCalls.remove(getTaxiByNumberBackendCall);

                // A null view means the view was detached while the request ran, so nothing is
                // shown.
                if(view == null) {
                    return;
                }

                view.hideProgressDialog();
                // The dialog is still hidden while the view is invisible, but the result page is
                // not opened.
                if(viewState == Presenter.ViewState.INVISIBLE) return;
                view.navigateToTaxiNumberResultPage(result);
            }

            @Override
            public void onError(int code, String message) {
                log.e("getTaxiByTaxiNumber error: Code = " + code +  ", Message = " + message );
                backendCalls.remove(getTaxiByNumberBackendCall);
                presentBackendCallFailure();
            }

            @Override
            public void onRetry(Throwable cause, int retryNumber, int delayMillis) {
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("getTaxiByTaxiNumber failed", t );
                backendCalls.remove(getTaxiByNumberBackendCall);
                presentBackendCallFailure();
            }
        }, GET_TAXI_LICENSE_MAX_RETRIES);

        // Tracked in backendCalls until one of the callbacks above removes it.
        backendCalls.add(getTaxiByNumberBackendCall);
    }

    private boolean checkValidTaxiNumberFormat(String taxiNumber) {
        // "1234" passes, "12.." fails the digit pattern, and "12345" fails the length check.
        if(taxiNumber.length() != TAXI_NUMBER_MAXIMUM_LENGTH) return false;
        if(!taxiNumber.matches("[0-9]+")) return false;
        return true;
    }

    public void onScanBarcodeClicked() {
        view.navigateToScanBarcodePage();
    }

    /**
     * Unlike a typed number, the scanned value is sent without any format check.
     */
    public void onScanBarcodeResult(final String barcodeNumber) {
        view.showTaxiProgressingDialog();
        getTaxiByBarcodeBackendCall = mojZagrebDataSource.getTaxiByTaxiBarcode(barcodeNumber, new RetryingBackendCallback<Taxi>() {

            @Override
            public void onSuccess(Taxi result) {
                backendCalls.remove(getTaxiByBarcodeBackendCall);

                if(view == null) {
                    return;
                }

                view.hideProgressDialog();
                if(viewState == Presenter.ViewState.INVISIBLE) return;
                view.navigateToTaxiNumberResultPage(result);
            }

            @Override
            public void onError(int code, String message) {
                log.e("getTaxiByTaxiBarcode error: Code = " + code +  ", Message = " + message );
                backendCalls.remove(getTaxiByBarcodeBackendCall);
                presentBackendCallFailure();
            }

            @Override
            public void onRetry(Throwable cause, int retryNumber, int delayMillis) {
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("getTaxiByTaxiBarcode failed", t );
                backendCalls.remove(getTaxiByBarcodeBackendCall);
                presentBackendCallFailure();
            }
        }, GET_TAXI_LICENSE_MAX_RETRIES);

        backendCalls.add(getTaxiByBarcodeBackendCall);
    }

}
