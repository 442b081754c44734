// Stand-in for Google Mobile Ads' internal AppOpenAd implementation (not served here): b.c holds the
// full-screen callback. No app-open ad ever loads, so showing one only reports that it failed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ud_2 extends AppOpenAd {
    public final Callbacks b = new Callbacks();

    @Override
    public void show(Activity activity) {
        // Posted, so a callback set right after show() (as the callers do) still hears of it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (b.c != null) {
                b.c.onAdFailedToShowFullScreenContent(new AdError(0, "No ad to show."));
            }
        });
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b.c = callback;
    }

    public static final class Callbacks {
        public FullScreenContentCallback c;
    }
}
