package app.recovery;

import actions.ClickAction;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.datepicker.j_2;

import dialog.DialogController;

import drawer.DrawerToggle;

import menu.ExpandableMenuItem;

import toolbar.ExpandedItemPresenter;

/**
 * One click listener for several owners. taskType decides how target is cast, so a mismatched pair
 * throws ClassCastException on click.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int taskType;
    public final Object target;

    public ClickHandler(Object context, int type) {
        this.taskType = type;
        this.target = context;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch(this.taskType) {
            case 0:
                FolderScanTask activity = (FolderScanTask)target;
                // Photo and trash scans open the folder view, with trash reusing the Photo view.
                // Every other folderType opens the list view.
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

                    intent.addFlags(603979776);
                    intent.setFlags(268468224);
                    intent.setFlags(65536);
                    activity.cancelState.updateCancValue(false);
                    // The next screen starts first and the ad shows over it. Without a loaded ad
                    // this screen finishes at once. Otherwise AdFullScreenCallback finishes it
                    // when the ad is dismissed.
                    activity.activity.startActivity(intent);
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity.activity);
                        activity.interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this, 0));
                    } else {
                        activity.activity.finish();
                    }
                } else {
                    intent = new Intent();
                    intent.setClassName("com.lorvavex.photorecovery", "com.lorvavex.photorecovery.Activities.ListActivity");
                    intent.putExtra("sizex", activity.foundCount);
                    intent.putExtra("sx", "NotZero");
                    if (activity.folderType.equals("Photolist")) {
                        intent.putExtra("s_viewx", "Photolist");
                    } else {
                        intent.putExtra("s_viewx", activity.folderType);
                    }

                    intent.putExtra("positionv", 0);
                    intent.addFlags(603979776);
                    intent.setFlags(268468224);
                    intent.setFlags(65536);
                    activity.cancelState.updateCancValue(false);
                    // Same order as the folder branch: start the screen, then show the ad or
                    // finish.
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
                DrawerToggle drawerToggle = (DrawerToggle)this.target;
                if (drawerToggle.drawerLayout.z > 0.0F) {
                    drawerToggle.drawerLayout.a();
                } else {
                    drawerToggle.drawerLayout.d();
                }
                return;
            case 2:
                j_2 materialDatePicker = (j_2)this.target;
                // Switches s between 1 and 2 and announces the new state for accessibility. Any
                // other value of s leaves it unchanged.
                if (materialDatePicker.s == 2) {
                    materialDatePicker.g(1);
                    materialDatePicker.y.announceForAccessibility(materialDatePicker.getString(2131951865));
                } else if (materialDatePicker.s == 1) {
                    materialDatePicker.g(2);
                    materialDatePicker.x.announceForAccessibility(materialDatePicker.getString(2131951866));
                }
                return;
            case 3:
                // Sends the first button's message, if any, then notifies the dialog's handler
                DialogController alertController = (DialogController)this.target;
                Message msg = null;
                // Only button1 sends a stored message. Message.obtain copies it, so the stored
                // original can be sent again on later clicks.
                if (view == alertController.button1 && alertController.button1Message != null) {
                    msg = Message.obtain(alertController.button1Message);
                } else {
                    Button button2 = alertController.button2;
                    Button button3 = alertController.button3;
                }

                if (msg != null) {
                    msg.sendToTarget();
                }

                // Posted after every click, whichever button was pressed, and after any button
                // message.
                alertController.handler.obtainMessage(1, alertController.dialogInterface).sendToTarget();
                return;
            case 4:
                ((ClickAction)this.target).perform();
                return;
            default:
                // Collapses the expanded action view. With no presenter or no expanded item the
                // click does nothing.
                ExpandedItemPresenter menuView = ((Toolbar)this.target).g0;
                ExpandableMenuItem itemImpl = null;
                if (menuView != null) {
                    itemImpl = menuView.expandedItem;
                }

                if (itemImpl != null) {
                    itemImpl.collapseActionView();
                }
        }
    }
}
