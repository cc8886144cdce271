/*
 * Tests the taxi check activity, which is started through its launcher entry. The check helper
 * types a licence number and taps check. The scan helper taps scan, asserts that zxing's capture
 * activity was requested, and feeds back a result as the scanner would. The result helper waits
 * for a started activity, follows it and returns the texts of its result frame. Tests cover a
 * valid taxi, an expired permit, a badly formatted number, an unknown taxi, a backend failure with
 * no result page, and the instructions menu item.
 */
package co._2cs.mojzagreb.gui.taxipage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.taxipage.taxiservicepage.TaxiServiceActivity;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The taxi check, started from its launcher entry: a licence number or a scanned permit barcode is looked up on the stub; the result page tells valid, expired or unknown. */
@RunWith(RobolectricTestRunner.class)
public class TaxiCheckTest {
    private TaxiServiceActivity activity;

    @Before
    public void open() {
        StubBackend.start();
        // The launcher entry for TaxiServiceActivity must carry the label "Taxi check".
        assertEquals("Taxi check", Host.launcher("TaxiServiceActivity").loadLabel(RuntimeEnvironment.getApplication().getPackageManager()));
        // Host.launch starts the activity from that entry.
        activity = (TaxiServiceActivity) Host.launch("TaxiServiceActivity");
    }

    private void check(String number) {
        ((EditText) activity.findViewById(R.id.taxi_service_fragment_taxi_number)).setText(number);
        activity.findViewById(R.id.taxi_service_fragment_check_license_button).performClick();
    }

    /** The texts of the result page once it opens. */
    private List<String> result() {
        // peekNextStartedActivity leaves the intent in place, so the follow on the next line can
        // still use it.
        assertTrue(Host.settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return Host.texts(Host.follow(activity).findViewById(R.id.taxi_result_activity_frame));
    }

    /** Scans through zxing's scanner, which answers as the scanner app does. */
    private void scan(String contents) {
        activity.findViewById(R.id.taxi_service_fragment_scan_barcode_button).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Delivers RESULT_OK with zxing's scan keys: the scanned contents and the EAN_13 format
        // name.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK,
                new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13"));
    }

    @Test
    public void validTaxiByLicenceNumber() {
        check("1234");
        // The result page lists the validity, the car model, its type and the plate, in that
        // order.
        assertEquals(List.of("Valid taxi", "Škoda Superb", "Limuzina", "ZG 1234-TX"), result());
    }

    @Test
    public void scannedBarcodeOfAnExpiredPermit() {
        scan("9780201379624");
        // An expired permit shows the expired text and then the date as month/day/year.
        assertEquals(List.of(activity.getString(R.string.taxi_permit_expired), "6/30/2023"), result());
    }

    @Test
    public void licenceFormatAndUnknownTaxi() {
        check("12");
        // A two-digit entry is rewritten as "12.." and a wrong-format toast shows.
        assertEquals("12..", ((EditText) activity.findViewById(R.id.taxi_service_fragment_taxi_number)).getText().toString());
        assertEquals(activity.getString(R.string.taxi_number_is_wrong_format), ShadowToast.getTextOfLatestToast());
        check("9999");
        // A four-digit number that the stub does not know gives only the unknown-taxi text.
        assertEquals(List.of(activity.getString(R.string.taxi_unknown)), result());
    }

    @Test
    public void backendFailure() {
        // Scanning a URL in place of a permit number ends in the backend failure message.
        scan("https://example.com/permit");
        String failure = activity.getString(co.pelmelio.android.base.R.string.backend_failure_message);
        assertTrue(Host.settle(() -> failure.equals(ShadowToast.getTextOfLatestToast())));
        // Null means no result page was started after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void questionMarkOpensTheInstructions() {
        // clickMenuItem returns true when the activity handles the menu item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_instructions));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The instructions open as a VIEW intent for the stub's instructions page.
        assertEquals("http://localhost:18080/pages/instructions.html", browser.getDataString());
    }
}
