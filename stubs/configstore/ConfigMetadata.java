// Stand-in for Remote Config's metadata client (not served here): the settings preferences.
package configstore;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
