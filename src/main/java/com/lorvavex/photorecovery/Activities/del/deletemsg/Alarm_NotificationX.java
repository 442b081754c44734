/*
 * Posts a high-priority "View Deleted Message" notification when its broadcast arrives, taking the
 * text from the title stored under "Send_title" in the "Mynotify" preferences rather than from the
 * intent. The title is turned into a chat name according to its shape: a leading "!", an "@", no
 * colon, or "name: text". That name goes into the "names" extra of an intent for Deleted_Message,
 * which is wrapped with the activity's parent stack in a PendingIntent. The notification always
 * uses id 0, so each new one replaces the last.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.lorvavex.photorecovery.R;

import org.apache.commons.lang3.StringUtils;

public class Alarm_NotificationX extends BroadcastReceiver {
    private static final String CHANNEL_ID = "com.example.notificationDemo.channelId";
    private static final String CHANNEL_ID1 = "Xcom.example.notificationDemo.channelId";
    int endI;
    String end_name;
    int endd;
    String start_name;
    String result1 = "";
    SharedPreferences sharedpreferenceval;
    String value;

    @Override
    public void onReceive(Context context, Intent intent) {
        sharedpreferenceval = context.getSharedPreferences("Mynotify", Context.MODE_PRIVATE);
        // With no stored title, no notification is posted.
        value = sharedpreferenceval.getString("Send_title", null);

        if (value != null) {
            // A title equal to either of these two labels posts nothing.
            if (value.equals("WA Buisness") || value.equals("WhatsApp")) {

            } else {
                Intent note;
                note = new Intent(context, Deleted_Message.class);
                // A leading "!" is dropped and the rest becomes the name; the shortened value also
                // feeds the notification text.
                if (value.startsWith("!")) {
                    value = value.substring(1, value.length());
                    note.putExtra("names", value);
                    note.putExtra("onback", "onback");
                } else if (value.contains("@")) {
                    int s = value.indexOf("@") + 1;
                    int e = value.indexOf("(") + 1;
                    if (s > -1) {
                        int fi = value.indexOf("", s);
                        int l = value.indexOf(fi, e);
                        value.substring(0, value.indexOf("@"));
                        end_name = value.substring(fi, value.length());
                        note.putExtra("names", end_name);
                        note.putExtra("onback", "onback");
                    }
                } else if (!value.contains(":")) {

                    if (value.equalsIgnoreCase(value)) {
                        end_name = value;
                        note.putExtra("names", end_name);
                        note.putExtra("onback", "onback");
                    }
                } else {
                    // For "Alice (2 messages): hi", endI is the index just past the colon, so
                    // end_name is "Alice (2 messages)"; the bracket part is removed and the rest
                    // is trimmed to "Alice". With no brackets, substringBetween gives null, the
                    // text removed is "(null)" and a plain name passes through; a name that is
                    // only a bracket part is kept as it was.
                    int st = value.indexOf(":") + 1;
                    if (st > -1) {
                        endI = value.indexOf("", st);
                        end_name = value.substring(0, endI - 1);

                        start_name = value.substring(value.indexOf(":") + 1, value.length());
                        String inBrackets = StringUtils.substringBetween(end_name, "(", ")");
                        result1 = StringUtils.remove(end_name, "(" + inBrackets + ")");
                        if (!result1.equals("")) {
                            end_name = result1.trim();
                        }
                        note.putExtra("names", end_name);
                        note.putExtra("onback", "onback");
                    }

                }
                // SINGLE_TOP together with CLEAR_TOP reuses a running Deleted_Message instead of
                // stacking another copy.
                note.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                note.putExtra("notify", "yes");
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addParentStack(Deleted_Message.class);
                stackBuilder.addNextIntent(note);
                int flags;
                // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // added there; FLAG_UPDATE_CURRENT lets the fixed request code 1 carry the newest
                // extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                } else {
                    flags = PendingIntent.FLAG_UPDATE_CURRENT;
                }
                PendingIntent contentIntent = stackBuilder.getPendingIntent(1, flags);
                Notification.Builder builder;
                builder = new Notification.Builder(context);
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // From Android 8 the notification needs a channel id; the matching channel is
                // created just before notify is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(CHANNEL_ID);
                }
                Notification notification = builder
                        .setContentTitle("View Deleted Message")
                        .setContentText(value + ":This message was deleted")
                        .setSmallIcon(R.drawable.app_icon)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(contentIntent).build();
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Deleted messages", NotificationManager.IMPORTANCE_HIGH));
                }
                notificationManager.notify(0, notification);
            }
        }
    }
}
