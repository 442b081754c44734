/*
 * Handles incoming push messages by restoring the files the user selected earlier and posting a
 * notification about it. onMessageReceived sets the application context, raises
 * AppClass.finish_process and calls checknotify. checknotify reads the saved selection, records
 * its size and a scan-type flag in the restore preferences, starts Restore_class when the
 * selection is non-empty, and posts a notification whose tap opens RecoveredDataActivity. A
 * purchase event is logged afterwards when a token and a product id are stored. context is
 * assigned only in onMessageReceived, so checknotify must not run before it.
 */
package com.lorvavex.photorecovery.Classes;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Model.DataHolder;
import com.lorvavex.photorecovery.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(FirebaseMessagingService.class)
public class MyFirebaseMessagingService extends Hilt_MyFirebaseMessagingService {

    /**
     * The same channel id string is declared in MyForegroundService, so both name one channel.
     */
    public static final String CHANNEL_ID = "com.example.notificationDemo.channelId";

    @Inject
    AllMethod allMethod;
    Context context;
    ArrayList<String> select_pathx = new ArrayList<>();

    /**
     * The system creates the service through this no-argument constructor, and allMethod is filled
     * in afterwards by injection.
     */
    public MyFirebaseMessagingService() {

    }


    /**
     * Removes whatever notification currently uses AppClass.notification_id, the id that
     * checknotify posts with.
     */
    public static void cancel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(AppClass.notification_id);
    }

    public void checknotify() {
        Intent resultIntent = new Intent(context, RecoveredDataActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.setAction("CANCEL_NOTIFICATION_ACTION");
        select_pathx = new ArrayList<>();
        resultIntent.putExtra("can_notify", "cancel");
        select_pathx = allMethod.getArrayList("pen_pur", context);
        // DataHolder receives the list as loaded, which may still be null; the replacement below
        // only affects this method.
        DataHolder.setDatas(select_pathx);
        // With no saved selection there is nothing to restore; the counts below then read 0.
        if (select_pathx == null) {
            select_pathx = new ArrayList<>();
        }
        SharedPreferences sharedPref = getSharedPreferences("MySearch", Context.MODE_PRIVATE);
        // A missing "scanr" reads as "" and takes the last branch, like any value other than
        // "deep" or "doc". Every branch stores the same size_sel and differs only in the flag key:
        // for example, "doc" with three paths stores size_sel 3 and keysdoc true.
        String scanvalue = sharedPref.getString("scanr", "");
        if (scanvalue.equals("deep")) {
            SharedPreferences.Editor keye = AppClass.getSharedPref_Restore().edit();
            keye.putInt("size_sel", select_pathx.size());
            keye.putBoolean("keys", true);
            keye.apply();
        } else if (scanvalue.equals("doc")) {
            SharedPreferences.Editor keye = AppClass.getSharedPref_Restore().edit();
            keye.putInt("size_sel", select_pathx.size());
            keye.putBoolean("keysdoc", true);
            keye.apply();
        } else {
            SharedPreferences.Editor keye = AppClass.getSharedPref_Restore().edit();
            keye.putInt("size_sel", select_pathx.size());
            keye.putBoolean("keysvid", true);
            keye.apply();
        }

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder;
        stackBuilder = TaskStackBuilder.create(context);
        // addParentStack puts the activity's declared parent below it, so going back from the
        // opened screen leads to that parent.
        stackBuilder.addParentStack(RecoveredDataActivity.class);

        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent;

        // From Android 12 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE there.
        // Request code 10 with FLAG_UPDATE_CURRENT makes each new notification overwrite the
        // extras of the previous intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = stackBuilder.getPendingIntent(10, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(10, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification.Builder builder = new Notification.Builder(context);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title;
        String message;

        if (select_pathx != null && select_pathx.size() > 0) {
            SharedPreferences dir = context.getSharedPreferences("DIR_Path", Context.MODE_PRIVATE);
            String check_dir = dir.getString("dir_path", "");
            // The restore runs asynchronously with the saved folder path, and the notification is
            // posted without waiting for it.
            Restore_class myAsync = new Restore_class(allMethod, context, select_pathx, "fire", check_dir);
            myAsync.execute();
            // Only the first path decides the wording. ".mp4" gives the video strings, ".doc",
            // ".docx" or ".pdf" the document strings, and anything else the photo strings, so a
            // mixed selection starting with "a.pdf" is reported as documents.
            if (select_pathx.get(0).endsWith(".mp4")){
                title = context.getResources().getString(R.string.r_video_notify);
                message = context.getResources().getString(R.string.r_video_sub);
            }else if (select_pathx.get(0).endsWith(".doc") || select_pathx.get(0).endsWith(".docx") || select_pathx.get(0).endsWith(".pdf")){
                title = context.getResources().getString(R.string.r_doc_notify);
                message = context.getResources().getString(R.string.r_doc_sub);
            }else {
                title = context.getResources().getString(R.string.r_photo_notify);
                message = context.getResources().getString(R.string.r_photo_sub);
            }

        } else {
            title = context.getResources().getString(R.string.r_photo_notify);
            message = context.getResources().getString(R.string.r_photo_sub);
        }

        SharedPreferences subscribedPref = context.getSharedPreferences("OURINFO", Context.MODE_PRIVATE);
        context.getSharedPreferences("MySearch", Context.MODE_PRIVATE);
        boolean userSubscribed = subscribedPref.getBoolean("active", false);
        if (!userSubscribed)

            AppClass.finish_process = true;
        else

            AppClass.finish_process = true;

        // The channel id is set only on Android 8 and later, where notifications require a
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.
                setContentTitle(title).setContentText(message)
                .setSmallIcon(R.drawable.app_icon)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true).setSound(sound).setContentIntent(resultPendingIntent)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not duplicate it, so this can run on
            // every message.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "r_photo", NotificationManager.IMPORTANCE_DEFAULT));

        }
        // Cancelling first and then notifying with the same id leaves a single, freshly alerting
        // notification.
        cancel(context);

        notificationManager.notify(AppClass.notification_id, notification);
    }

    @SuppressLint("WrongThread")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a data payload are ignored entirely.
        if (remoteMessage.getData().size() > 0) {


            String messageData = remoteMessage.getData().toString();
            if (messageData != null) {
                Log.d("EWQQ", messageData.toString() + "  kk");


                // This must come before checknotify, which builds intents and reads resources
                // through context.
                context = getApplicationContext();
                AppClass.finish_process = true;
                checknotify();


                String token = AppClass.getSharedPref_Restore().getString("token", "");
                String proid = AppClass.getSharedPref_Restore().getString("proid", "");


                // Both stored values must be non-empty before the purchase-check event is logged.
                if (!token.equals("") && !proid.equals("")) {

                    Bundle params = new Bundle();
                    params.putString("product", proid);
                    params.putString("product_token", token);
                    AppClass.mFirebaseAnalytics.logEvent("InAppPurchase_Checker", params);

                }
            }
        }
    }
}
