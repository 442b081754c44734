// Stand-in for Firebase Cloud Messaging's wakeful service start (not served here): starts the
// service (no wake lock is held here).
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class B_2 {
    private B_2() {
    }

    // startWakefulService(context, intent)
    public static ComponentName c(Context context, Intent intent) {
        return context.startService(intent);
    }
}
