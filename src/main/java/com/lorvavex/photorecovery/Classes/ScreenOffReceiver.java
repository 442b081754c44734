/*
 * Reacts to the boot, screen-off and screen-on broadcasts by scheduling a one-shot wake-up alarm
 * that broadcasts to Alarm_Notification. All three actions run the same steps.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenOffReceiver extends BroadcastReceiver {

    /**
     * Recomputed on each event. A mutability flag such as FLAG_MUTABLE is required because Android
     * 12 and later reject a PendingIntent that has none.
     */
    int pendingFlags;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each action matches at most one of the three tests, so one broadcast schedules one
        // alarm.
        if (intent.getAction().equals(
                Intent.ACTION_BOOT_COMPLETED)) {

            AlarmManager manager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, Alarm_Notification.class);
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            // Request code 10 with the same target intent yields the same PendingIntent each time,
            // so set replaces the pending alarm instead of adding another.
            PendingIntent pend = PendingIntent.getBroadcast(context, 10, i, pendingFlags);
            // 500 ms after the epoch is already in the past, so AlarmManager delivers the
            // broadcast right away, waking the device if needed.
            manager.set(AlarmManager.RTC_WAKEUP, 500, pend);

        }
        if (intent.getAction().equals(
                Intent.ACTION_SCREEN_OFF)) {

            AlarmManager manager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, Alarm_Notification.class);
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            PendingIntent pend = PendingIntent.getBroadcast(context, 10, i, pendingFlags);
            manager.set(AlarmManager.RTC_WAKEUP, 500, pend);

        }
        if (intent.getAction().equals(
                Intent.ACTION_SCREEN_ON)) {

            AlarmManager manager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, Alarm_Notification.class);
            pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            PendingIntent pend = PendingIntent.getBroadcast(context, 10, i, pendingFlags);
            manager.set(AlarmManager.RTC_WAKEUP, 500, pend);

        }
    }
}
