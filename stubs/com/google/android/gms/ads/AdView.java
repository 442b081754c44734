// Stand-in for Google Mobile Ads AdView (the banner, not served here): loading reports no ad, so
// nothing is shown.
package com.google.android.gms.ads;

/**
 * A plain object with no Context constructor, unlike the real AdView, which is a view.
 */
public class AdView {
    public void setAdSize(AdSize adSize) {
    }

    /**
     * Empty, so no ad listener ever hears of a load.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
