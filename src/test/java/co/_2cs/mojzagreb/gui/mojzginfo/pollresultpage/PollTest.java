/*
 * Tests voting on a city-info poll against the stub backend, which counts the vote and reports the
 * results. A vote should lead to PollResultFragment, and reopening an answered poll goes there
 * again. A failed vote restores the button and stores no answer. Views are looked up in the
 * current page fragment's view, so ids resolve on whichever page is on top. The stub is reset
 * after each test because votes and withdrawals change it.
 */
package co._2cs.mojzagreb.gui.mojzginfo.pollresultpage;

import static co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost;
import co._2cs.mojzagreb.gui.mojzginfo.detailspage.DetailsFragment;
import co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage.MojZGInfoFragment;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Voting on a poll (PUT .../{id}/poll) and its results with percentages (GET .../{id}) counted by the stub. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PollTest {
    private MainPageActivity activity;

    @Before
    public void openTab() {
        CityInfoHost.fresh();
        activity = CityInfoHost.open(null).get();
    }

    @After
    public void reseed() {
        StubBackend.reset();
    }

    private <T extends View> T view(int id) {
        // Looks in the top page fragment rather than in the whole activity. The unchecked cast to
        // T fails at the caller if the view is of another type.
        return page(activity).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static int drawn(ImageView image) {
        // Returns the resource id the drawable was inflated from, so checked and unchecked icon
        // states can be compared.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private boolean results() {
        // Both conditions are needed: the results fragment can be on top before its percentages
        // are filled.
        return page(activity) instanceof PollResultFragment && text(R.id.poll_result_fragment_yes_percent).length() > 0;
    }

    @Test
    public void voteIsCountedAndTheAnsweredPollOpensItsResults() {
        CityInfoHost.open(activity, "More cycle lanes?");
        view(R.id.poll_fragment_yes).performClick();
        assertTrue(Host.settle(this::results));
        assertEquals(activity.getString(R.string.mojzg_poll_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("72%", text(R.id.poll_result_fragment_yes_percent)); // 12 + 1 of 18 votes
        // Counting the other 5 of 18 votes as no gives 27.8, shown as 27%, so the fraction is
        // dropped rather than rounded.
        assertEquals("27%", text(R.id.poll_result_fragment_no_percent));
        // The results page marks the answer given with the checked yes icon.
        assertEquals(R.drawable.ic_poll_yes_checked, drawn(view(R.id.poll_yes)));

        // Back on the list, reopening the answered poll goes straight to its results with the same
        // 72%.
        activity.onBackPressed();
        assertTrue(Host.settle(() -> page(activity) instanceof MojZGInfoFragment && CityInfoHost.titles(activity).size() == 3));
        CityInfoHost.open(activity, "More cycle lanes?");
        assertTrue(Host.settle(this::results));
        assertEquals("72%", text(R.id.poll_result_fragment_yes_percent));
    }

    /** The large font size that the settings saved shows on the poll's page and on its results. */
    @Test
    public void pollPagesFollowTheFontSize() {
        Injection.provideMojZagrebSharedPreferences(activity).setFontSizeConfig(FontSizeConfig.LARGE);
        // The expected size is 24sp in pixels, that is 24 times the scaled density.
        float large = 24 * activity.getResources().getDisplayMetrics().scaledDensity;
        CityInfoHost.open(activity, "More cycle lanes?");
        assertEquals(large, ((TextView) view(R.id.poll_fragment_title)).getTextSize(), 0.01);
        view(R.id.poll_fragment_yes).performClick();
        assertTrue(Host.settle(this::results));
        // The same size applies to the thank-you text on the results page.
        assertEquals(large, ((TextView) view(R.id.thank_text)).getTextSize(), 0.01);
    }

    @Test
    public void failedVoteTurnsTheButtonBack() {
        CityInfoHost.open(activity, "More cycle lanes?");
        // The item is withdrawn after its page is open, so the page still shows but the vote
        // request fails.
        CityInfoHost.withdraw(103);
        ImageView yes = view(R.id.poll_fragment_yes);
        yes.performClick();
        // The checked icon appears at once on tap, then turns back to unchecked when the request
        // fails.
        assertEquals(R.drawable.ic_poll_yes_checked, drawn(yes));
        assertTrue(Host.settle(() -> drawn(yes) == R.drawable.ic_poll_yes_unchecked));
        assertEquals(activity.getString(co.pelmelio.android.base.R.string.backend_failure_message), ShadowToast.getTextOfLatestToast());
        assertTrue(page(activity) instanceof DetailsFragment);
        // No answer is saved for id 103, so the poll is not treated as answered.
        assertNull(Injection.provideMojZagrebSharedPreferences(activity).getPollAnswerResult(103));
    }

    @Test
    @Config(qualifiers = "+hr")
    public void privatePollShowsNoPercentages() {
        // This private poll exists only in Croatian; its results page hides the statistic block.
        CityInfoHost.open(activity, "Produžiti radno vrijeme knjižnica?");
        view(R.id.poll_fragment_no).performClick();
        assertTrue(Host.settle(() -> page(activity) instanceof PollResultFragment));
        assertEquals(View.GONE, view(R.id.poll_result_fragment_statistic).getVisibility());
    }
}
