// Stand-in for Google UMP consent SDK ConsentDebugSettings.Builder (not served here).
package settings;

import android.content.Context;

import consent.ConsentDebugSettings;

public class ConsentDebugSettingsBuilder {
    public int debugGeography;

    public ConsentDebugSettingsBuilder(Context context) {
    }

    public ConsentDebugSettings build() {
        return new ConsentDebugSettings(debugGeography);
    }
}
