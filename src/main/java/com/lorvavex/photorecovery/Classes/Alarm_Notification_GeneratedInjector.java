/*
 * Declares the hook Hilt calls to inject an Alarm_Notification.
 */
package com.lorvavex.photorecovery.Classes;

public interface Alarm_Notification_GeneratedInjector {
  void injectAlarm_Notification(Alarm_Notification unusedInstance);
}
