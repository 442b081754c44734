// Stand-in for an R8-merged Google Mobile Ads internal class (not served here); its callers use only
// its outlined helper: a Bundle holding one string.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class hr0 {
    public static Bundle j(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
