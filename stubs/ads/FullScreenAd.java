// Stand-in for an interstitial ad type (ads not served here): Classes/Scanners only declares a field of it.
package ads;

public class FullScreenAd {
}
