// Stand-in for Remote Config's ConfigContainer and its Builder (not served here): the key/value
// pairs as JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    /**
     * Holds only the key/value configs; the real container also records the fetch time.
     */
    public final JSONObject content;

    ConfigContainer(JSONObject content) {
        this.content = content;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject json = new JSONObject();

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(json.toString()));
        }
    }
}
