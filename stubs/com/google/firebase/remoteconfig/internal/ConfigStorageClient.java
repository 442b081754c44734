// Stand-in for Remote Config's storage client (not served here): the file it would write.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public final class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        // Nothing here reads or writes this file; the real client stores configs in it.
        this.fileName = fileName;
    }
}
