package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.recovery.FolderScanTask;

import com.lorvavex.photorecovery.Activities.FolderActivity;
import com.lorvavex.photorecovery.Activities.ListActivity;
import com.lorvavex.photorecovery.Activities.Super_Folder;
import com.lorvavex.photorecovery.Activities.Super_Full_RestoreView_Photo;
import com.lorvavex.photorecovery.Activities.Super_Restore_Pictures;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Model.DataHolder;
import com.lorvavex.photorecovery.ViewRestoredData.Super_Viewphotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** J16: the 13.7 folder, restored-files and viewer screens. */
@RunWith(RobolectricTestRunner.class)
public class OldFileScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        FolderScanTask.cache.clear();
        // FileProvider keeps the roots it resolved; each test has its own external storage.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    private static String jpeg(String dir, String name) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void folderGridTapOpensTheListWithThatFolder() throws IOException {
        ArrayList<String> camera = new ArrayList<>(Arrays.asList(jpeg("DCIM/Camera", "a.jpg"), jpeg("DCIM/Camera", "b.jpg")));
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(jpeg("Pictures", "c.jpg")));
        FolderScanTask.cache.put(new File(camera.get(0)).getParent(), camera);
        FolderScanTask.cache.put(new File(pictures.get(0)).getParent(), pictures);
        // as the scan's "view pictures" button opens it
        Intent intent = new Intent(context, Super_Folder.class)
                .putExtra("size", 3).putExtra("s", "NotZero").putExtra("s_view", "Photo");
        Super_Folder grid = Robolectric.buildActivity(Super_Folder.class, intent).setup().get();
        idle();
        RecyclerView folders = grid.findViewById(R.id.recyclerview);
        assertEquals(2, folders.getAdapter().getItemCount());
        View first = folders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2 Picture", ((TextView) first.findViewById(R.id.folder_counts)).getText().toString());

        first.findViewById(R.id.image).performClick();
        Intent list = shadowOf(grid).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Photo", list.getStringExtra("s_viewx"));
        // the list screen reads its files from the folder list at positionv
        assertEquals(camera, FolderActivity.picture_pathz.get(list.getIntExtra("positionv", -1)));
    }

    @Test
    public void restoredPicturesGridOpensTheTappedPhoto() throws IOException {
        ArrayList<String> restored = new ArrayList<>(Arrays.asList(jpeg("Restored", "a.jpg"), jpeg("Restored", "b.jpg")));
        DataHolder.setDatas(restored);
        Intent intent = new Intent(context, Super_Restore_Pictures.class).putExtra("v_type", "Photo");
        Super_Restore_Pictures screen = Robolectric.buildActivity(Super_Restore_Pictures.class, intent).setup().get();
        idle();
        TextView title = screen.findViewById(R.id.toolbar_title);
        assertEquals(context.getString(R.string.show_restore) + "  2 " + context.getString(R.string.picture_count), title.getText().toString());
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Super_Full_RestoreView_Photo.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("pos", -1));
        assertEquals(restored, new AllMethod(context).getArrayList("Arraylist_imagespath", context));
    }

    @Test
    public void photoViewerSwipesFromThePositionAndShares() throws IOException {
        ArrayList<String> restored = new ArrayList<>(Arrays.asList(jpeg("Restored", "a.jpg"), jpeg("Restored", "b.jpg")));
        // as the restored-items grid hands them over
        new AllMethod(context).saveArrayList(restored, "Arraylist_imagespath");
        Intent intent = new Intent(context, Super_Full_RestoreView_Photo.class).putExtra("pos", 1);
        Super_Full_RestoreView_Photo viewer = Robolectric.buildActivity(Super_Full_RestoreView_Photo.class, intent).setup().get();
        idle();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        assertNotNull(page);

        page.findViewById(R.id.btnshare).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("Restored/b.jpg"));
        page.findViewById(R.id.btnClose).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void restoredTabsListRestoredPhotosAndPromptForRating() throws Exception {
        jpeg("Examplesoft Restored Files/Photo", "a.jpg");
        Intent intent = new Intent(context, Super_Viewphotos.class).putExtra("can_notify", "no");
        Super_Viewphotos screen = Robolectric.buildActivity(Super_Viewphotos.class, intent).setup().get();
        idle();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View photoTab = ((Super_Viewphotos.ViewPagerAdapter) pager.getAdapter()).getItem(1).getView();
        RecyclerView photos = photoTab.findViewById(R.id.recycler_view_photo);
        // the restored-files task lists the folder in the background
        long end = System.currentTimeMillis() + 10000;
        while (photos.getAdapter() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(1, photos.getAdapter().getItemCount());

        AlertDialog rate = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) {
                rate = (AlertDialog) shown;
            }
        }
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
