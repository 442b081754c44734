// Stand-in for Firebase Cloud Messaging (not served here): the token is made on the device once
// (a random UUID kept in SharedPreferences).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final FirebaseApp app;
    private final SharedPreferences preferences;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        preferences = app.context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
    }

    /**
     * Rebuilt whenever FirebaseApp.getInstance returns a new app, so its preferences follow the
     * current application.
     */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /**
     * Returns an already-completed task holding a random UUID, saved under "token" so it stays the
     * same per install. The real getToken fetches a registration token from FCM and completes
     * later.
     */
    public synchronized Task<String> getToken() {
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
