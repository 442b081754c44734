// Stand-in for Google Mobile Ads AdView (the banner) under the name Super_Folder calls it (not
// served here): loading reports no ad, so nothing is shown.
package x4;

import com.google.android.gms.ads.AdRequest;

public class j_2 {
    public void setAdSize(h_2 adSize) {
    }

    // loadAd
    public void a(AdRequest adRequest) {
    }
}
