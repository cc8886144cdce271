/*
 * Operations the taxi lookup presenter calls on its screen, on top of the inherited
 * call-presenting methods.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiservicepage;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mojzagreb.model.Taxi;

public interface TaxiServiceView extends CallPresentingView {

    void navigateToTaxiNumberResultPage(Taxi taxi);
    void navigateToScanBarcodePage();
    void showInvalidTaxiNumberFormatWarning();
    void showTaxiProgressingDialog();
}
