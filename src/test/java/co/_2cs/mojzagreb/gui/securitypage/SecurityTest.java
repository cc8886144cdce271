/*
 * Opens the English main page and switches to tab 2, the security tab. It waits until the service
 * list shows exactly two names, in order. It then checks that the 112 button starts a dial intent
 * rather than placing the call. Finally it checks that picking a service loads that service's page
 * from the local stub.
 */
package co._2cs.mojzagreb.gui.securitypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.webpage.WebPageFragment;
import co.pelmelio.mojzagreb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The security tab lists its category's services once the configs arrive, dials 112 and opens a service. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    @Test
    public void listsItsServicesDials112AndOpensAService() {
        FragmentActivity activity = Tabs.open("en");
        Tabs.select(activity, 2);
        SecurityFragment security = Tabs.page(activity, SecurityFragment.class);
        ListView services = security.getView().findViewById(R.id.service_fragment_list);
        // List equality means both the order and the count of services must match.
        assertTrue(Host.texts(services).toString(), Host.settle(() -> Host.texts(services).equals(Arrays.asList("Civil protection", "Defibrillators"))));

        security.getView().findViewById(R.id.call112).performClick();
        // getNextStartedActivity removes the recorded intent as it returns it.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is the tel: URI with the number 112.
        assertEquals("tel:112", dial.getData().toString());

        Tabs.pick(services, "Civil protection");
        WebView page = Tabs.page(activity, WebPageFragment.class).getView().findViewById(R.id.web_page_view);
        // The service's page is served by the stub on port 18080.
        assertEquals("http://localhost:18080/pages/civil-protection.html", shadowOf(page).getLastLoadedUrl());
    }
}
