// Stand-in for an R8-merged class (MaterialDialog and Firebase Cloud Messaging, neither served
// here) with two roles. MaterialDialog object of AllMethod.perm_dialog: c = the shown Dialog,
// d = positive button, k = negative button, p = animation view. Messaging service starter: f() the
// instance, p = queue of message intents, c = resolved service class name, h(Context) = may hold a
// wake lock.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

public class s_2 implements f5.a_2 {
    private static s_2 starter;

    public Object c;
    public Object d;
    public Object k;
    public Object p;

    // ServiceStarter.getInstance()
    public static synchronized s_2 f() {
        if (starter == null) {
            starter = new s_2();
            starter.p = new ArrayDeque<Intent>();
        }
        return starter;
    }

    // hasWakeLockPermission(context)
    public boolean h(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }
}
