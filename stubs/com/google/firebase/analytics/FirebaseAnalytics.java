// Stand-in for Firebase Analytics (not served here): events are kept in memory and logged locally.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context application;

    // Logged events in order: event name and its parameters.
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics(Context application) {
        this.application = application;
    }

    // One instance per application (a new one per Robolectric test).
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    /**
     * Every event is kept, without bound, and nothing is uploaded. The real logEvent sends events
     * to Analytics and keeps no list callers can read.
     */
    public void logEvent(String name, Bundle bundle) {
        events.add(new Pair<>(name, bundle));
        Log.i("FirebaseAnalytics", "Logging event: " + name + " " + bundle);
    }
}
