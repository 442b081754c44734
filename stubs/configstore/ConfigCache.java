// Stand-in for Remote Config's cache client (not served here): holds the stored defaults in memory.
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import defaults.DefaultsContainer;

public final class ConfigCache {
    public final ConfigFileStore fileStore;
    private DefaultsContainer container;

    public ConfigCache(ConfigFileStore fileStore) {
        this.fileStore = fileStore;
    }

    public synchronized Task<DefaultsContainer> put(DefaultsContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized String getString(String key) {
        return container == null ? "" : container.content.optString(key, "");
    }
}
