package com.lorvavex.photorecovery.Activities.del;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The deleted-messages worker that Permission_Act enqueues under the name "whats". Only its
 * enqueueing is written here; the deleted-messages feature gives it its work.
 */
public class MyWorkerX extends Worker {

    public MyWorkerX(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
