/*
 * One click listener serving three targets chosen by taskType. Type 0 leaves the scan screen for a
 * results screen, 1 toggles a drawer, and any other value collapses a toolbar's action view. For
 * type 0 the target is a FolderScanTask: the handler passes false to its cancelState and starts
 * the next activity. It then shows the loaded interstitial and hands its events to
 * AdFullScreenCallback, which finishes the scan activity on dismissal, or it finishes at once when
 * no ad is loaded.
 */
package app.recovery;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

public final class ClickHandler implements View.OnClickListener {
    public final int taskType;
    /**
     * Cast according to taskType to FolderScanTask, DuoDrawerToggle or Toolbar; a mismatched pair
     * throws ClassCastException on click.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.taskType = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch(this.taskType) {
            case 0:
                FolderScanTask activity = (FolderScanTask)target;
                // Photo and trash scans open the folder screen, both with s_view set to Photo;
                // every other folder type opens the list screen.
                if (activity.folderType.equals("Photo") || activity.folderType.equals("trash")) {
                    intent = new Intent();
                    intent.setClassName("com.lorvavex.photorecovery", "com.lorvavex.photorecovery.Activities.FolderActivity");
                    intent.putExtra("size", activity.foundCount);
                    intent.putExtra("s", "NotZero");
                    if (activity.folderType.equals("trash")) {
                        intent.putExtra("s_view", "Photo");
                    } else {
                        intent.putExtra("s_view", activity.folderType);
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.cancelState.updateCancValue(false);
                    activity.activity.startActivity(intent);
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity.activity);
                        // This branch does not finish the scan activity; that is left to the
                        // callback's dismissal handler.
                        activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                    } else {
                        activity.activity.finish();
                    }
                } else {
                    intent = new Intent();
                    intent.setClassName("com.lorvavex.photorecovery", "com.lorvavex.photorecovery.Activities.ListActivity");
                    intent.putExtra("sizex", activity.foundCount);
                    intent.putExtra("sx", "NotZero");
                    // Photolist and every other type both pass the folder type itself, so s_viewx
                    // always equals folderType.
                    if (activity.folderType.equals("Photolist")) {
                        intent.putExtra("s_viewx", "Photolist");
                    } else {
                        intent.putExtra("s_viewx", activity.folderType);
                    }

                    intent.putExtra("positionv", 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.cancelState.updateCancValue(false);
                    activity.activity.startActivity(intent);
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity.activity);
                        activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 1));
                    } else {
                        activity.activity.finish();
                    }
                }
                return;
            case 1:
                DuoDrawerToggle drawerToggle = (DuoDrawerToggle)this.target;
                // A positive drag offset counts as open, so the click closes the drawer; at zero
                // or below it opens the drawer.
                if (drawerToggle.drawerLayout.mDragOffset > 0.0F) {
                    drawerToggle.drawerLayout.closeDrawer();
                } else {
                    drawerToggle.drawerLayout.openDrawer();
                }
                return;
            default:
                ((Toolbar)this.target).collapseActionView();
        }
    }
}
