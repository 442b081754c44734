// Stand-in for FirebaseApp (Firebase is not served here): holds the application context and the
// Remote Config component.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context context;
    private final RemoteConfigComponent configComponent;

    private FirebaseApp(Context context) {
        this.context = context;
        configComponent = new RemoteConfigComponent(context);
    }

    // The real app is started by its init provider with the application context; here the
    // process's Application is taken from ActivityThread (a new one per Robolectric test).
    public static synchronized FirebaseApp getInstance() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
        // The instance is rebuilt whenever the current application changes, giving each test a
        // fresh Remote Config component. The real getInstance returns the one default app and
        // throws IllegalStateException if it was never initialised.
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    // Remote Config is the only component here.
    public <T> T get(Class<T> type) {
        // Any other type throws ClassCastException here, whereas the real get looks the type up in
        // its component registry.
        return type.cast(configComponent);
    }
}
