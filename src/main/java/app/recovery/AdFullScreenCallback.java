/*
 * Handles full-screen ad events for the scan screen, reaching it through the owning ClickHandler's
 * target, which it casts to FolderScanTask. Every callback logs under that task's log tag.
 * Dismissal clears the task's interstitial reference and finishes its activity, a failed show only
 * clears the reference, and the other events only log. Each switch runs the same steps for type 0
 * and for any other type.
 */
package app.recovery;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    /**
     * ClickHandler passes 0 after opening the folder screen and 1 after opening the list screen;
     * no callback here acts differently on the value.
     */
    public final int taskType;
    /**
     * Its target must be a FolderScanTask, or every callback throws ClassCastException.
     */
    public final ClickHandler owner;

    public AdFullScreenCallback(ClickHandler owner, int type) {
        this.taskType = type;
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        switch(this.taskType) {
            case 0:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad was clicked.");
                return;
            default:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad was clicked.");
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch(this.taskType) {
            case 0:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad dismissed fullscreen content.");
                FolderScanTask activity = (FolderScanTask)this.owner.target;
                // Clearing the reference stops ClickHandler from showing this used ad again, and
                // finishing here closes the scan screen that ClickHandler left open while the ad
                // was up.
                activity.interstitialAd = null;
                activity.activity.finish();
                return;
            default:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad dismissed fullscreen content.");
                FolderScanTask act = (FolderScanTask)this.owner.target;
                act.interstitialAd = null;
                act.activity.finish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch(this.taskType) {
            case 0:
                Log.e(((FolderScanTask)this.owner.target).logTag, "Ad failed to show fullscreen content.");
                ((FolderScanTask)this.owner.target).interstitialAd = null;
                return;
            default:
                Log.e(((FolderScanTask)this.owner.target).logTag, "Ad failed to show fullscreen content.");
                ((FolderScanTask)this.owner.target).interstitialAd = null;
        }
    }

    @Override
    public final void onAdImpression() {
        switch(this.taskType) {
            case 0:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad recorded an impression.");
                return;
            default:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad recorded an impression.");
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch(this.taskType) {
            case 0:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad showed fullscreen content.");
                return;
            default:
                Log.d(((FolderScanTask)this.owner.target).logTag, "Ad showed fullscreen content.");
        }
    }
}
