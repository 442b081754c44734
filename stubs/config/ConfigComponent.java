// Stand-in for Firebase Remote Config's component (not served here): one RemoteConfig per namespace.
package config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ConfigComponent {
    private final Context context;
    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig get(String namespace) {
        RemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new RemoteConfig(context, namespace);
            configs.put(namespace, config);
        }
        return config;
    }
}
