/*
 * Tests the favourites screens against the app's "my-database-name" Room database. Rows are
 * inserted through the DAOs, each screen is opened with a "sendType" tab, and the test checks the
 * grid, the files on disk and the activities started. DAO calls run on a single worker thread
 * through off(), because the database is built without main-thread queries, while await idles the
 * main looper until the grid shows what is expected. Files live in Robolectric's external storage
 * root, and the static MainFragment.RESTORE_DIR is reset after each test because the restore test
 * changes it.
 */
package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.lorvavex.photorecovery.Activities.Favourite_Activity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Database.Document_Table;
import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;
import com.lorvavex.photorecovery.Fragment.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12: the favourites screen as ListActivity's favourite icon opens it, and the 13.7 screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesScreenTest {
    /**
     * The one thread every DAO call goes through; shut down after each test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private File root;

    @Before
    public void setUp() {
        // Same name as the app's favourites database, so rows inserted here are the ones the
        // screen loads.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "my-database-name").build();
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        db.close();
        worker.shutdownNow();
        // Static, so the restore test's value would otherwise carry into later tests.
        MainFragment.RESTORE_DIR = null;
    }

    private <T> T off(Callable<T> call) throws Exception {
        // Blocks until the worker finishes, so rows exist before a screen opens; a failure comes
        // back wrapped by the executor.
        return worker.submit(call).get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about four seconds, before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private File file(String name) throws Exception {
        File f = new File(root, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Four fixed bytes; the tests only need the file to exist with some content.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }

    private void addImage(File f) throws Exception {
        Image_Table row = new Image_Table();
        row.setImage_path(f.getPath());
        row.setImage_name(f.getName());
        // The size is stored as a String.
        row.setImage_size("0.0");
        off(() -> {
            db.imageDao().insert(row);
            return null;
        });
    }

    private List<String> imageNames() {
        try {
            // Runs on the worker because Room rejects main-thread queries here; checked exceptions
            // are wrapped so this can be called inside await's lambda.
            return off(() -> db.imageDao().getImages()).stream().map(Image_Table::getImage_name).toList();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** As Asynctask_superlist's favourite icon starts it. */
    private <T extends Activity> T open(Class<T> screen, String sendType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // "sendType" picks the tab shown first, as the first test shows by opening on "Image" and
        // finding a.jpg.
        intent.putExtra("sendType", sendType);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String firstName(RecyclerView grid) {
        // A layout pass at a fixed 1080 by 1920 creates the child views, so child 0 can be read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return ((TextView) grid.getChildAt(0).findViewById(R.id.txt_name)).getText().toString();
    }

    private RecyclerView showing(Activity screen, String name) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.recyclerfavorite);
        // Holds only when the grid has exactly one item and that item has the expected name.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1
                && firstName(grid).equals(name));
        return grid;
    }

    private void select(RecyclerView grid) {
        // Clicking the first cell selects it for delete or restore.
        grid.getChildAt(0).performClick();
    }

    @Test
    public void threeFavouritesShowInTheirTabs() throws Exception {
        // One favourite in each of the image, video and document tables; each tab must show only
        // its own.
        addImage(file("a.jpg"));
        Video_Table video = new Video_Table();
        video.setVideo_path(root + "/b.mp4");
        video.setVideo_name("b.mp4");
        Document_Table doc = new Document_Table();
        doc.setDocument_path(root + "/c.pdf");
        doc.setDocument_name("c.pdf");
        off(() -> {
            db.videoDao().insert(video);
            db.documentDao().insert(doc);
            return null;
        });

        Favourite_Activity screen = open(Favourite_Activity.class, "Image");
        showing(screen, "a.jpg");
        screen.findViewById(R.id.txtvideos).performClick();
        showing(screen, "b.mp4");
        screen.findViewById(R.id.txtdocuments).performClick();
        showing(screen, "c.pdf");
    }

    @Test
    public void oldFavouritesScreenDeletesFromItsImagesTab() throws Exception {
        File a = file("a.jpg");
        addImage(a);
        // The older Favourite_Activity in the Favourite package, opened on the document tab and
        // then switched to images.
        Activity old = open(com.lorvavex.photorecovery.Favourite.Favourite_Activity.class, "Document");
        old.findViewById(R.id.txtimages).performClick();
        select(showing(old, "a.jpg"));
        old.findViewById(R.id.delete_btn).performClick();

        assertFalse(a.exists());
        await(() -> imageNames().isEmpty());
        // After the delete, the screen restarts itself on the image tab.
        assertEquals("Image", shadowOf(old).getNextStartedActivity().getStringExtra("sendType"));
    }

    @Test
    public void deletingASelectedImageRemovesFileAndRow() throws Exception {
        File a = file("a.jpg");
        addImage(a);
        addImage(file("b.jpg"));
        Favourite_Activity screen = open(Favourite_Activity.class, "Image");
        RecyclerView grid = screen.findViewById(R.id.recyclerfavorite);
        // Two items, so the layout is forced here by hand instead of through showing.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The first cell is a.jpg, which is the file then expected to be gone.
        select(grid);
        screen.findViewById(R.id.delete_btn).performClick();

        assertFalse(a.exists());
        await(() -> imageNames().equals(List.of("b.jpg")));
        Intent reopened = shadowOf(screen).getNextStartedActivity();
        assertEquals("Image", reopened.getStringExtra("sendType"));
    }

    @Test
    public void restoreIsFreeOnlyWhileKeysIsFalse() throws Exception {
        // After a photo scan RESTORE_DIR points at Photo/; a video favourite still goes to Video/.
        MainFragment.RESTORE_DIR = root + "/Examplesoft Restored Files/Photo/";
        // Where a free restore of the video must land, in the Video folder even though RESTORE_DIR
        // names Photo.
        File restored = new File(root, "Examplesoft Restored Files/Video/b.mp4");
        Video_Table video = new Video_Table();
        video.setVideo_path(file("b.mp4").getPath());
        video.setVideo_name("b.mp4");
        off(() -> {
            db.videoDao().insert(video);
            return null;
        });

        // With "keys" true in the restore preferences, restore must copy nothing and start
        // nothing.
        AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
        Favourite_Activity screen = open(Favourite_Activity.class, "Video");
        RecyclerView grid = showing(screen, "b.mp4");
        select(grid);
        screen.findViewById(R.id.restore_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeping between idles gives any background copy time to run, so the missing file is not
        // just a copy still in progress.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(restored.exists());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With "keys" false the same steps must copy the file and start RecoveredDataActivity.
        AppClass.getSharedPref_Restore().edit().putBoolean("keys", false).apply();
        screen = open(Favourite_Activity.class, "Video");
        grid = showing(screen, "b.mp4");
        select(grid);
        screen.findViewById(R.id.restore_btn).performClick();
        // An effectively final copy of screen for use in the lambda.
        Favourite_Activity free = screen;
        await(() -> shadowOf(free).peekNextStartedActivity() != null);
        assertTrue(restored.exists());
        assertEquals(RecoveredDataActivity.class.getName(),
                shadowOf(free).getNextStartedActivity().getComponent().getClassName());
    }
}
