package com.lorvavex.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.tabs.TabLayout;
import com.lorvavex.photorecovery.Activities.FullViewPhoto;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J10: the recovered-files screen, its photo viewer and the external viewer for other files. */
@RunWith(RobolectricTestRunner.class)
public class RecoveredFilesTest {
    private Application app;
    private File restored;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).build());
        ShadowEnvironment.addExternalDir("external");
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), app.getPackageName());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // FileProvider keeps the roots it resolved; each test here has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // What earlier restores left in the default restore folder.
        restored = new File(Environment.getExternalStorageDirectory(), "Examplesoft Restored Files");
        file("Photo/x.jpg", 1);
        file("Photo/y.jpg", 2);
        file("Doc/z.pdf", 3);
    }

    @After
    public void tearDown() {
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    private void file(String name, int size) throws Exception {
        File file = new File(restored, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000 * size]);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Background work runs on real threads: wait up to 30 s of real time.
        for (long end = System.nanoTime() + 30_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Home's "view restored files" button. */
    private RecoveredDataActivity openRecovered() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.view_restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = null;
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(RecoveredDataActivity.class.getName())) {
                next = started;
            }
        }
        return Robolectric.buildActivity(RecoveredDataActivity.class, next).setup().get();
    }

    private static RecyclerView grid(RecoveredDataActivity activity, String kind) throws Exception {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (kind.equals(page.getArguments().getString("myselection"))) {
                RecyclerView grid = page.getView().findViewById(R.id.recycler_view_photo);
                waitFor(() -> grid.getAdapter() != null);
                grid.measure(1000, 1000);
                grid.layout(0, 0, 1000, 1000);
                return grid;
            }
        }
        throw new AssertionError(kind);
    }

    /** The pager's page for its current item. */
    private static View page(ViewPager pager) throws Exception {
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (position.getInt(pager.getChildAt(i).getLayoutParams()) == pager.getCurrentItem()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

    /** The name and size the app's FileProvider gives for a shared uri. */
    private String served(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + " "
                    + cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
        }
    }

    @Test
    public void tabsListRestoredFilesWithRefreshRatingGalleryAndHome() throws Exception {
        RecoveredDataActivity recovered = openRecovered();
        TabLayout tabs = recovered.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.data), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.doc_), tabs.getTabAt(3).getText());
        ViewPager pager = recovered.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, grid(recovered, "Photo").getAdapter().getItemCount());
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid(recovered, "Doc").getAdapter().getItemCount());

        // The rate dialog's rate button opens the store page.
        AlertDialog rate = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                rate = (AlertDialog) dialog;
            }
        }
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(recovered).getNextStartedActivity().getAction());

        // Pull to refresh shows a file restored meanwhile.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        file("Photo/w.jpg", 4);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid(recovered, "Photo").getParent().getParent().getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> {
            try {
                return grid(recovered, "Photo").getAdapter().getItemCount() == 3;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        View page = (View) swipe.getParent();
        page.findViewById(R.id.show_galleryx).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(recovered).getNextStartedActivity().getAction());
        page.findViewById(R.id.back_to_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(recovered).getNextStartedActivity().getComponent().getClassName());
        assertTrue(recovered.isFinishing());
    }

    @Test
    public void photoOpensFullViewToSwipeShareAndClose() throws Exception {
        RecoveredDataActivity recovered = openRecovered();
        RecyclerView grid = grid(recovered, "Photo");
        File[] shown = new File(restored, "Photo").listFiles();
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent next = shadowOf(recovered).getNextStartedActivity();
        assertEquals(FullViewPhoto.class.getName(), next.getComponent().getClassName());

        FullViewPhoto full = Robolectric.buildActivity(FullViewPhoto.class, next).setup().get();
        ViewPager pager = full.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        page(pager).findViewById(R.id.btnshare).performClick();
        Intent share = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shown[1].getName() + " " + shown[1].length(), served(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        pager.setCurrentItem(0, false);
        page(pager).findViewById(R.id.btnshare).performClick();
        share = shadowOf(full).getNextStartedActivity();
        assertEquals(shown[0].getName() + " " + shown[0].length(), served(share.getParcelableExtra(Intent.EXTRA_STREAM)));

        page(pager).findViewById(R.id.btnClose).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void documentOpensInExternalViewerThroughFileProvider() throws Exception {
        RecoveredDataActivity recovered = openRecovered();
        ((TabLayout) recovered.findViewById(R.id.tabs)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        grid(recovered, "Doc").findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent view = shadowOf(recovered).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("z.pdf 3000", served(view.getData()));
    }
}
