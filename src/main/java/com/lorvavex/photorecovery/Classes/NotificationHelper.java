/*
 * Static helpers that build and look up notification channels under fixed IDs, plus small wrappers
 * for registering broadcast receivers and setting badge and configuration fields. Each create
 * method only builds a NotificationChannel object; the channel exists on the system only after the
 * caller passes it to NotificationManager. Each get method asks the manager for the channel under
 * the same ID and gets null if none was registered. So a channel must be created and registered
 * before its matching get, and each create and get pair must keep sharing one ID constant.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

/**
 * Declared abstract with only static members, so it is used through the class name and cannot be
 * instantiated directly.
 */
public abstract class NotificationHelper {

    // Notification channel ID used by Google Play services availability notifications.
    private static final String NOTIFICATION_CHANNEL_ID = "com.google.android.gms.availability";
    /**
     * Shared by createFcmFallbackChannel and getFcmFallbackChannel; changing it makes the getter
     * miss channels already registered under the old ID.
     */
    private static final String FCM_FALLBACK_NOTIFICATION_CHANNEL_ID = "fcm_fallback_notification_channel";
    /**
     * Shared by createOfflineChannel and getOfflineChannel, so both always refer to the same
     * system channel.
     */
    private static final String OFFLINE_NOTIFICATION_CHANNEL_ID = "offline_notification_channel";

    /**
     * Returns null until a channel from createAvailabilityChannel has been registered with this
     * manager.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
    }

    /**
     * Built at default importance; only the visible name varies between calls, so repeated calls
     * describe the same channel.
     */
    public static NotificationChannel createFcmFallbackChannel(String channel_name) {
        return new NotificationChannel(FCM_FALLBACK_NOTIFICATION_CHANNEL_ID,
                channel_name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel(FCM_FALLBACK_NOTIFICATION_CHANNEL_ID);
    }

    /**
     * The ID and name are literals rather than constants, and no getter here looks this channel
     * up.
     */
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("channel_id",
                "Channel Name",
                NotificationManager.IMPORTANCE_DEFAULT);
    }


    private static final String OFFLINE_NOTIFICATION_CHANNEL_NAME = "AdMob Offline Notifications";
    /**
     * Unlike the other create methods, the caller chooses the importance.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel(OFFLINE_NOTIFICATION_CHANNEL_ID,
                OFFLINE_NOTIFICATION_CHANNEL_NAME, importance);
    }
    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel(OFFLINE_NOTIFICATION_CHANNEL_ID);
    }


    /**
     * Built at high importance, the only channel here above the default level.
     */
    public static NotificationChannel createAvailabilityChannel(String channel_name) {
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                channel_name,
                NotificationManager.IMPORTANCE_HIGH);
    }



    /**
     * Passing a null receiver registers nothing lasting and only returns the current sticky
     * broadcast that matches the filter, or null if there is none.
     */
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter,  Context.RECEIVER_NOT_EXPORTED);
    }

    public static void doNothing() {
    }


    /**
     * Changes only the local object; the setting takes effect only if the channel is registered
     * afterwards.
     */
    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }


    /**
     * Registers with RECEIVER_NOT_EXPORTED, so other apps cannot send to this receiver.
     */
    public static void registerNotExportedReceiver(
            Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter,  Context.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Replaces the whole colorMode bit field, so any flags not included in colorMode are cleared.
     */
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }
}
