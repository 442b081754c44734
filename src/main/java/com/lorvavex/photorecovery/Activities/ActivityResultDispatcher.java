package com.lorvavex.photorecovery.Activities;

import androidx.activity.result.b_2;
import androidx.lifecycle.C_2;

import base.ComponentActivityBase;

/**
 * a() always forwards to HomeActivity's permission result, and d() forwards to DeepScanActivity.
 * owner must be the matching activity, or the cast throws ClassCastException.
 */
public final class ActivityResultDispatcher
        implements C_2, b_2 {

    public final int selector;
    public final ComponentActivityBase owner;

    public ActivityResultDispatcher(ComponentActivityBase owner, int kind) {
        this.selector = kind;
        this.owner = owner;
    }

    @Override
    public final void a(Object granted) {
        HomeActivity.onNotificationPermissionResult(
                (HomeActivity) this.owner,
                (Boolean) granted
        );
    }

    @Override
    public final void d(Object value) {
        // Selector 0 passes a Boolean loading state. Any other value passes an Integer scanned
        // count.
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
