// Stand-in for Google UMP consent SDK's internal consent-form loader (not served here): the form loads
// at once (on the main thread); there is never a load error.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class zzbn {
    public void zzb(zzbl onLoaded, zzbm onFailed) {
        new Handler(Looper.getMainLooper()).post(onLoaded::zza);
    }
}
