// Stand-in for Remote Config's cache client (not served here): holds the stored defaults in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public final ConfigStorageClient fileStore;
    private ConfigContainer container;

    public ConfigCacheClient(ConfigStorageClient fileStore) {
        this.fileStore = fileStore;
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        // Kept in memory only, while the real cache client also writes the container through
        // fileStore.
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized String getString(String key) {
        return container == null ? "" : container.content.optString(key, "");
    }
}
