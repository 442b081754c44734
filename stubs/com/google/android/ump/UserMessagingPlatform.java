// Stand-in for Google UMP consent SDK UserMessagingPlatform (not served here): the consent
// information of the SDK's one component.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

/**
 * Only getConsentInformation is provided; the real class also loads and shows consent forms.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return zza.zza(context).zzb();
    }
}
