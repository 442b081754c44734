// Stand-in for Firebase Cloud Messaging's ServiceStarter (not served here): one per process; the
// queue of message intents for the app's messaging service and that service's resolved class name.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Queue;

public class ServiceStarter {
    private static ServiceStarter instance;

    public String firebaseMessagingServiceClassName;
    public final Queue<Intent> messagingEvents = new ArrayDeque<>();

    public static synchronized ServiceStarter getInstance() {
        if (instance == null) {
            instance = new ServiceStarter();
        }
        return instance;
    }

    public Intent getMessagingEvent() {
        return messagingEvents.poll();
    }

    public boolean hasWakeLockPermission(Context context) {
        // Checked on every call, while the real ServiceStarter caches the answer after the first
        // check.
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }
}
