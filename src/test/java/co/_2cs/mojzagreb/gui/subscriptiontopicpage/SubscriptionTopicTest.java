/*
 * Tests the notifications page that settings opens: topic switches, the panel shown when
 * notifications are off, and the font size. Setup mirrors the settings test and waits for the
 * start-up topic subscription. The openPage helper then taps settings and the notifications entry,
 * idling after each tap. The topicSwitch helper finds a row by its shown name, and saved reads the
 * stored topics from internal storage. Tests compare the switch, storage and Firebase's subscribed
 * set. The font-size test applies a size and then reads an item title on another tab.
 */
package co._2cs.mojzagreb.gui.subscriptiontopicpage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.model.ContextUpdatedEvent;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.model.Topic;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The notifications page of settings: topic switches, the notifications-off panel and the font size. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTopicTest {
    private ActivityController<MainPageActivity> controller;
    private Context context;

    @Before
    public void openHome() {
        StubBackend.start();
        // The resources provider is a singleton that outlives each test's application: hand it this one.
        EventBus.getDefault().post(new ContextUpdatedEvent(RuntimeEnvironment.getApplication()));
        controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        context = controller.get().getApplicationContext();
        // Topics start subscribed, so the first click on a switch turns it off.
        assertTrue(Host.settle(Injection.provideMojZagrebSharedPreferences(context)::isNotificationTopicsSubscribed));
    }

    private void openPage() {
        // Each tap is followed by idling the main looper, so the next view exists before it is
        // searched.
        controller.get().findViewById(R.id.settings).performClick();
        shadowOf(getMainLooper()).idle();
        controller.get().findViewById(R.id.settings_not).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private CheckBox topicSwitch(String name) {
        RecyclerView list = controller.get().findViewById(R.id.subscription_topic_recycler_view);
        // Only the recycler's attached rows are searched, so a row scrolled out of view counts as
        // not shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.subscription_topic_item_name)).getText().toString().equals(name)) {
                return row.findViewById(R.id.subscription_topic_item_status);
            }
        }
        // Fails the test with the missing name, rather than returning null.
        throw new AssertionError(name + " not shown");
    }

    private boolean saved(String id) {
        // True only for a stored topic with this id that is also subscribed; an absent id gives
        // false.
        return Injection.provideMojZagrebInternalStorage(context).getTopics().stream().anyMatch(t -> t.getId().equals(id) && t.isSubscribed());
    }

    @Test
    public void switchUnsubscribesAndSubscribesTheTopicAndSavesIt() {
        openPage();
        topicSwitch("Culture").performClick();
        // Storage updates after the click, so it is waited for; the Firebase set is then read
        // without waiting.
        assertTrue(Host.settle(() -> !saved("culture")));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("culture"));
        topicSwitch("Culture").performClick();
        assertTrue(Host.settle(() -> saved("culture")));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("culture"));
    }

    @Test
    public void failedSubscriptionTurnsTheSwitchBack() throws Exception {
        // A topic stored under a name that breaks the messaging naming rule.
        List<Topic> stored = new ArrayList<>();
        stored.add(new Topic("traffic", "Traffic", R.drawable.ic_notification, "promet", "traffic jams"));
        // The list is serialized into the app-private file "topic" before the page opens, so the
        // page starts from this one stored topic.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput("topic", Context.MODE_PRIVATE))) {
            out.writeObject(stored);
        }
        openPage();
        topicSwitch("Traffic").performClick();
        // Idling lets the failed subscription's callback run before the switch is read.
        shadowOf(getMainLooper()).idle();
        // The switch is read again after idling, and it must be unchecked, with nothing saved and
        // the failure toast shown.
        assertFalse(topicSwitch("Traffic").isChecked());
        assertFalse(saved("traffic"));
        assertEquals(context.getString(R.string.update_subscription_topic_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationsOffShowsThePanelAndDisablesTheSwitches() {
        // Notifications are disabled before the page opens, so the page is built in the off state.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        openPage();
        assertTrue(controller.get().findViewById(R.id.app_notification_setting_panel).isShown());
        // Topic switches stay shown but cannot be used while notifications are off.
        assertFalse(topicSwitch("Traffic").isEnabled());
        controller.get().findViewById(R.id.app_notification_setting_button).performClick();
        // The panel's button opens the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void fontSizeAppliedIsSavedAndUsedByCityInfo() {
        openPage();
        View slider = controller.get().findViewById(R.id.slider);
        // Both events share one timestamp; x at width minus one is the slider's right end, and y
        // at half the height keeps the touch inside it.
        long now = SystemClock.uptimeMillis();
        float x = slider.getWidth() - 1, y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The label reads large before apply; the apply tap is what saves the size.
        assertEquals(context.getString(R.string.large), ((TextView) controller.get().findViewById(R.id.font_size_name)).getText().toString());
        controller.get().findViewById(R.id.apply_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(FontSizeConfig.LARGE, Injection.provideMojZagrebSharedPreferences(context).getFontSizeConfig());
        ((TabLayout) controller.get().findViewById(R.id.main_page_tab_layout)).getTabAt(3).select();
        assertTrue(Host.settle(() -> controller.get().findViewById(R.id.mojzg_info_item_title) != null));
        TextView title = controller.get().findViewById(R.id.mojzg_info_item_title);
        // 24 sp times scaledDensity gives pixels, for example 24 × 2 = 48 at a scaled density of
        // 2, within 0.01.
        assertEquals(24 * context.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
    }
}
