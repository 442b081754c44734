// Stand-in for Google Mobile Ads AdSize under the name Super_Folder calls it (not served here).
package x4;

import android.content.Context;

public class h_2 {
    // getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
    public static h_2 a(Context context, int width) {
        return new h_2();
    }
}
