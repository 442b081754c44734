/*
 * Tests the deleted-message recovery feature end to end under Robolectric. Each test feeds
 * notifications straight into the WhatsAppRecovery listener service, which stores them in the
 * "Wrecover" Room database, then opens Audio_list or Deleted_Message and checks the lists,
 * dialogs, files and started activities. The test and the app reach that database by the same
 * name, and the static database handles on Message and Deleted_Message are cleared before each
 * test so none carries over. Screen content appears asynchronously, so checks poll through
 * waitFor, which idles the main looper until a condition holds. Files are written to and read from
 * Robolectric's external storage directory.
 */
package com.lorvavex.photorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.lorvavex.photorecovery.Activities.del.Audio_list;
import com.lorvavex.photorecovery.Activities.del.WhatsAppRecovery;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Deleted_Message;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Database.AppDatabase;
import com.lorvavex.photorecovery.Activities.del.deletemsg.fragment.Message;
import com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class;
import com.lorvavex.photorecovery.Fragment.Audio_Frag;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** J15: WhatsApp notifications kept in "Wrecover", the Chat tab, the deleted-message alert, media restore. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMessagesTest {
    /**
     * The application context used to build notifications, read system services and see which
     * activities were started.
     */
    private Application app;
    /**
     * The listener service created through Robolectric; post() calls its onNotificationPosted
     * directly rather than going through the system.
     */
    private WhatsAppRecovery listener;
    /**
     * The test's own handle on the "Wrecover" database the listener writes to, used to count and
     * inspect stored rows.
     */
    private AppDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These fields are static, so they would otherwise keep a database opened by an earlier
        // test in this class; nulling them makes each test's screens open their own.
        Message.db_namemsg = null;
        Deleted_Message.db_namedelmsg = null;
        listener = Robolectric.setupService(WhatsAppRecovery.class);
        // Opening by the name "Wrecover" reaches the same database file the listener fills, and
        // main-thread queries are allowed so assertions can read it directly.
        db = Room.databaseBuilder(app, AppDatabase.class, "Wrecover").allowMainThreadQueries().build();
        // A synchronous executor runs enqueued work during the enqueue call, so the worker test
        // can query it straight away.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).build());
    }

    @After
    public void tearDown() {
        // Closes WorkManager's test database before the next test initialises a new one.
        WorkManagerTestInitHelper.closeWorkDatabase();
        db.close();
        // Only set when a screen opened the message database during the test.
        if (Message.db_namemsg != null) {
            Message.db_namemsg.close();
        }
    }

    /**
     * Builds a notification with the given title, text and time, plus an 8 by 8 large icon that
     * the listener saves as the contact's picture, which the first test checks through the
     * .Profile file.
     */
    private void post(String pkg, String title, String text, long when) {
        Notification notification = new Notification.Builder(app, "chats").setContentTitle(title)
                .setContentText(text).setWhen(when).setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setLargeIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).build();
        // Passes the package as both package and op package, the title as tag and the time as post
        // time; id 1 and uid 10 are the same for every post.
        listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, title, 10, 0, 0, notification,
                Process.myUserHandle(), when));
    }

    /**
     * Polls for up to 15 seconds; each round runs queued main-looper tasks, then sleeps 20 ms so
     * background threads can progress, and fails with "timed out" once the deadline passes.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Audio_list openDeleteScreen() {
        // Every screen opened here carries "check" set to "del"; setup() takes the activity
        // through create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Audio_list.class).putExtra("check", "del");
        return Robolectric.buildActivity(Audio_list.class, intent).setup().get();
    }

    private static RecyclerView chatList(Audio_list screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view_name);
        // Waits until the adapter exists and every item has a child view, so getChildAt(i) can be
        // read as position i for these short lists.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void twoPostsAreStoredAndTheChatTabListsTheContactWithItsLastMessage() {
        long now = System.currentTimeMillis();
        // Posts from both "com.whatsapp" and "com.whatsapp.w4b" are kept, and the chat tab then
        // merges them into one row for Alice that shows the later text.
        post("com.whatsapp", "Alice", "Hello", now - 60000);
        post("com.whatsapp.w4b", "Alice", "See you", now);

        List<whatsapp_class> rows = db.WhatsDAO().getItems();
        assertEquals(2, rows.size());
        // The time column is a String holding the post time in milliseconds, and the rows may come
        // back in either order, so either one may carry now.
        assertTrue(rows.get(0).getTimelong_().equals(String.valueOf(now)) || rows.get(1).getTimelong_().equals(String.valueOf(now)));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/com.lorvavex.photorecovery/files/.Profile/Alice.png").exists());

        RecyclerView list = chatList(openDeleteScreen());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Alice", text(list.getChildAt(0), R.id.title));
        assertEquals("See you", text(list.getChildAt(0), R.id.text));
    }

    @Test
    public void otherAppsAndRepeatsAreNotKeptGroupRowsShowTheGroupNameAndSearchFilters() {
        long now = System.currentTimeMillis();
        // Four kinds of input: a post from another package, a "WhatsApp" summary title, one group
        // post sent twice, and a plain contact; only one group row and Bob's row are stored,
        // giving the count of 2.
        post("com.example.chat", "Carol", "Hi", now);
        post("com.whatsapp", "WhatsApp", "2 new messages", now);
        post("com.whatsapp", "Family (2 messages): Dan", "Dinner at 8", now - 1000);
        post("com.whatsapp", "Family (2 messages): Dan", "Dinner at 8", now - 1000);
        post("com.whatsapp", "Bob", "Ok", now);
        assertEquals(2, db.WhatsDAO().getItems().size());

        Audio_list screen = openDeleteScreen();
        RecyclerView list = chatList(screen);
        ((TextView) screen.findViewById(R.id.editTextSearch)).setText("fam");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Family", text(list.getChildAt(0), R.id.title));
        assertEquals(" Dan:Dinner at 8", text(list.getChildAt(0), R.id.text));
    }

    @Test
    public void deletedMessageAlertOpensTheConversationWithTheMessageHighlighted() throws Exception {
        long now = System.currentTimeMillis();
        post("com.whatsapp", "Bob", "Are you coming?", now - 1000);
        // This text makes the listener raise its own alert; idling the looper lets that alert be
        // posted.
        post("com.whatsapp", "Bob", "This message was deleted", now);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one alert, with a pinned title and a channel that must be registered, since on
        // current Android versions a notification on a missing channel is not shown.
        assertEquals(1, shown.size());
        assertEquals("View Deleted Message", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(manager.getNotificationChannel(shown.get(0).getChannelId()));

        // Sending the alert's content intent starts Deleted_Message with the contact name in
        // "names".
        shown.get(0).contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Deleted_Message.class.getName(), open.getComponent().getClassName());
        assertEquals("Bob", open.getStringExtra("names"));

        Deleted_Message conversation = Robolectric.buildActivity(Deleted_Message.class, open).setup().get();
        RecyclerView list = conversation.findViewById(R.id.recycler_view);
        // Two rows: the earlier message and the deletion notice.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Are you coming?", text(list.getChildAt(0), R.id.text));
        // The copy button puts that row's text on the clipboard.
        list.getChildAt(0).findViewById(R.id.copy_btn).performClick();
        assertEquals("Are you coming?", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        CharSequence deleted = ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText();
        assertTrue(deleted.toString().endsWith("This message was deleted"));
        // The deletion row's text must carry spans, which is how it is highlighted; plain text
        // would have none.
        assertTrue(((Spanned) deleted).getSpans(0, deleted.length(), Object.class).length > 0);
    }

    @Test
    public void deletingAContactsChatRemovesItsRows() {
        long now = System.currentTimeMillis();
        post("com.whatsapp", "Alice", "Hello", now - 2000);
        post("com.whatsapp", "Alice", "Bye", now - 1000);
        post("com.whatsapp", "Bob", "Ok", now);

        Audio_list screen = openDeleteScreen();
        RecyclerView list = chatList(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row order is not assumed here, so Alice's row is picked by its title.
        View alice = text(list.getChildAt(0), R.id.title).equals("Alice") ? list.getChildAt(0) : list.getChildAt(1);
        // Kept so the wait below can tell when the list was rebuilt with a new adapter.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // A long click selects the row and shows the delete button.
        alice.performLongClick();
        View delete = screen.findViewById(R.id.delete_vaultfile);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();

        // Both of Alice's rows go and Bob's stays.
        waitFor(() -> list.getAdapter() != before && list.getChildCount() == list.getAdapter().getItemCount());
        List<whatsapp_class> rows = db.WhatsDAO().getItems();
        assertEquals(1, rows.size());
        assertEquals("Bob", rows.get(0).getName());
        assertEquals("Bob", text(list.getChildAt(0), R.id.title));
    }

    @Test
    public void restoringASelectedImageCopiesItIntoTheWhatsAppImagesFolder() throws Exception {
        // A JPEG written into the app's hidden .Image folder is the image tab's only item.
        File kept = new File(Environment.getExternalStorageDirectory(), "DCIM/com.lorvavex.photorecovery/files/.Image/IMG-1.jpg");
        kept.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(kept)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] jpeg = Files.readAllBytes(kept.toPath());
        // The restore target under the public Android directory is created before the screen
        // opens.
        File images = new File(Environment.getExternalStoragePublicDirectory("Android"), "media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
        images.mkdirs();

        Audio_list screen = openDeleteScreen();
        Audio_Frag imageTab = null;
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The image tab is the Audio_Frag whose "mysel" argument is "Image".
            if (fragment instanceof Audio_Frag && "Image".equals(fragment.getArguments().getString("mysel"))) {
                imageTab = (Audio_Frag) fragment;
            }
        }
        RecyclerView grid = imageTab.recyclerView;
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 1);
        // Clicking the one cell selects it and shows the restore button.
        grid.getChildAt(0).performClick();
        View restore = screen.findViewById(R.id.unlock_vaultfile);
        assertEquals(View.VISIBLE, restore.getVisibility());
        restore.performClick();

        File restored = new File(images, "IMG-1.jpg");
        // Restore ends by showing an AlertDialog; once it shows, the copy must match the kept file
        // byte for byte and the message must name the target folder.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(jpeg, Files.readAllBytes(restored.toPath()));
        TextView summary = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(summary.getText().toString().contains(images.getPath()));
    }

    @Test
    public void leavingTheScreenSchedulesTheWorkerThatRebindsTheListener() throws Exception {
        Intent intent = new Intent(app, Audio_list.class).putExtra("check", "del");
        // Pausing and then stopping the screen is what triggers the scheduling.
        Robolectric.buildActivity(Audio_list.class, intent).setup().pause().stop();

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("whatsP").get();
        // Exactly one work request tagged "whatsP", and exactly one rebind of the notification
        // listener requested.
        assertEquals(1, work.size());
        assertEquals(1, ShadowNotificationListenerService.getRebindRequestCount());
    }

    // 30 Dec 2023, 2 Jan 2024, 3 Jan 2024 and 25 Dec 2023, each at 12:00 UTC
    private static final long DEC30 = 1703937600000L, JAN2 = 1704196800000L, JAN3 = 1704283200000L, DEC25 = 1703505600000L;

    @Test
    public void theChatListKeepsEachContactsNewestMessageAcrossTheNewYear() {
        // Alice's two messages fall on either side of the year change and are both later than
        // Bob's, so Alice heads the list with her newer message and Bob comes second.
        post("com.whatsapp", "Alice", "See you next year", DEC30);
        post("com.whatsapp", "Alice", "Happy new year", JAN2);
        post("com.whatsapp", "Bob", "Merry Christmas", DEC25);

        RecyclerView list = chatList(openDeleteScreen());
        assertEquals(2, list.getChildCount());
        assertEquals("Alice", text(list.getChildAt(0), R.id.title));
        assertEquals("Happy new year", text(list.getChildAt(0), R.id.text));
        assertEquals("Bob", text(list.getChildAt(1), R.id.title));
    }

    @Test
    public void theConversationIsInTimeOrderAcrossTheNewYearAndARefreshShowsNewMessages() throws Exception {
        // Posted newest first, so the conversation must sort by time rather than keep insertion
        // order.
        post("com.whatsapp", "Alice", "Happy new year", JAN2);
        post("com.whatsapp", "Alice", "See you next year", DEC30);
        Intent open = new Intent(app, Deleted_Message.class).putExtra("names", "Alice").putExtra("notify", "no");
        Deleted_Message conversation = Robolectric.buildActivity(Deleted_Message.class, open).setup().get();
        RecyclerView list = conversation.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("See you next year", text(list.getChildAt(0), R.id.text));
        assertEquals("Happy new year", text(list.getChildAt(1), R.id.text));

        post("com.whatsapp", "Alice", "Lunch?", JAN3);
        // No swipe is simulated; the layout's private mListener field is read by reflection and
        // its onRefresh is called, which a swipe would trigger.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(conversation.findViewById(R.id.swipeRefreshLayouts))).onRefresh();
        // The refreshed list must include the message stored after the screen opened, placed last
        // because it is the newest.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Lunch?", text(list.getChildAt(2), R.id.text));
    }

    @Test
    public void reusedChatRowsGetTheirOwnColoursAndPicture() {
        long now = System.currentTimeMillis();
        // Alice's post is newer, so she is row 0; deleting Bob.png leaves Bob with no saved
        // picture.
        post("com.whatsapp", "Bob", "Ok", now - 1000);
        post("com.whatsapp", "Alice", "Hello", now);
        new File(Environment.getExternalStorageDirectory(), "DCIM/com.lorvavex.photorecovery/files/.Profile/Bob.png").delete();

        Audio_list screen = openDeleteScreen();
        RecyclerView list = chatList(screen);
        // Row 0's title and time colours before anything is selected.
        int[] colours = {title(list.getChildAt(0)).getCurrentTextColor(), time(list.getChildAt(0)).getCurrentTextColor()};
        // The long click selects row 0, then the clicks select row 1, deselect row 0 and deselect
        // row 1, leaving nothing selected; the looper is idled before each click so the list
        // rebinds.
        list.getChildAt(0).performLongClick();
        for (int row : new int[]{1, 0, 1}) {
            shadowOf(Looper.getMainLooper()).idle();
            list.getChildAt(row).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows must show the unselected colours again, so a reused row that kept a selected
        // colour fails here.
        for (int row = 0; row < 2; row++) {
            assertArrayEquals(colours, new int[]{title(list.getChildAt(row)).getCurrentTextColor(), time(list.getChildAt(row)).getCurrentTextColor()});
        }

        Bitmap unknown = ((BitmapDrawable) app.getDrawable(R.drawable.unknown)).getBitmap();
        // Waits until Alice's own picture is in row 0, then filters to Bob so that row view is
        // rebound for him.
        waitFor(() -> !picture(list.getChildAt(0)).sameAs(unknown));
        ((TextView) screen.findViewById(R.id.editTextSearch)).setText("bob");
        waitFor(() -> list.getChildCount() == 1);
        // Bob has no saved picture, so the reused row must fall back to the unknown drawable
        // rather than keep Alice's.
        assertTrue(picture(list.getChildAt(0)).sameAs(unknown));
    }

    private static Bitmap picture(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable()).getBitmap();
    }

    private static TextView title(View row) {
        return row.findViewById(R.id.title);
    }

    private static TextView time(View row) {
        return row.findViewById(R.id.time_id);
    }

    @Test
    public void deletingAGroupChatRemovesItsRows() {
        long now = System.currentTimeMillis();
        // Two posts from one group with different counts and senders collapse into one "Family"
        // row, which sits at position 1 because Bob's post is newest.
        post("com.whatsapp", "Family (2 messages): Dan", "Dinner at 8", now - 2000);
        post("com.whatsapp", "Family (3 messages): Eve", "Yes", now - 1000);
        post("com.whatsapp", "Bob", "Ok", now);

        Audio_list screen = openDeleteScreen();
        RecyclerView list = chatList(screen);
        RecyclerView.Adapter<?> before = list.getAdapter();
        assertEquals("Family", text(list.getChildAt(1), R.id.title));
        list.getChildAt(1).performLongClick();
        screen.findViewById(R.id.delete_vaultfile).performClick();
        // Deleting the group row removes both stored group rows.
        waitFor(() -> list.getAdapter() != before && list.getChildCount() == list.getAdapter().getItemCount());
        assertEquals(1, db.WhatsDAO().getItems().size());
        assertEquals("Bob", text(list.getChildAt(0), R.id.title));
    }

    @Test
    public void confirmingTheDeletionOfTwoImagesDeletesBothAndReopensTheScreenOnce() throws Exception {
        // Two small files in the .Image folder give the image tab two cells.
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/com.lorvavex.photorecovery/files/.Image");
        folder.mkdirs();
        File one = new File(folder, "IMG-1.jpg"), two = new File(folder, "IMG-2.jpg");
        Files.write(one.toPath(), new byte[]{1});
        Files.write(two.toPath(), new byte[]{2});

        Audio_list screen = openDeleteScreen();
        RecyclerView grid = imageGrid(screen);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        screen.findViewById(R.id.delete_vaultfile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!one.exists() && !two.exists());
        // The screen restarts itself exactly once, so a second read of started activities is
        // empty.
        assertEquals(Audio_list.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void afterARotationTheImageTabBelongsToTheNewScreen() {
        Intent intent = new Intent(app, Audio_list.class).putExtra("check", "del");
        ActivityController<Audio_list> controller = Robolectric.buildActivity(Audio_list.class, intent).setup();
        // Recreate destroys the activity and builds a new one, as a rotation does.
        controller.recreate();
        RecyclerView grid = imageGrid(controller.get());
        // The grid's context must be the new activity, which shows the image tab was rebuilt
        // against it.
        assertEquals(controller.get(), grid.getContext());
    }

    private static RecyclerView imageGrid(Audio_list screen) {
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Audio_Frag && "Image".equals(fragment.getArguments().getString("mysel"))) {
                return ((Audio_Frag) fragment).recyclerView;
            }
        }
        // Returned when no image tab exists.
        return null;
    }
}
