/*
 * Drives the terms-of-use screen under Robolectric against the stub backend. The test clicks
 * accept, requires the screen to be finishing, then follows the activity it started and checks
 * that it is the main page with its tab layout shown.
 */
package co._2cs.mojzagreb.gui.termofuse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Accepting the terms opens the main page and closes the terms. */
@RunWith(RobolectricTestRunner.class)
public class TermOfUseTest {
    @Test
    public void acceptingOpensMainPage() {
        StubBackend.start();
        TermOfUseActivity terms = Robolectric.buildActivity(TermOfUseActivity.class).setup().get();
        terms.findViewById(R.id.term_of_use_accept).performClick();
        assertTrue(terms.isFinishing());
        // Host.follow returns an activity whose views can be queried, so the check runs on a live
        // main page rather than on the started intent alone.
        Activity next = Host.follow(terms);
        assertTrue(next instanceof MainPageActivity);
        assertTrue(next.findViewById(R.id.main_page_tab_layout).isShown());
    }
}
