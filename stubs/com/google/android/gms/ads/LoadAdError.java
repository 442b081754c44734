// Stand-in for Google Mobile Ads LoadAdError (not served here): every load ends with one ("no fill").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * Takes two arguments only; the real one also takes domain, cause and response info.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
