package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lorvavex.photorecovery.Activities.DeepScanActivity;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Classes.SessionManagement;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Fragment.Setting_frg;

import java.io.File;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J4 home screen with its drawer and exit dialog, J5 settings with the restore-folder chooser. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        ShadowEnvironment.addExternalDir("emulated-0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent fromLanguage = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = Robolectric.buildActivity(HomeActivity.class, fromLanguage).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Intent pick(int position) {
        ListView menu = (ListView) ((DuoDrawerLayout) home.findViewById(R.id.drawer)).getMenuView();
        menu.performItemClick(menu.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirIntentsAndFragments() {
        assertTrue(shown() instanceof MainFragment);
        Intent mail = pick(1);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", sendTo.getData().getSchemeSpecificPart());
        assertNull(pick(2));
        assertTrue(shown() instanceof Setting_frg);
        assertNull(pick(0));
        assertTrue(shown() instanceof MainFragment);
        assertEquals("https://play.google.com/store/apps/developer?id=Acme", pick(3).getData().toString());
        assertEquals(Intent.ACTION_SEND, pick(4).getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), pick(5).getData().toString());
    }

    private Dialog openFolderChooser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(2);
        shown().getView().findViewById(R.id.directory_path).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void into(ListView folders, String name) {
        int position = ((ArrayAdapter<String>) folders.getAdapter()).getPosition(name);
        folders.performItemClick(null, position, position);
    }

    @Test
    public void chosenRestoreFolderIsWhereTheNextRestoreGoes() {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        Dialog chooser = openFolderChooser();
        ListView folders = chooser.findViewById(R.id.list);
        into(folders, "DCIM");
        chooser.findViewById(R.id.add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(dcim, "sample").isDirectory());
        into(folders, "sample");
        chooser.findViewById(R.id.back).performClick();
        chooser.findViewById(R.id.confrom_btn).performClick();
        String chosen = new SessionManagement(home).getPath();
        assertEquals(dcim, new File(chosen));

        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        shown().getView().findViewById(R.id.deep_scan).performClick();
        assertEquals(DeepScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(chosen + "Photo/", MainFragment.RESTORE_DIR);
    }

    @Test
    public void aFolderThatCannotBeListedShowsAnEmptyListThatStillTakesTaps() {
        File gone = new File(Environment.getExternalStorageDirectory(), "Gone");
        gone.mkdirs();
        ListView folders = openFolderChooser().findViewById(R.id.list);
        gone.delete();
        into(folders, "Gone");
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        folders.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        folders.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, folders.getChildCount());
    }

    @Test
    public void confirmingAtTheStorageRootChoosesTheAppFolderThere() {
        openFolderChooser().findViewById(R.id.confrom_btn).performClick();
        assertEquals(Environment.getExternalStorageDirectory() + "/Acme Deleted Photo Recovery/",
                new SessionManagement(home).getPath());
    }

    @Test
    public void exitDialogExitFinishesHome() {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
