// Stand-in for Google UMP consent SDK ConsentDebugSettings and its Builder (not served here).
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private final int debugGeography;

    public ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public static class Builder {
        /**
         * A public field where the real builder has setDebugGeography and addTestDeviceHashedId.
         */
        public int debugGeography;

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
