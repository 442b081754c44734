/*
 * Schedules PurWorker work each time the service is started: a periodic request every 15 minutes,
 * and a one-off request that waits 6 seconds and needs a network connection. Neither request is
 * unique, so every start adds new requests alongside earlier ones.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public class MyForegroundService extends Service {


    public MyForegroundService() {
    }

    private static final String CHANNEL_ID = "com.example.notificationDemo.channelId";
    private static final int NOTIFICATION_ID = 10;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PeriodicWorkRequest downloadRequest =
                new PeriodicWorkRequest.Builder(PurWorker.class, 15L, TimeUnit.MINUTES)
                        .build();

        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        WorkManager.getInstance(this).enqueue(downloadRequest);
        Set uris = new LinkedHashSet<>();

        // uris stays empty, so no content URI triggers are set on any API level.
        Set triggerUris = (Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(uris) : SetsKt.emptySet());

        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, true, false, -1L, -1L, triggerUris);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PurWorker.class).setInitialDelay(6000, TimeUnit.MILLISECONDS).setConstraints(constraints).addTag("JOB1");
        WorkRequest request = builder.build();
        WorkManager.getInstance(this).enqueue(request);

        // START_STICKY has the system restart the service after it is killed, which calls
        // onStartCommand again and enqueues another pair of requests.
        return START_STICKY;
    }
}
