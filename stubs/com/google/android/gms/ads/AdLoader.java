// Stand-in for Google Mobile Ads AdLoader (native ads, not served here): a load finds no ad, so the
// loaded listener is never called (the callers register no failure listener).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;

    AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs; the real loader fetches an ad and calls the native-ad listener.
     */
    public void loadAd(AdRequest adRequest) {
        Log.d("Ads", "No native ad for " + adUnitId);
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped, whereas the real builder keeps it for a loaded ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
