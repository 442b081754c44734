// Stand-in for Google Mobile Ads InterstitialAd under an R8 name shared with billing's i5 package
// (not served here): every load reports "no fill" on the main thread, so no ad is ever shown.
package i5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    // load(context, adUnitId, request, callback)
    public static void a(Context context, String adUnitId, x4.g_2 request, z4.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new x4.n_2(3, "No ad for " + adUnitId)));
    }

    // show(activity)
    public abstract void b(Activity activity);
}
