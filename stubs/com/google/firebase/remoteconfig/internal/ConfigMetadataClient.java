// Stand-in for Remote Config's metadata client (not served here): the settings preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    /**
     * Nothing here reads these preferences; the real client keeps its fetch settings in them.
     */
    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
