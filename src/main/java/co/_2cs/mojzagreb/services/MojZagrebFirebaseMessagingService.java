/*
 * Receives Firebase Cloud Messaging events and also implements NotificationService. A new token is
 * posted to the backend. If posting fails, the token is kept in shared preferences marked as not
 * posted. A data message about the city's info does four things: it posts a sticky refresh event,
 * registers the notification channel once, shows a notification that opens WelcomeActivity, and
 * raises the launcher badge. Topic calls go straight to FirebaseMessaging and report to an
 * optional listener. isEnableNotification reads the context given to the one-argument constructor,
 * which ServiceInjection uses.
 */
package co._2cs.mojzagreb.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.welcompage.WelcomeActivity;
import co._2cs.mojzagreb.model.RequestRefreshMojZGInfoEvent;
import co._2cs.mojzagreb.utils.ShortcutBadgerUtils;
import co.pelmelio.mojzagreb.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MojZagrebFirebaseMessagingService extends FirebaseMessagingService implements NotificationService {
    static final String TAG = MojZagrebFirebaseMessagingService.class.getSimpleName();
    /**
     * Default shared preferences key. It records that the channel registration step has run, so
     * onMessageReceived calls registerNotificationChannel only while the flag is false.
     */
    public final static String NOTIFICATION_CHANNEL_REGISTERED = "notification_channel_registered";

    /**
     * The value of the resource field that marks a message as city info.
     */
    public final static String MESSAGE_RESOURCE_FROM_CITY = "newMojZGInfo";

    /**
     * Keys looked up in the message data map.
     */
    public final static String MESSAGE_RESOURCE = "resource";
    public final static String MOJZAGREB_INFO_ID = "id";
    public final static String MESSAGE_TITLE = "title";
    public final static String MESSAGE_BODY = "body";

    /**
     * Set only by the one-argument constructor and read only by isEnableNotification. Other
     * methods use getApplicationContext().
     */
    Context context;

    public MojZagrebFirebaseMessagingService(Context context) {
        this.context = context;
    }

    public MojZagrebFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendNotificationTokenToServer(token);
    }

    private void sendNotificationTokenToServer(final String token) {
        // The data source targets the push_notification_url resource. Success does nothing, while
        // both the error and failure callbacks save the token.
        Injection.provideMojZagrebDataSource(getApplicationContext(), getString(R.string.push_notification_url))
                .sendNotificationToken(token, new BackendCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e(TAG, "getExploreRoutes error: Code = " + code + ", Message = " + message);
                        saveNotificationTokenWhenFailed(token);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.e(TAG, "onFailure: ", t);
                        saveNotificationTokenWhenFailed(token);
                    }
                });
    }

    /**
     * Stores the token with the posted flag cleared, so the preferences show that it still has to
     * be sent.
     */
    private void saveNotificationTokenWhenFailed(String token) {
        MojZagrebSharedPreferences sharedPreferences = Injection.provideMojZagrebSharedPreferences(getApplicationContext());
        sharedPreferences.saveNotificationToken(token);
        sharedPreferences.setIsPostedNotificationToken(false);
    }

    @Override
    public boolean isEnableNotification() {
        // Reads the context field rather than the application context.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void subscribeTopic(String topic, final OnSubscribeTopicListener listener) {
        // Both listeners come from the helpers below, which skip the callback when listener is
        // null.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener(getOnSuccessListener(listener))
                .addOnFailureListener(getOnFailureListener(listener));
    }

    private OnSuccessListener getOnSuccessListener(final OnSubscribeTopicListener listener) {
        // The task result is ignored; only completion is reported.
        return new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null)
                    listener.onSuccess();
            }
        };
    }

    private OnFailureListener getOnFailureListener(final OnSubscribeTopicListener listener) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@androidx.annotation.NonNull Exception e) {
                if (listener != null)
                    listener.onFailure();
            }
        };
    }

    @Override
    public void unsubscribeTopic(String topic, final OnSubscribeTopicListener listener) {
        // Uses the same listener wrappers as subscribeTopic, so a null listener is allowed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnSuccessListener(getOnSuccessListener(listener))
                .addOnFailureListener(getOnFailureListener(listener));
    }

    /**
     * Only data messages whose resource is the city's info raise a notification and ask the info
     * list to reload. All other messages are dropped silently.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();

        if (data == null) {
            return;
        }

        // Calling equals on the constant means a missing resource value, which is null, simply
        // returns.
        if (!MESSAGE_RESOURCE_FROM_CITY.equals(data.get(MESSAGE_RESOURCE))) {
            return;
        }
        // The event is sticky, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new RequestRefreshMojZGInfoEvent());

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The flag is set even when registration returns early, for example below API 26.
        // registerNotificationChannel also skips an existing channel, so the flag only saves
        // repeated calls.
        if (!sharedPreferences.getBoolean(NOTIFICATION_CHANNEL_REGISTERED, false)) {
            registerNotificationChannel();
            sharedPreferences.edit().putBoolean(NOTIFICATION_CHANNEL_REGISTERED, true).apply();
        }

        // Missing keys pass null. A null id maps to notification 0, while null title or body give
        // an empty line.
        pushLocalNotification(data.get(MOJZAGREB_INFO_ID), data.get(MESSAGE_TITLE), data.get(MESSAGE_BODY));
    }

    /**
     * id must be a decimal integer string, or null when the message has none (notification 0). It
     * is both the PendingIntent request code and the notification id, so a second message with id
     * "42" replaces notification 42 instead of adding another.
     */
    private void pushLocalNotification(String id, String title, String body) {
        // A non-numeric id makes parseInt throw NumberFormatException, and no notification is
        // shown.
        int notificationId = id == null ? 0 : Integer.parseInt(id);
        Intent intent = new Intent(this, WelcomeActivity.class);
        // The two flags start WelcomeActivity as a fresh task, clearing any activities already in
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The raw id string, possibly null, goes under the poll_notification_key extra.
        intent.putExtra(getString(R.string.poll_notification_key), id);
        // FLAG_UPDATE_CURRENT reuses a pending intent with the same request code and replaces its
        // extras with this intent's.
        PendingIntent pIntent =
                PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id is the same one registerNotificationChannel creates.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), getChannelId(getApplicationContext()))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pIntent)
                .build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Runs before notify, so the badge count is applied to this notification object before it
        // is posted.
        applyBadgeCount(notification);
        notificationManager.notify(notificationId, notification);
    }

    /**
     * The badge equals unread info items plus the stored notification counter, which is
     * incremented and saved first. For example, with 3 unread items and a stored counter of 2, the
     * counter becomes 3 and the badge shows 6.
     */
    private void applyBadgeCount(Notification notification) {
        MojZagrebSharedPreferences sharedPreferences = Injection.provideMojZagrebSharedPreferences(getApplicationContext());
        int mojZagrebZGInfoCount = Injection.provideMojZGInfoHandler(Injection.provideMojZagrebInternalStorage(getApplicationContext()),
                sharedPreferences, new AndroidLogger(MojZagrebFirebaseMessagingService.class.getSimpleName())).getUnreadCount();
        int notificationCount = sharedPreferences.getNotificationsCount() + 1; // +1 for the newly received message
        sharedPreferences.setNotificationsCount(notificationCount);
        int count = mojZagrebZGInfoCount + notificationCount;
        // The count is set on the launcher icon and also attached to the notification itself.
        ShortcutBadgerUtils.applyCount(getApplicationContext().getApplicationContext(), count);
        ShortcutBadger.applyNotification(getApplicationContext(), notification, count);
    }

    /**
     * Returns without action below API 26, when no NotificationManager is available, or when the
     * channel already exists. Otherwise it creates the channel, named after
     * settings_notifications, with default importance.
     */
    public void registerNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }

        String channelId = getChannelId(getApplicationContext());
        if (notificationManager.getNotificationChannel(channelId) != null) {
            return;
        }

        notificationManager.createNotificationChannel(
                new NotificationChannel(channelId,
                        getString(R.string.settings_notifications),
                        NotificationManager.IMPORTANCE_DEFAULT));
    }

    /**
     * Every notification here uses this single channel id taken from resources.
     */
    private String getChannelId(Context context) {
        return context.getString(R.string.notification_channel_all);
    }
}
