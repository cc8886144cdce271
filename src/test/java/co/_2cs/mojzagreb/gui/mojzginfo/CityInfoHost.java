package co._2cs.mojzagreb.gui.mojzginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co._2cs.host.Host;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mojzginfo.mojzginfopage.MojZGInfoFragment;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The city-info tests' common steps: fresh state, the main page on its city-info tab, the list's rows. */
public final class CityInfoHost {
    private CityInfoHost() {
    }

    /** Re-seeds the stub and drops what earlier tests left in the process, which would otherwise take this test's events. */
    public static void fresh() {
        StubBackend.reset();
        Host.newProcess();
    }

    /** Starts the main page with the intent (null: from the launcher), picks the city-info tab and waits for its list. */
    public static ActivityController<MainPageActivity> open(Intent intent) {
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class, intent).setup();
        TabLayout tabs = controller.get().findViewById(R.id.main_page_tab_layout);
        tabs.getTabAt(3).select();
        assertTrue(Host.settle(() -> list(controller.get()).getChildCount() > 0));
        return controller;
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.mojzg_info_fragment_recycler_view);
    }

    /** The titles of the shown rows, top down. */
    public static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.mojzg_info_item_title)).getText().toString());
        }
        return titles;
    }

    public static View row(Activity activity, String title) {
        return list(activity).getChildAt(titles(activity).indexOf(title));
    }

    /** Taps the row with the title, as a finger would, and waits for the page it opens. */
    public static void open(Activity activity, String title) {
        row(activity, title).findViewById(R.id.mojzg_info_container).performClick();
        assertTrue(Host.settle(() -> !(page(activity) instanceof MojZGInfoFragment) && page(activity).getView() != null));
    }

    /** Unread rows are drawn on their own card colour. */
    public static boolean unread(Activity activity, String title) {
        return ((CardView) row(activity, title)).getCardBackgroundColor().getDefaultColor() == activity.getColor(R.color.unread_background);
    }

    public static TextView badge(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.main_page_tab_layout);
        return tabs.getTabAt(3).getCustomView().findViewById(R.id.badge_count);
    }

    /** The page on top of the city-info tab. */
    public static Fragment page(Activity activity) {
        Fragment main = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        Fragment tab = main.getChildFragmentManager().findFragmentByTag("tab_3");
        return tab.getChildFragmentManager().findFragmentById(R.id.tab_container);
    }

    /**
     * A finger drags the list down from its top and lets go: the spinner starts. Its listener, the list page, is then told
     * as the spinner's animation end would tell it (Robolectric does not run view animations).
     */
    public static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        long now = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1200; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        assertTrue(swipe.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) page(activity)).onRefresh();
    }

    /** The city's editors withdraw an item on the server. */
    public static void withdraw(long id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:18080/eservices/api/v1/mojzagrebinfos/" + id).openConnection();
            connection.setRequestMethod("DELETE");
            assertEquals(204, connection.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
