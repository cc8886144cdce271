/*
 * Feeds push messages to the messaging service under Robolectric and checks what follows. It looks
 * at the notification keyed by the message's item id, the launcher badge count, the sticky refresh
 * event, and the splash screen a tapped notification opens. receive builds each message as a
 * Bundle with the fields the service reads and wraps it in a RemoteMessage. Each test gets a fresh
 * city-info host and service, and the stub backend is reseeded afterwards because one test
 * withdraws an item. A badging launcher is registered in the package manager so badge broadcasts
 * can be read back from the application.
 */
package co._2cs.mojzagreb.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import co._2cs.host.Host;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.mojzginfo.CityInfoHost;
import co._2cs.mojzagreb.gui.welcompage.WelcomeActivity;
import co._2cs.mojzagreb.model.RequestRefreshMojZGInfoEvent;
import co._2cs.stub.StubBackend;
import co.pelmelio.mojzagreb.R;

import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** Push messages delivered to the service as the messaging host would, and new tokens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MojZagrebFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MojZagrebFirebaseMessagingService service;

    @Before
    public void createService() {
        CityInfoHost.fresh();
        service = Robolectric.setupService(MojZagrebFirebaseMessagingService.class);
    }

    @After
    public void reseed() {
        StubBackend.reset();
    }

    /**
     * The resource decides whether the service acts; the id becomes the notification id, so 103
     * gives notification 103 and a null id gives notification 0.
     */
    private void receive(String resource, String id) {
        Bundle message = new Bundle();
        message.putString("from", "/topics/info_hr");
        message.putString("resource", resource);
        message.putString("id", id);
        message.putString("title", "New poll");
        message.putString("body", "More cycle lanes?");
        service.onMessageReceived(new RemoteMessage(message));
    }

    /** A launcher that shows badges (ShortcutBadger's default protocol), and the last count it was sent. */
    private void installBadgingLauncher() {
        // A home activity with the MAIN, HOME and DEFAULT categories, plus a receiver for the
        // badge-count action, gives the badge broadcast a launcher to go to.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName home = new ComponentName("com.example.launcher", "com.example.launcher.Home");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_MAIN);
        homeFilter.addCategory(Intent.CATEGORY_HOME);
        homeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(home);
        packages.addIntentFilterForActivity(home, homeFilter);
        ComponentName badges = new ComponentName("com.example.launcher", "com.example.launcher.Badges");
        packages.addReceiverIfNotPresent(badges);
        packages.addIntentFilterForReceiver(badges, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
    }

    /**
     * Walks every broadcast sent so far and keeps the badge_count of the last one carrying it;
     * broadcasts without the extra keep the count already found, and -1 means none was sent.
     */
    private int launcherBadge() {
        int count = -1;
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            count = broadcast.getIntExtra("badge_count", count);
        }
        return count;
    }

    /** The app is up (its city-info list read) when the message comes; its notification, when tapped, opens the item. */
    @Test
    public void messageNotifiesRaisesTheBadgeAndTappingOpensTheItem() throws Exception {
        installBadgingLauncher();
        Injection.provideMojZagrebSharedPreferences(app).setShownTutorial();
        // With the tutorial flag set, opening the main page reads the city-info list, and the
        // badge already shows 3 before any message arrives.
        CityInfoHost.open(null);
        assertEquals(3, launcherBadge());

        // Item 103 becomes notification 103 with the message's title and body, and the badge goes
        // up by one to 4.
        receive(MojZagrebFirebaseMessagingService.MESSAGE_RESOURCE_FROM_CITY, "103");
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(103);
        assertEquals("New poll", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("More cycle lanes?", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(4, launcherBadge());

        // Tapping starts the splash with the id as a string under the poll notification key; the
        // splash then leads to the main page, whose poll title must show the item.
        notification.contentIntent.send();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("103", splash.getStringExtra(app.getString(R.string.poll_notification_key)));
        Activity main = Host.follow(Robolectric.buildActivity(WelcomeActivity.class, splash).setup().get());
        assertTrue(Host.settle(() -> {
            TextView title = main.findViewById(R.id.poll_fragment_title);
            return title != null && title.getText().toString().equals("More cycle lanes?");
        }));
    }

    /** A message of the city's info without an item id still notifies; tapping it opens the app. */
    @Test
    public void messageWithoutAnIdStillNotifies() throws Exception {
        // With no id the notification is posted under 0 and still opens the splash.
        receive(MojZagrebFirebaseMessagingService.MESSAGE_RESOURCE_FROM_CITY, null);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("New poll", notification.extras.getString(Notification.EXTRA_TITLE));
        notification.contentIntent.send();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageFromAnotherSourceIsIgnored() {
        // An unknown resource leaves no notification, no count and no sticky refresh event.
        receive("newReport", "103");
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertEquals(0, Injection.provideMojZagrebSharedPreferences(app).getNotificationsCount());
        assertNull(EventBus.getDefault().getStickyEvent(RequestRefreshMojZGInfoEvent.class));
    }

    @Test
    public void messageReloadsTheInfoListWhenItComesBack() {
        // The main page is paused while item 101 is withdrawn on the stub and the message arrives;
        // on resume it reloads the list, which then holds two titles.
        ActivityController<MainPageActivity> main = CityInfoHost.open(null);
        main.pause();
        CityInfoHost.withdraw(101);
        receive(MojZagrebFirebaseMessagingService.MESSAGE_RESOURCE_FROM_CITY, "103");
        main.resume();
        assertTrue(Host.settle(() -> CityInfoHost.titles(main.get()).size() == 2));
    }

    @Test
    public void newTokenIsPostedToThePushServer() {
        // The token reaches the stub's push-token list asynchronously, so the test waits for it.
        service.onNewToken("token-of-this-phone");
        assertTrue(Host.settle(() -> StubBackend.pushTokens.contains("token-of-this-phone")));
    }
}
