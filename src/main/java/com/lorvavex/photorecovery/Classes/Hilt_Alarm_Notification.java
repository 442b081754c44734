/*
 * Injects dependencies into Alarm_Notification on its first broadcast, using the component held by
 * the application. The instance must be an Alarm_Notification, since inject casts this to that
 * type.
 */
package com.lorvavex.photorecovery.Classes;

import V0.ApplicationUtils;

import app.component.GeneratedComponentManager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

abstract class Hilt_Alarm_Notification extends BroadcastReceiver {
  /**
   * volatile so the unlocked first check sees an injection completed on another thread.
   */
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // A subclass that overrides onReceive must call this before it touches injected fields.
    inject(context);
  }

  public void inject(Context context) {
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      // The second check, inside the lock, keeps two concurrent broadcasts from injecting twice.
      if (injected) {
        return;
      }
      Application application = ApplicationUtils.unwrap(context.getApplicationContext());
      // Fails at once when the Application is not the generated kind, since there is then no
      // component to inject from.
      if (!(application instanceof GeneratedComponentManager)) {
        throw new IllegalArgumentException(
                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                        + application.getClass());
      }
      ((Alarm_Notification_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent())
              .injectAlarm_Notification((Alarm_Notification) this);
      injected = true;
    }
  }
}
