// Stand-in for firebase-messaging's FirebaseMessagingService: pushes come through Google Play services and Google's servers, which this machine lacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app overrides these; a test or host delivers a message by calling them on the created service. */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
