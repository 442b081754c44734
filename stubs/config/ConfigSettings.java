// Stand-in for FirebaseRemoteConfigSettings and its Builder (Remote Config is not served here).
package config;

public final class ConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    // setMinimumFetchIntervalInSeconds
    public void setFetchInterval(long seconds) {
        minimumFetchIntervalInSeconds = seconds;
    }
}
