/*
 * Checks the favourites Room database directly through its DAOs and pins literal resource ids to
 * the resources they name. All DAO calls go through off() on a single worker thread, because the
 * database is built without main-thread queries.
 */
package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.room.Room;

import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Database.Document_Table;
import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The favourites database as the app opens it, and the pinned resource ids. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {
    /**
     * The single thread for DAO calls, shut down after each test.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    private <T> T off(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    @Test
    public void favouritesAreStoredListedAndDeletedByPath() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Opened by the same name as the app's database.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "my-database-name").build();
        Image_Table image = new Image_Table();
        image.setImage_path("/sdcard/a.jpg");
        image.setImage_name("a.jpg");
        image.setImage_size("1 MB");
        Video_Table video = new Video_Table();
        video.setVideo_path("/sdcard/b.mp4");
        Document_Table doc = new Document_Table();
        doc.setDocument_path("/sdcard/c.pdf");
        off(() -> {
            db.imageDao().insert(image);
            // The same row is inserted twice with one path, yet the listing below holds a single
            // row, so a repeated path adds no row.
            db.imageDao().insert(image);
            db.videoDao().insert(video);
            db.documentDao().insert(doc);
            return null;
        });
        assertEquals("a.jpg", off(() -> db.imageDao().getImages()).get(0).getImage_name());
        assertEquals(1, off(() -> db.imageDao().getImages()).size());
        assertEquals("/sdcard/b.mp4", off(() -> db.videoDao().getVideos()).get(0).getVideo_path());
        assertEquals("/sdcard/c.pdf", off(() -> db.documentDao().getdocuments()).get(0).getDocument_path());

        off(() -> {
            // Deletes by path, so only the image row goes and the video row must remain.
            db.imageDao().deleteByImagePath("/sdcard/a.jpg");
            return null;
        });
        assertEquals(0, off(() -> db.imageDao().getImages()).size());
        assertEquals(1, off(() -> db.videoDao().getVideos()).size());
        db.close();
    }

    @Test
    public void rawResourceNumbersResolveToTheirNames() {
        Context context = RuntimeEnvironment.getApplication();
        // Literal ids are compared with the generated R and AppResources constants and with
        // resource entry names, so any change in how ids are assigned fails here.
        assertEquals(context.getString(R.string.detect), context.getString(2131951717));
        assertEquals(AppResources.string.view_pictures, 2131952033);
        assertEquals("view_pictures", context.getResources().getResourceEntryName(2131952033));
        // Inflating by the literal layout id must give the layout that contains folder_counts.
        View item = LayoutInflater.from(context).inflate(2131558556, null);
        assertEquals("super_folder_item", context.getResources().getResourceEntryName(2131558556));
        assertNotNull(item.findViewById(R.id.folder_counts));
    }
}
