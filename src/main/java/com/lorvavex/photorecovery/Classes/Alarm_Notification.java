/*
 * Posts a notification when a broadcast arrives; tapping it opens RecoveredDataActivity. onReceive
 * reads a saved path list under the key "pen_pur" through AllMethod, passes it to DataHolder,
 * builds a back-stack PendingIntent, and picks title and text from the extension of the first
 * path. On API 26 and above it also creates the notification channel before posting. It then
 * cancels and re-posts the notification under AppClass.notification_id, the same id the static
 * cancel method removes.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Model.DataHolder;
import com.lorvavex.photorecovery.R;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BroadcastReceiver.class)
public class Alarm_Notification extends Hilt_Alarm_Notification {
    @Inject
    AllMethod allMethod;
    /**
     * The builder and the created channel both use this id; on API 26 and above they must match
     * for the notification to be shown.
     */
    public static final String CHANNEL_ID = "com.janedoe.notificationDemo.channelId";
    /**
     * Reassigned on every onReceive, so it holds only the list read for the latest broadcast.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();

    /**
     * Removes only the notification posted under AppClass.notification_id; other notifications
     * from the app are left alone.
     */
    public static void cancel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(AppClass.notification_id);

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt-generated base class does its injection in this call, so it runs before
        // anything else here.
        super.onReceive(context, intent);
        Intent intent_playsong = new Intent(context, RecoveredDataActivity.class);
        // NEW_TASK with CLEAR_TASK makes the launch replace any existing task for the activity
        // instead of stacking on top of it.
        intent_playsong.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent_playsong.setAction("CANCEL_NOTIFICATION_ACTION");
        selectedPaths = new ArrayList<String>();
        // The action and this extra reach RecoveredDataActivity through the pending intent built
        // below.
        intent_playsong.putExtra("can_notify", "cancel");
        allMethod = new AllMethod(context);
        // The checks further down treat a null or empty result the same as a list of photos.
        selectedPaths = allMethod.getArrayList("pen_pur",context);
        DataHolder.setDatas(selectedPaths);
        intent_playsong.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared in the manifest, so Back from the opened screen
        // follows that hierarchy.
        stackBuilder.addParentStack(RecoveredDataActivity.class);
        stackBuilder.addNextIntent(intent_playsong);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        PendingIntent resultPendingIntent;
        // From API 31 a pending intent must state its mutability, so FLAG_IMMUTABLE is added
        // there; request code 10 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes
        // its extras on each broadcast.
        if (currentapiVersion >= Build.VERSION_CODES.S){
            resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            10,
                            PendingIntent.FLAG_UPDATE_CURRENT |
                                    PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            10,
                            PendingIntent.FLAG_UPDATE_CURRENT);

        }


        Notification notification;
        Notification.Builder builder = new Notification.Builder(context);

        Uri alarmSound1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String notify_head="";
        String notify_txt="";
        // Only the first path decides the wording, and endsWith is case-sensitive: ["a.mp4",
        // "b.jpg"] gives the video strings, ["x.pdf"] gives the document strings, and "C.MP4" or
        // an empty list gives the photo strings.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            if (selectedPaths.get(0).endsWith(".mp4")) {
                notify_head= context.getResources().getString(R.string.r_video_notify);
                notify_txt=context.getResources().getString(R.string.r_video_sub);
            } else if (selectedPaths.get(0).endsWith(".doc")||selectedPaths.get(0).endsWith(".docx") || selectedPaths.get(0).endsWith(".pdf")) {
                notify_head=context.getResources().getString(R.string.r_doc_notify);
                notify_txt=context.getResources().getString(R.string.r_doc_sub);
            }else{
                notify_head=context.getResources().getString(R.string.r_photo_notify);
                notify_txt=context.getResources().getString(R.string.r_photo_sub);
            }
        }else{
            notify_head=context.getResources().getString(R.string.r_photo_notify);
            notify_txt=context.getResources().getString(R.string.r_photo_sub);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        // setAutoCancel removes the notification when it is tapped.
        notification = builder.setContentTitle(notify_head)
                .setContentText(notify_txt)
                .setSmallIcon(R.drawable.app_icon)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSound(alarmSound1)
                .setContentIntent(resultPendingIntent).build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists changes nothing but its name and description,
        // so doing this on every broadcast is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "r_photo";
            String description = "Notifications from r_photo";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system.
            manager.createNotificationChannel(channel);
        }

        // The old notification is cleared first, so the new one is posted fresh under the same id
        // instead of only updating the old one.
        cancel(context);
        manager.notify(AppClass.notification_id, notification);


    }

}
