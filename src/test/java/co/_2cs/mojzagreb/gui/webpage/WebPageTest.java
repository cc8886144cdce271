/*
 * Checks the web page fragment, reached from the home and e-service pages of a main page opened in
 * English. The first test loads a URL in the WebView and drives the client callbacks by hand to
 * move the progress bar. It then uses the shadow's history to show that back goes back within the
 * page before leaving it. The second test opens a PDF address and waits for the PDF view to render
 * its one page while the WebView and progress bar are hidden. It then shows that a PDF that fails
 * to download ends in the backend-failure toast.
 */
package co._2cs.mojzagreb.gui.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.Tabs;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.homepage.HomePageFragment;
import co.pelmelio.mojzagreb.R;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A page loads in the WebView with its title and progress and back goes back; a PDF address shows in the PDF view. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Rule
    public final TestRule closing = Tabs.closing();
    /**
     * Built per test instance, and JUnit makes a new instance for each test, so every test starts
     * from a fresh main page.
     */
    private final FragmentActivity activity = Tabs.open("en");

    @Test
    public void pageLoadsWithTitleAndProgressAndBackGoesBack() {
        Tabs.page(activity, HomePageFragment.class).getView().findViewById(R.id.live_chat).performClick();
        View page = Tabs.page(activity, WebPageFragment.class).getView();
        WebView web = page.findViewById(R.id.web_page_view);
        ProgressBar progress = page.findViewById(R.id.progress_bar);
        String url = activity.getString(R.string.live_chart_url);
        assertEquals("Live chat", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // DOM storage must be on for the live chat page the button loads from this string
        // resource.
        assertTrue(web.getSettings().getDomStorageEnabled());
        // The WebView's engine reports the load, as on a device.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        // 40 of 100: the bar is visible and holds that value until onPageFinished hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, progress.getVisibility());

        // A link followed in the page: the engine's history holds both pages.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory("http://localhost:18080/pages/index.html");
        // With two history entries the WebView can go back, so the first back press is spent on
        // one goBack and the web page stays; the second back press returns to the home page.
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        Tabs.page(activity, WebPageFragment.class);
        activity.onBackPressed();
        Tabs.page(activity, HomePageFragment.class);
    }

    @Test
    public void pdfAddressShowsInThePdfViewAndAFailedDownloadSaysSo() {
        Tabs.page(activity, HomePageFragment.class).getView().findViewById(R.id.utilities).performClick();
        Tabs.pick(Tabs.page(activity, EServiceMenuFragment.class).getView().findViewById(R.id.service_fragment_list), "Utilities guide");
        View page = Tabs.page(activity, WebPageFragment.class).getView();
        PDFView pdf = page.findViewById(R.id.pdf_view);
        // The PDF renders asynchronously, so the test waits until its one page is loaded before
        // checking which views show.
        assertTrue(Host.settle(() -> pdf.getPageCount() == 1));
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.web_page_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progress_bar).getVisibility());

        // Back returns to the e-service menu, whose container is then given a web page for a PDF
        // address that fails to download.
        activity.onBackPressed();
        Tabs.page(activity, EServiceMenuFragment.class).getContainerFragment()
                .replaceFragment(WebPageFragment.newInstance("Missing", "http://localhost:18080/pages/missing.pdf"));
        // The failure is reported later as a toast, so the test waits for the latest toast to
        // carry the backend-failure text.
        assertTrue(Host.settle(() -> activity.getString(R.string.backend_failure_message).equals(ShadowToast.getTextOfLatestToast())));
    }
}
