// Stand-in for Google Mobile Ads AdError (not served here): a = code, b = message (the names the 13.7
// screens read).
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public String getMessage() {
        return b;
    }
}
