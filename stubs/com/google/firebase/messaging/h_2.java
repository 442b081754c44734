// Stand-in for an R8-merged Callable of Firebase (not served here). Its one caller
// (Super_MainActivity, kind 1) applies Remote Config fetch settings: first = the RemoteConfig,
// second = its ConfigSettings, stored like RemoteConfig.setConfigSettingsAsync does.
package com.google.firebase.messaging;

import config.ConfigSettings;
import config.RemoteConfig;
import configstore.ConfigMetadata;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Object> {
    private final Object first;
    private final Object second;

    public h_2(Object first, int kind, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object call() {
        ConfigMetadata metadata = ((RemoteConfig) first).metadata;
        ConfigSettings settings = (ConfigSettings) second;
        synchronized (metadata.lock) {
            metadata.preferences.edit().putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds).putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        }
        return null;
    }
}
