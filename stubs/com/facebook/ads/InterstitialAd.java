// Stand-in for Facebook Audience Network's InterstitialAd (not served here): Classes/Scanners and
// FacebookAdsX only declare fields of it.
package com.facebook.ads;

/**
 * Empty, unlike Audience Network's InterstitialAd, which has constructors and load and show
 * methods.
 */
public class InterstitialAd {
}
