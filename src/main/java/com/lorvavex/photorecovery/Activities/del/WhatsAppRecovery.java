package com.lorvavex.photorecovery.Activities.del;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener whose access Permission_Act asks for and whose component it toggles.
 * Only that is written here; the deleted-messages feature gives it its work.
 */
public class WhatsAppRecovery extends NotificationListenerService {
}
