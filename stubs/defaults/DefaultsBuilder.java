// Stand-in for Remote Config's ConfigContainer.Builder (not served here).
package defaults;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultsBuilder {
    public JSONObject json = new JSONObject();

    public DefaultsContainer build() throws JSONException {
        return new DefaultsContainer(new JSONObject(json.toString()));
    }
}
