package com.lorvavex.photorecovery.Activities.del;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Environment;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.lorvavex.photorecovery.Activities.del.deletemsg.Alarm_NotificationX;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Reads the notifications of WhatsApp and WhatsApp Business and keeps every message as a row of
 * "Wrecover" (name = notification title, count = the message's epoch millis as text), so the chat
 * screens can show it after the sender deleted it. Repeated posts of the same message replace their
 * row (unique name, message and time). The sender's picture is saved as .Profile/<title>.png; a
 * "This message was deleted" post leaves its title in "Mynotify"/"Send_title" for
 * Alarm_NotificationX and fires it. Every kept message is announced as the local "MsgR" broadcast.
 */
public class WhatsAppRecovery extends NotificationListenerService {
    AppDatabase db;

    @Override
    public void onCreate() {
        super.onCreate();
        db = Room.databaseBuilder(this, AppDatabase.class, "Wrecover")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pack = sbn.getPackageName();
        if (!pack.equals("com.whatsapp") && !pack.equals("com.whatsapp.w4b")) {
            return;
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        CharSequence titleText = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (titleText == null || text == null) {
            return;
        }
        String title = titleText.toString();
        String message = text.toString();
        // the summary notifications carry the app's name as their title
        if (title.equals("WhatsApp") || title.equals("WA Buisness")) {
            return;
        }
        whatsapp_class row = new whatsapp_class(title, message,
                new SimpleDateFormat("hh:mm:ss a").format(notification.when),
                String.valueOf(notification.number), String.valueOf(notification.when));
        row.setKey(sbn.getKey());
        db.WhatsDAO().insert(row);

        Icon icon = notification.getLargeIcon();
        if (icon != null) {
            saveProfile(title, icon.loadDrawable(this));
        }
        if (message.contains("This message was deleted")) {
            getSharedPreferences("Mynotify", MODE_PRIVATE).edit().putString("Send_title", title).apply();
            sendBroadcast(new Intent(this, Alarm_NotificationX.class));
        }
        Intent intent = new Intent("MsgR");
        intent.putExtra("start", "refresh");
        intent.putExtra("txt", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Writes the picture where Name_adapter looks for it; a picture that cannot be written is
     * skipped.
     */
    private void saveProfile(String title, Drawable drawable) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/com.lorvavex.photorecovery/files/.Profile");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, title + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        db.close();
    }
}
