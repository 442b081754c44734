/*
 * Lets one object act as both a LiveData observer and an activity-result callback, so each use
 * site needs only the owning activity and a number. selector is read only by onChanged: 0 passes
 * the value on as a Boolean loading state, and any other number passes it on as an Integer scanned
 * count.
 */
package com.lorvavex.photorecovery.Activities;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

/**
 * onActivityResult() always forwards to HomeActivity's permission result, and onChanged() forwards
 * to DeepScanActivity.
 * owner must be the matching activity, or the cast throws ClassCastException.
 */
public final class ActivityResultDispatcher
        implements Observer, ActivityResultCallback {

    /**
     * Ignored by onActivityResult. If it does not match the type of the observed value, onChanged
     * throws ClassCastException.
     */
    public final int selector;
    public final ComponentActivity owner;

    public ActivityResultDispatcher(ComponentActivity owner, int kind) {
        this.selector = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object granted) {
        HomeActivity.onNotificationPermissionResult(
                (HomeActivity) this.owner,
                (Boolean) granted
        );
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.selector) {
            case 0:
                DeepScanActivity.handleLoadingChange(
                        (DeepScanActivity) this.owner,
                        (Boolean) value
                );
                break;

            default:
                DeepScanActivity.updateScannedCount(
                        (DeepScanActivity) this.owner,
                        (Integer) value
                );
                break;
        }
    }
}
