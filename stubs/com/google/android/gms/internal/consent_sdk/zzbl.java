// Stand-in for Google UMP consent SDK's internal form-loaded listener (not served here): it shows the
// form on the activity; the stand-in form is dismissed at once with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbl {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener onDismissed;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed) {
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    void zza() {
        onDismissed.onConsentFormDismissed(null);
    }
}
