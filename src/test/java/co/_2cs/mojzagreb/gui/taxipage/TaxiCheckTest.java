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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Z23: a four-digit licence number or a scanned barcode is looked up; the result page tells valid, expired or unknown. */
@RunWith(RobolectricTestRunner.class)
public class TaxiCheckTest {
    private TaxiServiceActivity activity;

    @Before
    public void open() {
        StubBackend.start();
        activity = Robolectric.buildActivity(TaxiServiceActivity.class).setup().get();
    }

    private Activity check(String number) {
        EditText field = activity.findViewById(R.id.taxi_service_fragment_taxi_number);
        field.setText(number);
        activity.findViewById(R.id.taxi_service_fragment_check_license_button).performClick();
        Host.settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Host.follow(activity);
    }

    @Test
    public void validTaxiByNumber() {
        Activity result = check("1234");
        System.out.println(Host.texts(result.getWindow().getDecorView()));
    }
}
