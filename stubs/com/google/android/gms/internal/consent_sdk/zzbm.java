// Stand-in for Google UMP consent SDK's internal form-load-failure listener (not served here): the
// stand-in form never fails to load, so it is never called.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class zzbm {
    private final ConsentForm.OnConsentFormDismissedListener onDismissed;

    public zzbm(ConsentForm.OnConsentFormDismissedListener onDismissed) {
        this.onDismissed = onDismissed;
    }
}
