// Stand-in for Remote Config's storage client (not served here): the file it would write.
package configstore;

import android.content.Context;

public final class ConfigFileStore {
    public final Context context;
    public final String fileName;

    public ConfigFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
