/*
 * A started, unbound service that, on each start command, cancels all work tagged "store" or
 * "rest", enqueues one periodic PurWorker request tagged "rest", and restarts a repeating timer.
 * onStartCommand drives the flow. startTimer and stoptimertask share the timer field, and
 * onDestroy cancels the timer so its thread does not outlive the service. Returning START_STICKY
 * asks the system to recreate the service after it is killed.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ServiceClass extends Service {

    Intent mServiceIntent;
    private SharedPreferences preferences;
    private Timer timer;
    private TimerTask timerTask;
    boolean check;

    /**
     * A new TimerTask is built on every start because a TimerTask that has already been scheduled
     * cannot be scheduled again.
     */
    public void initializeTimerTask() {

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Nothing is done on each tick.
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer first, so no tick runs after the service is torn down.
        stoptimertask();

        if (mServiceIntent != null) {
            stopService(mServiceIntent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        check = true;

        // Cancelling both tags before enqueueing keeps repeated start commands from piling up
        // duplicate periodic requests.
        WorkManager.getInstance().cancelAllWorkByTag("store");
        WorkManager.getInstance().cancelAllWorkByTag("rest");

        // WorkManager raises periodic intervals below its 15-minute minimum, so this 120000 ms (2
        // minute) interval runs as 15 minutes.
        PeriodicWorkRequest.Builder workBuilder = new PeriodicWorkRequest.Builder(PurWorker.class, 120000L, TimeUnit.MILLISECONDS);
        workBuilder.addTag("rest");
        PeriodicWorkRequest purWorkRequest = workBuilder.build();

        WorkManager.getInstance().enqueue(purWorkRequest);


        startTimer();


        // Asks the system to restart the service after it is killed; it is then called again with
        // a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through start requests.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Walks the app processes the system reports and stops at the first one whose name does
        // not contain the app's package string.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = activityManager.getRunningAppProcesses();

        for (int i = 0; i < pids.size(); i++) {
            ActivityManager.RunningAppProcessInfo info = pids.get(i);

            if (!info.processName.contains("com.lorvavex.photorecovery")) {
                // Only one process is passed to restartPackage, because the loop breaks right
                // after the call.
                activityManager.restartPackage(info.processName);
                break;
            }
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Both delays are in milliseconds: the first tick comes after 100 ms, then one tick every 1000
     * ms.
     */
    public void startTimer() {
        // A repeated start replaces the running timer rather than leaving it ticking.
        stoptimertask();
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job

        initializeTimerTask();

        //schedule the timer, to wake up every 1 second
        timer.schedule(timerTask, 100, 1000);
    }

    /**
     * it sets the timer to stop
     */
    public void stoptimertask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            // Discards any scheduled task and ends the timer thread.
            timer.cancel();
            // Setting the field to null makes later calls skip the cancel, so startTimer and
            // onDestroy can both call this safely.
            timer = null;
        }
    }

}
