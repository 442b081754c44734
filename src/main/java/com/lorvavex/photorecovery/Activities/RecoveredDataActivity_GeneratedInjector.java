/*
 * Declares the hook that injects RecoveredDataActivity's fields.
 */
package com.lorvavex.photorecovery.Activities;

public interface RecoveredDataActivity_GeneratedInjector {
  void injectRecoveredDataActivity(RecoveredDataActivity recoveredDataActivity);
}
