package com.lorvavex.photorecovery.Activities;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * One object serves both listeners. Success moves on to the consent form; failure skips the form
 * and opens LanguageActivity after a delay. The older Splash uses it the same way.
 */
public final class ConsentUpdateCallbacks
        implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final SplashActivity activity;
    // Set instead of activity when the older Splash waits for the update.
    private Splash splash;

    public ConsentUpdateCallbacks(final SplashActivity act) {
        this.activity = act;
    }

    public ConsentUpdateCallbacks(final Splash splash) {
        this((SplashActivity) null);
        this.splash = splash;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (splash != null) {
            Splash.requestAdsConsent(splash);
            return;
        }
        SplashActivity.requestAdsConsent(this.activity);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (splash != null) {
            Splash.onConsentUpdateFailed(splash, formError);
            return;
        }
        SplashActivity.onConsentUpdateFailed(this.activity, formError);
    }
}
