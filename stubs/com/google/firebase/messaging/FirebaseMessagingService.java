// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a plain
// Service; a started intent (or the one queued by the ServiceStarter) is handed to
// onMessageReceived with its extras as the message data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Nothing in this stub ever calls this; the real service calls it when a new registration
     * token is issued.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent message = ServiceStarter.getInstance().getMessagingEvent();
        if (message == null) {
            message = intent;
        }
        if (message != null && message.getExtras() != null) {
            onMessageReceived(new RemoteMessage(message.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
