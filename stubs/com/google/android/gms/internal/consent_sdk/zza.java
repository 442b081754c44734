// Stand-in for Google UMP consent SDK's internal component (UserMessagingPlatform's entry, not served
// here): one per process; zzb() = the consent information, zzc() = the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class zza {
    private static zza instance;
    private final ConsentInformation consentInformation = new ConsentInformation();
    private final zzbn formLoader = new zzbn();

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public ConsentInformation zzb() {
        return consentInformation;
    }

    public zzbn zzc() {
        return formLoader;
    }
}
