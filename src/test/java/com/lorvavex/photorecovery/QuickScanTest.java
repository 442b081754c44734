package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavex.photorecovery.Activities.FolderActivity;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.ListActivity;
import com.lorvavex.photorecovery.Classes.Asynctask_superlist;
import com.lorvavex.photorecovery.Model.DataModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.recovery.FolderScanTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** J6 and J7: the quick scans of the home screen and the screens their result button opens. */
@RunWith(RobolectricTestRunner.class)
public class QuickScanTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private File root;

    @Before
    public void setUp() {
        // All-files access as Environment.isExternalStorageManager() reads it on API 35.
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        FolderScanTask.cache.clear();
        FolderScanTask.pathCache.clear();
        FolderActivity.folderAllImage_.clear();
        FolderActivity.folderAllDoc.clear();
        root = Environment.getExternalStorageDirectory();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static File file(File root, String path, byte[] bytes) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        return f;
    }

    static File jpeg(File root, String path, int side) throws Exception {
        File f = file(root, path, new byte[0]);
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Starts the home screen as the language screen does, taps a scan button, waits for the result. */
    private HomeActivity scan(int button) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(button).getVisibility());
        home.findViewById(button).performClick();
        View result = home.findViewById(R.id.view_restore);
        waitUntil(() -> result.getVisibility() == View.VISIBLE);
        return home;
    }

    private ActivityController<ListActivity> openList(Intent intent) throws Exception {
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class, intent).setup();
        RecyclerView grid = list.get().findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getAdapter() != null);
        return list;
    }

    /** Paused, as when the user goes to the recent-apps screen, the window stays secure. */
    private static void staysSecureWhilePaused(ActivityController<?> screen) {
        screen.pause();
        assertTrue((screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    private static HashSet<String> names(ListActivity list) {
        RecyclerView grid = list.findViewById(R.id.recyclerview);
        HashSet<String> names = new HashSet<>();
        for (DataModel item : ((Asynctask_superlist.Super_list_RecyclerViewAdapter) grid.getAdapter()).getPictureList()) {
            names.add(new File(item.getPath()).getName());
        }
        return names;
    }

    private String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void photoScanCountsAcceptedJpegsThenFolderGridAndFolderList() throws Exception {
        jpeg(root, "Trip/a.jpg", 4);
        jpeg(root, "Trip/b.JPEG", 4);
        jpeg(root, "Old/c.jpg", 4);
        file(root, "Old/empty.jpg", new byte[0]);
        jpeg(root, "Old/d.png", 4);
        jpeg(root, "DCIM/Camera/e.jpg", 4);
        jpeg(root, "Pictures/f.jpg", 4);

        HomeActivity home = scan(R.id.scan);
        assertTrue(text(home, R.id.number_text).startsWith(app.getString(R.string.detect) + " 3 " + app.getString(R.string.picture_count) + " ("));
        assertEquals(app.getString(R.string.view_pictures), text(home, R.id.viewtxtz));

        home.findViewById(R.id.view_restore).performClick();
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FolderActivity> folderScreen = Robolectric.buildActivity(FolderActivity.class, next).setup();
        FolderActivity folders = folderScreen.get();
        RecyclerView grid = folders.findViewById(R.id.recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The thumbnails load in the background; the counts must still stand afterwards.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2 Picture", ((TextView) grid.getChildAt(0).findViewById(R.id.folder_counts)).getText().toString());
        assertEquals("1 Picture", ((TextView) grid.getChildAt(1).findViewById(R.id.folder_counts)).getText().toString());

        grid.getChildAt(0).findViewById(R.id.image).performClick();
        Intent listIntent = shadowOf(folders).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), listIntent.getComponent().getClassName());
        ActivityController<ListActivity> list = openList(listIntent);
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.JPEG")), names(list.get()));
        staysSecureWhilePaused(folderScreen);
        staysSecureWhilePaused(list);
    }

    @Test
    public void aRescanListsOnlyTheFoldersThatStillHavePhotos() throws Exception {
        jpeg(root, "Trip/a.jpg", 4);
        File old = jpeg(root, "Old/c.jpg", 4);
        scan(R.id.scan);
        old.delete();
        HomeActivity home = scan(R.id.scan);
        home.findViewById(R.id.view_restore).performClick();
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, ((RecyclerView) folders.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void documentScanAndPhotoListScanOpenTheListWithAllTheirFiles() throws Exception {
        file(root, "Work/report.docx", "docx".getBytes());
        file(root, "Work/spec.pdf", "%PDF-1.4".getBytes());
        file(root, "Notes/old.doc", "doc".getBytes());
        file(root, "Notes/empty.pdf", new byte[0]);
        file(root, "Notes/a.txt", "text".getBytes());
        file(root, "Download/x.pdf", "%PDF-1.4".getBytes());
        jpeg(root, "Trip/a.jpg", 4);
        jpeg(root, "Old/c.jpg", 4);

        HomeActivity home = scan(R.id.deep_scan_doc);
        assertTrue(text(home, R.id.number_text).startsWith(app.getString(R.string.detectdoc) + " 3 " + app.getString(R.string.doc_) + " ("));
        assertEquals(app.getString(R.string.view_documents), text(home, R.id.viewtxtz));
        home.findViewById(R.id.view_restore).performClick();
        Intent docs = shadowOf(home).getNextStartedActivity();
        assertEquals("Doc", docs.getStringExtra("s_viewx"));
        assertEquals(new HashSet<>(Arrays.asList("report.docx", "spec.pdf", "old.doc")), names(openList(docs).get()));

        // Remote Config's scanning_type_batchornot = 0 chooses the photo-list scan button.
        app.getSharedPreferences("BatchOrNot", Context.MODE_PRIVATE).edit().putString("allow_batch", "0").commit();
        home = scan(R.id.deep_scan_list);
        home.findViewById(R.id.view_restore).performClick();
        Intent photos = shadowOf(home).getNextStartedActivity();
        assertEquals("Photolist", photos.getStringExtra("s_viewx"));
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "c.jpg")), names(openList(photos).get()));
    }
}
