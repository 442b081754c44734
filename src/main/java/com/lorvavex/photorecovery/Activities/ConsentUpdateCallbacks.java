package com.lorvavex.photorecovery.Activities;

import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateListener;
import consent.FormError;

/**
 * One object serves both listeners. Success moves on to the consent form; failure skips the form
 * and opens LanguageActivity after a delay.
 */
public final class ConsentUpdateCallbacks
        implements ConsentUpdateListener, ConsentUpdateFailureListener {

    public final SplashActivity activity;

    public ConsentUpdateCallbacks(final SplashActivity act) {
        this.activity = act;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity.requestAdsConsent(this.activity);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity.onConsentUpdateFailed(this.activity, formError);
    }
}
