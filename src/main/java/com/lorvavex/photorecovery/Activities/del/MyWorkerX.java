package com.lorvavex.photorecovery.Activities.del;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Keeps the message capture alive: asks the system to bind WhatsAppRecovery again.
 */
public class MyWorkerX extends Worker {

    public MyWorkerX(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        NotificationListenerService.requestRebind(new ComponentName(getApplicationContext(), WhatsAppRecovery.class));
        return Result.success();
    }
}
