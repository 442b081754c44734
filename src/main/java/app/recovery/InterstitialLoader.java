/*
 * Keeps the result of an interstitial ad load on the owning FolderScanTask. A loaded ad replaces
 * its interstitialAd field, and a failed load sets it to null, which ClickHandler takes to mean
 * finish without showing an ad.
 */
package app.recovery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader extends InterstitialAdLoadCallback {
    public final FolderScanTask owner;

    public InterstitialLoader(FolderScanTask task) {
        this.owner = task;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.owner.interstitialAd = interstitialAd;
    }
}
