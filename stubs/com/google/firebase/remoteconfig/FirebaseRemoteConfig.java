// Stand-in for FirebaseRemoteConfig (not served here): serves the defaults the app stores in
// defaultConfigs (read from R.xml.remote_config_defaults); a fetch brings nothing new.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseRemoteConfig {
    // One background thread for all instances; it does not keep the process alive.
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RemoteConfig");
        thread.setDaemon(true);
        return thread;
    });

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultConfigs;
    public final ConfigMetadataClient metadata;

    FirebaseRemoteConfig(Context context, String namespace) {
        this.context = context;
        executor = BACKGROUND;
        defaultConfigs = new ConfigCacheClient(new ConfigStorageClient(context, "frc_" + namespace + "_defaults.json"));
        metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_" + namespace + "_settings", Context.MODE_PRIVATE));
    }

    // Completes at once: no new values were activated.
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    // "" when the key has no value.
    public String getString(String key) {
        // Only the stored defaults are read here, while the real getString looks in the activated
        // values first.
        return defaultConfigs.getString(key);
    }

    // 0 when the key has no value.
    public long getLong(String key) {
        String value = getString(key);
        return value.isEmpty() ? 0L : Long.parseLong(value.trim());
    }
}
