package com.lorvavex.photorecovery.Activities;

import consent.ConsentFormLoadCallback;
import consent.FormError;

/**
 * Forwards dismissal to SplashActivity. It is also called directly with null when ads can already
 * be requested.
 */
public final class ConsentFormCallback
        implements ConsentFormLoadCallback {

    public final SplashActivity splashActivity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity.handleConsentFormDismissed(
                this.splashActivity,
                formError
        );
    }
}
