/*
 * Tests the city-info tab's list in MainPageActivity against the stub backend: order, read state,
 * mark-all-as-read, pull to refresh, the empty view and the tab badge. Each test opens the tab on
 * reset host state. Tests that withdraw items change the stub, and @After reseeds it. The list,
 * badge, titles and unread helpers come from CityInfoHost. Work posted to the main looper is run
 * explicitly (idle) or waited for with Host.settle before assertions.
 */
package co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage;

import static co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost.badge;
import static co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost.list;
import static co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost.titles;
import static co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The city-info tab's list: language, newest first, read and unread, mark all as read, pull to refresh, empty view, badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MojZGInfoListTest {
    private MainPageActivity activity;

    @Before
    public void openTab() {
        CityInfoHost.fresh();
        activity = CityInfoHost.open(null).get();
    }

    /**
     * Withdrawn items would otherwise stay gone for later tests, so the stub is reset after each
     * one.
     */
    @After
    public void reseed() {
        StubBackend.reset();
    }

    /**
     * A click on the button opens a popup. Its title is read before the popup is confirmed by
     * clicking its content, then the main looper is idled so the rows redraw. The title is
     * returned so callers can check which prompt was offered.
     */
    private String markAllAsRead() {
        activity.findViewById(R.id.mark_all_as_read).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String title = ((TextView) popup.getContentView().findViewById(R.id.title)).getText().toString();
        popup.getContentView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    @Test
    public void listsNewestFirstUnreadAndMarksAllAsRead() {
        assertEquals(List.of("Bulky waste collection", "More cycle lanes?", "Ilica closed"), titles(activity));
        // Only two rows are checked here; the badge count of 3 covers all three items being
        // unread.
        assertTrue(unread(activity, "Bulky waste collection") && unread(activity, "Ilica closed"));
        assertEquals("3", badge(activity).getText().toString());
        assertEquals(View.VISIBLE, badge(activity).getVisibility());

        // The first press offers mark-all-as-read. Once nothing is unread the badge is gone, and a
        // second press shows the all-read message instead.
        assertEquals(activity.getString(R.string.mark_all_as_read), markAllAsRead());
        assertFalse(unread(activity, "Bulky waste collection") || unread(activity, "Ilica closed"));
        assertEquals(View.GONE, badge(activity).getVisibility());
        assertEquals(activity.getString(R.string.all_information_is_read), markAllAsRead());
    }

    /** A tap that lands while mark-all-as-read redraws the rows opens nothing. */
    @Test
    public void tapWhileTheRowsAreRedrawnIsIgnored() {
        // The row is captured before the redraw, so the tap below reaches a view from before
        // mark-all-as-read.
        View row = list(activity).getChildAt(0).findViewById(R.id.mojzg_info_container);
        activity.findViewById(R.id.mark_all_as_read).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // The tap comes after confirming but before the looper is idled, that is, while the redraw
        // is still pending.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page is still the list and the row shows as read, so the tap opened nothing while
        // mark-all-as-read still took effect.
        assertTrue(CityInfoHost.page(activity) instanceof MojZGInfoFragment);
        assertFalse(unread(activity, "Bulky waste collection"));
    }

    @Test
    @Config(qualifiers = "+hr")
    public void croatianListsEveryItemWithACroatianTitle() {
        assertEquals(List.of("Odvoz glomaznog otpada", "Više biciklističkih staza?", "Novi park u Trnju", "Zatvaranje Ilice",
                "Produžiti radno vrijeme knjižnica?"), titles(activity));
        // All five Croatian items are unread, so the badge reads 5.
        assertEquals("5", badge(activity).getText().toString());
    }

    @Test
    public void openedItemStaysReadThroughPullToRefresh() {
        CityInfoHost.open(activity, "Bulky waste collection");
        // Going back returns to the list, which reloads. The test waits for its three rows before
        // checking that opening the item marked it read and took the badge from 3 to 2.
        activity.onBackPressed();
        assertTrue(Host.settle(() -> titles(activity).size() == 3));
        assertFalse(unread(activity, "Bulky waste collection"));
        assertEquals("2", badge(activity).getText().toString());

        // After withdrawing 101, a refresh leaves two items. The opened one keeps its read state
        // and only the poll stays unread, so the badge reads 1.
        CityInfoHost.withdraw(101);
        CityInfoHost.pullToRefresh(activity);
        assertTrue(Host.settle(() -> titles(activity).size() == 2));
        assertFalse(unread(activity, "Bulky waste collection"));
        assertTrue(unread(activity, "More cycle lanes?"));
        assertEquals("1", badge(activity).getText().toString());
    }

    @Test
    public void nothingPublishedShowsTheEmptyView() {
        // Withdrawing ids 101 to 105 removes every item the stub publishes here, as the empty view
        // afterwards shows.
        for (long id = 101; id <= 105; id++) {
            CityInfoHost.withdraw(id);
        }
        CityInfoHost.pullToRefresh(activity);
        // isShown also requires every ancestor to be visible, so this proves the empty view is
        // really on screen.
        assertTrue(Host.settle(() -> activity.findViewById(R.id.no_data_view).isShown()));
        assertEquals(0, list(activity).getChildCount());
        assertEquals(View.GONE, badge(activity).getVisibility());
    }
}
