// Stand-in for the app's Facebook Audience Network interstitial helper (the network is not served
// here): built with ("inst", activity, placement id) it asks for an ad, none loads, so
// interstitialAdx stays null and there is nothing to show.
package com.lorvavex.photorecovery.Classes;

import android.app.Activity;

public class FacebookAdsX {
    public static com.facebook.ads.InterstitialAd interstitialAdx;

    public FacebookAdsX(String kind, Activity activity, String placementId) {
        interstitialAdx = null;
    }

    public static void showAdWithDelay() {
    }
}
