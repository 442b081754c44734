// Stand-in for Remote Config's ConfigContainer (not served here): the key/value pairs as JSON.
package defaults;

import org.json.JSONObject;

public final class DefaultsContainer {
    public final JSONObject content;

    DefaultsContainer(JSONObject content) {
        this.content = content;
    }

    public static DefaultsBuilder newBuilder() {
        return new DefaultsBuilder();
    }
}
