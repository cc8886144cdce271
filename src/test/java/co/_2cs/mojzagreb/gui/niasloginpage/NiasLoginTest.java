/*
 * Selects the NIAS tab of the main page and checks that its WebView loaded the stub's log-in page.
 */
package co._2cs.mojzagreb.gui.niasloginpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.reportmenupage.ReportTabs;
import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The NIAS tab's WebView loads the log-in page (its reload after a log-out: MyReportsTest). */
@RunWith(RobolectricTestRunner.class)
public class NiasLoginTest {
    @Test
    public void tabLoadsTheLogInPage() {
        ActivityController<MainPageActivity> main = ReportTabs.open(true);
        ((TabLayout) main.get().findViewById(R.id.main_page_tab_layout)).getTabAt(4).select();
        // The result of settle is not asserted here; it only waits for the tab's fragment to
        // resume before the WebView is read.
        Host.settle(() -> ReportTabs.top(main.get(), 4).isResumed());
        WebView page = ReportTabs.top(main.get(), 4).getView().findViewById(R.id.nias_login_web_view);
        assertEquals("http://localhost:18080/pages/nias-login.html", shadowOf(page).getLastLoadedUrl());
        // Torn down here because this test has no @After.
        main.pause().stop().destroy();
    }
}
