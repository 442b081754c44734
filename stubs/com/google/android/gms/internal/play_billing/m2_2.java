// Stand-in for an R8-merged class of Play Billing's internal package (not served here). Its only
// caller (Super_MainActivity, Remote Config set-up) uses it as the Tasks helpers, so it hands on to
// the real com.google.android.gms.tasks.Tasks.
package com.google.android.gms.internal.play_billing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class m2_2 {
    private m2_2() {
    }

    // Tasks.call(executor, callable)
    public static <T> Task<T> h(Callable<T> callable, Executor executor) {
        return Tasks.call(executor, callable);
    }

    // Tasks.forResult(result)
    public static <T> Task<T> y(T result) {
        return Tasks.forResult(result);
    }
}
