// Stand-in for an interstitial ad type (ads not served here): Classes/Scanners and FacebookAdsX only
// declare fields of it.
package ads;

public class FullScreenAd {
}
