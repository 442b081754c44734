// Stand-in for Firebase's executors (not served here): the direct executor runs each task at once
// on the caller.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {
    private FirebaseExecutors() {
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
