package com.lorvavex.photorecovery.Activities;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Forwards dismissal to SplashActivity. It is also called directly with null when ads can already
 * be requested. The older Splash uses it the same way.
 */
public final class ConsentFormCallback
        implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashActivity splashActivity;
    // Set instead of splashActivity when the older Splash shows the form.
    private Splash splash;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    public ConsentFormCallback(Splash splash) {
        this((SplashActivity) null);
        this.splash = splash;
    }

    public final void onConsentFormDismissed(FormError formError) {
        if (splash != null) {
            Splash.handleConsentFormDismissed(splash, formError);
            return;
        }
        SplashActivity.handleConsentFormDismissed(
                this.splashActivity,
                formError
        );
    }
}
