package com.lorvavex.photorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorvavex.photorecovery.Activities.FolderActivity;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.ListActivity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.MyFirebaseMessagingService;
import com.lorvavex.photorecovery.Classes.MyForegroundService;
import com.lorvavex.photorecovery.Classes.PurWorker;
import com.lorvavex.photorecovery.Classes.ServiceClass;

import app.recovery.FolderScanTask;

import h5.BillingConnector;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

/** J9 restore (free, paid, acknowledged, pending), J13 notification and push, J14 background parts. */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    private Application app;
    private File dcim;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).build());
        // All-files access: Environment.isExternalStorageManager() reads the first external dir
        // and the app's MANAGE_EXTERNAL_STORAGE grant.
        ShadowEnvironment.addExternalDir("external");
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), app.getPackageName());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // A new process: no folders from an earlier scan, no restore in progress.
        FolderScanTask.cache.clear();
        FolderActivity.folderAllImage_.clear();
        AppClass.finish_process = false;
        dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        photo("a.jpg", 1);
        photo(".b.jpg", 2);
    }

    @After
    public void tearDown() {
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    private void photo(String name, int seed) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dcim, name))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, (byte) seed});
            out.write(new byte[3000 * seed]);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD9});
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

    /** Home -> quick photo scan -> folder grid -> tap on the DCIM folder. */
    private Intent scannedFolderTap() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.scan).performClick();
        View result = home.findViewById(R.id.view_restore);
        waitFor(() -> result.getVisibility() == View.VISIBLE);
        result.performClick();
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = folders.findViewById(R.id.recyclerview);
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent listIntent = shadowOf(folders).getNextStartedActivity();
        assertEquals("Photo", listIntent.getStringExtra("s_viewx"));
        return listIntent;
    }

    /** The folder's file list with everything selected. */
    private ListActivity selectAll(Intent listIntent) throws Exception {
        ListActivity list = Robolectric.buildActivity(ListActivity.class, listIntent).setup().get();
        View selectAll = list.findViewById(R.id.select_all_btn);
        waitFor(() -> selectAll.getVisibility() == View.VISIBLE);
        selectAll.performClick();
        assertEquals(2, ListActivity.selected_pathn.size());
        return list;
    }

    private File photoRestoreDir() {
        return new File(Environment.getExternalStorageDirectory(), "Examplesoft Restored Files/Photo");
    }

    private void setKeys() {
        // An earlier purchase set "keys": restores now go through the purchase.
        app.getSharedPreferences("Restore_", Context.MODE_PRIVATE).edit().putBoolean("keys", true).commit();
    }

    private static View page(RecoveredDataActivity activity, String kind) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (kind.equals(page.getArguments().getString("myselection"))) {
                return page.getView();
            }
        }
        throw new AssertionError(kind);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void freeRestoreCopiesIntoRestoreFolderAndOpensPhotoTab() throws Exception {
        ListActivity list = selectAll(scannedFolderTap());
        list.findViewById(R.id.restore_btn).performClick();
        waitFor(list::isFinishing);

        // Copied under the scan's restore folder; the hidden file loses its leading dot.
        assertArrayEquals(Files.readAllBytes(new File(dcim, "a.jpg").toPath()),
                Files.readAllBytes(new File(photoRestoreDir(), "a.jpg").toPath()));
        assertTrue(new File(photoRestoreDir(), "b.jpg").exists());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RecoveredDataActivity.class.getName(), next.getComponent().getClassName());

        RecoveredDataActivity recovered = Robolectric.buildActivity(RecoveredDataActivity.class, next).setup().get();
        ViewPager pager = recovered.findViewById(R.id.view_pager);
        assertEquals(app.getString(R.string.photo), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        RecyclerView restored = page(recovered, "Photo").findViewById(R.id.recycler_view_photo);
        waitFor(() -> restored.getAdapter() != null);
        assertEquals(2, restored.getAdapter().getItemCount());
    }

    @Test
    public void paidRestoreWithoutPurchaseRestoresNothing() throws Exception {
        setKeys();
        ListActivity list = selectAll(scannedFolderTap());
        list.findViewById(R.id.restore_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The purchase flow was handed the product; the stand-in never completes it.
        assertEquals(AppClass.product_pur, app.getSharedPreferences("Myproduct", Context.MODE_PRIVATE).getString("product_id", ""));
        assertFalse(photoRestoreDir().exists());
        assertFalse(list.isFinishing());
        for (Intent started; (started = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertFalse(RecoveredDataActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void recordedPurchaseRestoresEncryptedPhotosAndNotifies() throws Exception {
        setKeys();
        byte[] original = Files.readAllBytes(new File(dcim, "a.jpg").toPath());
        Intent listIntent = scannedFolderTap();
        // Remote Config's "EncryptOrNot" as the home screen stores it.
        app.getSharedPreferences("EncryptOrNot", Context.MODE_PRIVATE).edit().putString("allow_encrypt", "1").commit();
        ListActivity list = selectAll(listIntent);
        list.findViewById(R.id.restore_btn).performClick();
        File encrypted = new File(Environment.getExternalStorageDirectory(), "Pictures/Encrpyt/a.jpg");
        waitFor(() -> encrypted.exists() && !new File(dcim, "a.jpg").exists()
                && app.getSharedPreferences("Myproduct", Context.MODE_PRIVATE).contains("product_id"));
        assertFalse(photoRestoreDir().exists());

        ShadowAlarmManager.setAutoSchedule(true);
        BillingConnector.recordPurchase(AppClass.product_pur, false);
        waitFor(list::isFinishing);

        // The encrypted copies are read back into the restore folder.
        assertArrayEquals(original, Files.readAllBytes(new File(photoRestoreDir(), "#a.jpg").toPath()));
        assertTrue(new File(photoRestoreDir(), "#.b.jpg").exists());
        waitFor(() -> !notifications().isEmpty());
        Notification restored = notifications().get(0);
        assertEquals(app.getString(R.string.r_photo_notify), restored.extras.getString(Notification.EXTRA_TITLE));

        assertEquals(RecoveredDataActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Its tap opens the recovered files on the Photo tab and takes the notification away.
        restored.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        RecoveredDataActivity recovered = Robolectric.buildActivity(RecoveredDataActivity.class, tap).setup().get();
        ViewPager pager = recovered.findViewById(R.id.view_pager);
        assertEquals(app.getString(R.string.photo), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void pendingPurchaseWaitsInBackgroundUntilPushFinishesRestore() throws Exception {
        setKeys();
        ListActivity list = selectAll(scannedFolderTap());
        list.findViewById(R.id.restore_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingConnector.recordPurchase(AppClass.product_pur, true);
        shadowOf(Looper.getMainLooper()).idle();

        // ServiceClass keeps PurWorker coming back while the purchase is pending.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceClass.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ServiceClass.class, service).create().startCommand(0, 1);
        WorkManager workManager = WorkManager.getInstance(app);
        WorkInfo work = workManager.getWorkInfosByTag("rest").get().get(0);
        // PurWorker ran and, the purchase being still pending, will try again later.
        WorkInfo ran = workManager.getWorkInfoById(work.getId()).get();
        assertTrue(ran.getRunAttemptCount() > 0);
        assertEquals(WorkInfo.State.ENQUEUED, ran.getState());
        assertFalse(photoRestoreDir().exists());

        // The server's push once the payment went through.
        Intent push = new Intent(app, MyFirebaseMessagingService.class).putExtra("purchase", "completed");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        waitFor(() -> new File(photoRestoreDir(), "a.jpg").exists() && new File(photoRestoreDir(), "b.jpg").exists());
        assertEquals(app.getString(R.string.r_photo_notify), notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // The waiting dialog moves on to the recovered files.
        waitFor(list::isFinishing);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(RecoveredDataActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void purchaseOrPushWithNoSavedSelectionRestoresNothing() throws Exception {
        // A document list as the scan's result opens it, nothing found and nothing selected.
        Intent listIntent = new Intent(app, ListActivity.class).putExtra("sizex", 0).putExtra("sx", "NotZero")
                .putExtra("s_viewx", "Doc").putExtra("positionv", 0);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BillingConnector.recordPurchase(AppClass.product_pur, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppClass.getSharedPref_Restore().getBoolean("keys", false));
        assertEquals("comp", app.getSharedPreferences("Mypend", Context.MODE_PRIVATE).getString("Pend", ""));
        assertFalse(list.isFinishing());

        Intent push = new Intent(app, MyFirebaseMessagingService.class).putExtra("purchase", "completed");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Examplesoft Restored Files").exists());
    }

    @Test
    public void foregroundServiceQueuesPurWorker() throws Exception {
        Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1);
        List<WorkInfo> queued = WorkManager.getInstance(app).getWorkInfosByTag(PurWorker.class.getName()).get();
        assertEquals(2, queued.size());
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("JOB1").get().size());
    }

    @Test
    public void bootSchedulesTheRestoredNotification() throws Exception {
        ShadowAlarmManager.setAutoSchedule(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> !notifications().isEmpty());
        assertEquals(app.getString(R.string.r_photo_notify), notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
