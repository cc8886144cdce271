/*
 * Provides NotificationService as the Firebase messaging service built around the given context.
 */
package co._2cs.mojzagreb.services;

import android.content.Context;

public class ServiceInjection {

    public static NotificationService provideNotificationService(Context context) {
        return new MojZagrebFirebaseMessagingService(context);
    }
}
