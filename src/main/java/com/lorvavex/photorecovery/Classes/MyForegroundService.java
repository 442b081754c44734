package com.lorvavex.photorecovery.Classes;

import N0.WorkManager;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.z_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import n5.CollectionUtils;
import n5.EmptySets;

public class MyForegroundService extends Service {


    public MyForegroundService() {
    }

    private static final String CHANNEL_ID = "com.example.notificationDemo.channelId";
    private static final int NOTIFICATION_ID = 10;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PeriodicWorkRequest downloadRequest =
                (PeriodicWorkRequest) new z_2(15L, TimeUnit.MINUTES)
                        .a();

        WorkManager.getInstance(this).enqueue(downloadRequest);
        Set uris = new LinkedHashSet<>();

        Set cuts = (Build.VERSION.SDK_INT >= 24 ? CollectionUtils.copyToSet(uris) : EmptySets.INSTANCE);

        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, true, false, -1L, -1L, cuts);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PurWorker.class).setInitialDelay(6000, TimeUnit.MILLISECONDS).setConstraints(constraints).addTag("JOB1");
        WorkRequest request = builder.build();
        WorkManager.getInstance(this).enqueue(request);

        return START_STICKY;
    }
}
