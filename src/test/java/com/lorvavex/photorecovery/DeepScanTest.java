/*
 * Drives the home screen's scan buttons under Robolectric, using files created in shadowed
 * external storage. Each test builds files with make(), opens the scan screen with open(), and
 * waits for results() before reading the grid. Lists are compared after sorting because scan order
 * is not fixed. Favourites are checked through the "my-database-name" Room database on a worker
 * thread, because Room refuses main-thread queries here.
 */
package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.lorvavex.photorecovery.Activities.DeepScanActivity;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Model.DataModel;
import com.lorvavex.photorecovery.Model.ScanViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J11: deep, trash and video scans opened from the home screen; favourites and delete. */
@RunWith(RobolectricTestRunner.class)
public class DeepScanTest {

    private static File make(String path) throws IOException {
        // Every file gets the same four bytes. Because the contents are identical, the results can
        // only depend on path and name.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are created first so that nested paths like "Some/app/a.jpg" can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    /** Taps a home-screen scan button, with all-files access, and opens the screen it starts. */
    private static DeepScanActivity open(int button) {
        Application app = RuntimeEnvironment.getApplication();
        // Adding a shadow external dir and granting the MANAGE_EXTERNAL_STORAGE app-op lets the
        // home screen start a scan without asking for permission.
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The main looper is idled so setup work posted by HomeActivity runs before the click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // This fails at once if the button starts any screen other than DeepScanActivity.
        assertEquals(DeepScanActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen is built with the exact intent the button produced, so any extras in
        // that intent are kept.
        return Robolectric.buildActivity(DeepScanActivity.class, next).setup().get();
    }

    /** Waits for the scan to finish; the names found, in grid order, after the count check. */
    private static List<String> results(DeepScanActivity activity) throws InterruptedException {
        View loading = activity.findViewById(R.id.loading_layout);
        // The loop polls up to 1000 times at 10 ms each, about ten seconds, and idles the main
        // looper each round so the scan's results can be delivered.
        for (int i = 0; i < 1000 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms of looper time lets updates posted after the loader hides reach the
        // grid and the counter text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, loading.getVisibility());
        List<String> names = new ArrayList<>();
        // Names come from the ViewModel's LiveData, not from the views, so they follow the order
        // the grid shows.
        for (DataModel item : new ViewModelProvider(activity).get(ScanViewModel.class).getScannedImages().getValue()) {
            names.add(new File(item.getPath()).getName());
        }
        assertEquals(names.size(), ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // With two results, the label must read the detect string, a space and "2".
        assertEquals(activity.getString(R.string.detect) + " " + names.size(),
                ((TextView) activity.findViewById(R.id.super_txt)).getText().toString());
        return names;
    }

    private static List<String> sorted(List<String> names) {
        List<String> copy = new ArrayList<>(names);
        // Passing null sorts in natural order, so the comparisons ignore the order the scan
        // produced.
        copy.sort(null);
        return copy;
    }

    private static void tapRow(DeepScanActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // This only works for a row already laid out. findViewHolderForAdapterPosition gives null
        // for an off-screen row, and the click would then fail.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
    }

    /** Room refuses the main thread: asks on a worker until the answer is the expected one. */
    private static <T> T waitFor(Callable<T> query, T expected) throws Exception {
        // A single worker thread keeps every query off the main thread, one query at a time.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        T value = worker.submit(query).get();
        // The query is retried up to 500 times at 10 ms each, about five seconds. After that the
        // last value is returned, so the caller's assertEquals shows what was actually found.
        for (int i = 0; i < 500 && !value.equals(expected); i++) {
            Thread.sleep(10);
            value = worker.submit(query).get();
        }
        worker.shutdown();
        return value;
    }

    @Test
    public void deepScanFindsImagesOutsideExcludedFolders() throws Exception {
        make("Some/app/a.jpg");
        make("Some/b.webp");
        make("DCIM/Camera/c.jpg");
        make("Download/d.png");
        make("Examplesoft Restored Files/Photo/e.jpg");
        make("Some/f.txt");
        make("Some/g.mp4");
        // Only a.jpg and b.webp are found. The DCIM/Camera, Download and restore-folder files are
        // excluded by location, and the .txt and .mp4 files by extension.
        assertEquals(List.of("a.jpg", "b.webp"), sorted(results(open(R.id.deep_scan))));
    }

    @Test
    public void trashScanFindsTrashNames() throws Exception {
        make("DCIM/.trash-1700000000-a.jpg");
        make("Files/.FileManagerRecycler/b.png");
        make("DCIM/c.jpg");
        make("DCIM/.trash-1700000000-d.mp4");
        make("Examplesoft Restored Files/Recent/.trash-e.jpg");
        DeepScanActivity activity = open(R.id.trash_delete);
        // Found: the dot-trash-named image in DCIM and the image inside .FileManagerRecycler. Left
        // out: the plain DCIM image, the trash-named .mp4 and the trash-named file in the restore
        // folder.
        assertEquals(List.of(".trash-1700000000-a.jpg", "b.png"), sorted(results(activity)));

        // With the system trash folder present, only that folder is read, whatever the names.
        make("Android/.Trash/com.gallery/f.jpg");
        // Reusing the first screen's intent runs the same trash scan again, now with the system
        // trash folder on disk.
        DeepScanActivity again = Robolectric.buildActivity(DeepScanActivity.class, activity.getIntent()).setup().get();
        // No sort is needed here because exactly one result is expected.
        assertEquals(List.of("f.jpg"), results(again));
    }

    @Test
    public void videoScanFindsMp4Files() throws Exception {
        make("Movies/a.mp4");
        make("DCIM/Camera/b.mp4");
        make("Movies/c.mkv");
        make("Some/d.jpg");
        assertEquals(List.of("a.mp4", "b.mp4"), sorted(results(open(R.id.deep_scan_vid))));
    }

    @Test
    public void selectedResultsAreAddedToFavourites() throws Exception {
        make("Some/a.jpg");
        make("Some/b.jpg");
        make("Some/c.jpg");
        DeepScanActivity activity = open(R.id.deep_scan);
        results(activity);
        tapRow(activity, 0);
        // Rows 0 and 2 are marked, leaving row 1 unmarked, so the favourite count must be 2 and
        // not 3.
        tapRow(activity, 2);
        activity.findViewById(R.id.favorite_btn).performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.txtfavcount)).getText().toString());
        // The test opens the same database by name as the app. It is closed at the end so the next
        // test starts without an open handle.
        AppDatabase db = Room.databaseBuilder(activity, AppDatabase.class, "my-database-name").build();
        assertEquals(Integer.valueOf(2), waitFor(() -> db.imageDao().getImages().size(), 2));

        make("Movies/v.mp4");
        DeepScanActivity videos = open(R.id.deep_scan_vid);
        results(videos);
        videos.findViewById(R.id.select_all_btn).performClick();
        videos.findViewById(R.id.favorite_btn).performClick();
        // Saving a video favourite must add one row to the video table and leave the image table
        // at its earlier two rows.
        assertEquals(Integer.valueOf(1), waitFor(() -> db.videoDao().getVideos().size(), 1));
        assertEquals(Integer.valueOf(2), waitFor(() -> db.imageDao().getImages().size(), 2));
        db.close();
    }

    @Test
    public void deletingAResultRemovesTheFileAndItsRow() throws Exception {
        make("Some/a.jpg");
        make("Some/b.jpg");
        DeepScanActivity activity = open(R.id.deep_scan);
        List<String> names = results(activity);
        // Only the second row in grid order is marked. The first file must survive, and the grid
        // must shrink to one row.
        tapRow(activity, 1);
        activity.findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Some/" + names.get(1)).exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Some/" + names.get(0)).exists());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // After the delete, the selection count resets to zero.
        assertEquals("Selected( 0 )", ((TextView) activity.findViewById(R.id.txtfilescount)).getText().toString());
    }

    @Test
    public void rowsPickedOutOfOrderWithOneFileGoneLoseOnlyTheDeletedRow() throws Exception {
        File some = make("Some/a.jpg").getParentFile();
        make("Some/b.jpg");
        make("Some/c.jpg");
        DeepScanActivity activity = open(R.id.deep_scan);
        List<String> names = results(activity);
        // The rows are marked last-first, so the selection order is the reverse of the grid order.
        tapRow(activity, 2);
        tapRow(activity, 0);
        // The file of row 2 is removed from disk behind the screen's back, so the delete has only
        // one real file to remove.
        new File(some, names.get(2)).delete();
        activity.findViewById(R.id.delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(some, names.get(0)).exists());
        // The toast counts only the file actually deleted, not the file that was already gone.
        assertEquals("1 file(s) deleted", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.select_all_btn).performClick();
        // Select-all now returns rows 1 and 2 in grid order. Only row 0 left the list, and the row
        // whose file was already gone stays.
        assertEquals(List.of(new File(some, names.get(1)).getPath(), new File(some, names.get(2)).getPath()),
                DeepScanActivity.getSelectedPath(activity));
    }

    @Test
    public void selectedResultIsRestoredIntoTheRestoreFolder() throws Exception {
        make("Some/a.jpg");
        DeepScanActivity activity = open(R.id.deep_scan);
        results(activity);
        tapRow(activity, 0);
        activity.findViewById(R.id.restore_btn).performClick();
        // The loop polls up to about ten seconds for the screen to finish, which it does once the
        // restore has run.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The restored copy keeps its file name and lands in the Photo subfolder of the restore
        // folder.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Examplesoft Restored Files/Photo/a.jpg").exists());
        assertEquals(RecoveredDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
