/*
 * Hosts a four-tab screen for deleting or restoring recovered chats, images, videos and documents,
 * and keeps its state in static fields so static methods can reach it without an instance.
 * onCreate must run first, because it assigns the static toolbar and icon views and starts the
 * static item lists empty. Del_vault binds the delete icon to a confirmation dialog whose OK
 * button is a DeleteListener. unlock_vault binds the restore icon to RestoreFilesTask, which
 * copies each item into a category folder, records the folders in pathlist and reports them in a
 * dialog. The remaining methods handle permission prompts and schedule background work.
 */
package com.lorvavex.photorecovery.Activities.del;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.PeriodicWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvavex.photorecovery.Activities.Super_MainActivity;
import com.lorvavex.photorecovery.Activities.del.deletemsg.Asynctask_message;
import com.lorvavex.photorecovery.Activities.del.deletemsg.fragment.Message;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Fragment.Audio_Frag;
import com.lorvavex.photorecovery.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Many members are static and reassigned by onCreate, so the static methods always act on the
 * views and lists of the most recently created instance.
 */
public class Audio_list extends AppCompatActivity {
    private static ViewPager viewPager;
    String[] pageTitles;
    FirebaseAnalytics mFirebaseAnalytics;

    public static ImageView unlock_vaultfile;
    public static ImageView delete_vaultfile;
    LinearLayout background_lay, notify_lay, allfile_lay, permission_lay;
    Context context;
    TextView head_txt;
    Button enable_buttonx, notify_enable, power_enable, grant_enable;
    /**
     * Set by Del_vault and Del_vaultP. confirmDelete casts it to Activity and DeleteListener shows
     * its toasts with it, so it must be an Activity.
     */
    static Context dialogContext;
    static Toolbar toolbar;

    boolean checknotify = false;
    boolean checkpower = false;

    AlertDialog dialog;

    /**
     * Cleared by setupViewPager and set to true whenever a page is selected.
     */
    public static boolean isFragmentLoaded = false;
    /**
     * Destination folders of restored files. RestoreFilesTask deduplicates it after every item and
     * lists it in its result dialog; onCreate starts it empty.
     */
    static ArrayList<String> pathlist = new ArrayList<>();
    /**
     * Running total of files removed by DeleteListener; onCreate does not reset it.
     */
    static int count_del = 0;
    /**
     * Items marked for deletion. Del_vault counts them for the dialog title, and DeleteListener
     * deletes their files and clears the list afterwards.
     */
    public static ArrayList<Del_RestoreClass> delClassArrayList=new ArrayList<>();
    /**
     * Items marked for restore; RestoreFilesTask reads this list directly.
     */
    public static ArrayList<Del_RestoreClass> restoreClassArrayList=new ArrayList<>();

    /**
     * Per-tab selection markers, where -1 means nothing is selected and makes onPageSelected hide
     * the action icons. allgoneprivate sets the image, video and doc markers back to -1.
     */
    public static int selectedItem, selectedItemdoc, selectedItemimg,selectedItemvid;
    static ArrayList<Path_withdate> vaultList;
    static String vaultPath, vaultSelect;
    /**
     * Matched in onActivityResult, which hides power_enable when the battery-optimization screen
     * returns RESULT_OK.
     */
    static int IGNORE_BATTERY_OPTIMIZATION_REQUEST = 1002;
    /**
     * Request code that requestPermission passes for both the settings screen and the runtime
     * prompt.
     */
    static final int REQUEST_CODE = 333;
    /**
     * Request code that onRequestPermissionsResult and onActivityResult react to.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;
    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Reset to false whenever a page is selected.
     */
    public static boolean del_check=false;

    private TabLayout tabLayout;
    /**
     * Category keys by tab index. Entries 1 to 3 go to Audio_Frag as "mysel"; entry 0 is only
     * counted, because that tab hosts a Message fragment instead.
     */
    String[] Fragments = {"Chat", "Image", "Video","Doc"};
    /**
     * Icons by tab index, in the same order as Fragments and pageTitles. setupTabIcons and the tab
     * listener both assume four tabs.
     */
    private final int[] tabIcons = {


        R.drawable.message,
        R.drawable.scanimage,
        R.drawable.scanvideo,
        R.drawable.scandocument,
    };


    /**
     * The "check" extra decides the mode. Only "del" fills the pager, sets the header and tab
     * icons and swaps in the restore image, so any other value leaves the pager with no pages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_list);
        context = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("delete_screen", "1");
        mFirebaseAnalytics.logEvent("delete_screen", params);

        toolbar = findViewById(R.id.toolbar);
        unlock_vaultfile=findViewById(R.id.unlock_vaultfile);
        delete_vaultfile=findViewById(R.id.delete_vaultfile);
        head_txt=findViewById(R.id.head_txt);

        // Fresh lists on each creation, so selections and restore folders from an earlier instance
        // do not carry over into this instance's dialogs.
        pathlist=new ArrayList<>();
        delClassArrayList=new ArrayList<>();
        restoreClassArrayList=new ArrayList<>();
        pathlist.clear();
        delClassArrayList.clear();
        restoreClassArrayList.clear();

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();

        ab.setHomeAsUpIndicator(R.drawable.arrowp);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        // The toolbar arrow goes through onBackPressed, which also opens Super_MainActivity.
        toolbar.setNavigationOnClickListener(v -> navigateBack(v));

        viewPager = (ViewPager)findViewById(R.id.viewpager);
        // Compared null-safely: a missing extra is treated like any mode other than "del".
        String from = getIntent().getStringExtra("check");
        if (from != null && from.equals("del")){
            head_txt.setText(getResources().getString(R.string.delete));
            unlock_vaultfile.setImageResource(R.drawable.restore);
        }
        // Must run before the tab layout is bound, because setupWithViewPager builds its tabs from
        // the adapter set here.
        setupViewPager(this, viewPager,from);

        tabLayout = findViewById(R.id.tablayout);
        // setupTabIcons reads tabs with getTabAt, so it has to follow setupWithViewPager, which
        // creates one tab per adapter page.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());        tabLayout.setupWithViewPager(viewPager);
         setupTabIcons(from);

        // Each branch below follows the same steps: log an analytics event named for the tab,
        // clear del_check, mark the fragment loaded, refresh the adapter, then show or hide the
        // action icons according to a selection marker.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0: {

                        Bundle params = new Bundle();
                        params.putString("delete_chat", "1");
                        mFirebaseAnalytics.logEvent("delete_chat", params);

                        del_check = false;
                        isFragmentLoaded = true;
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(position);
                        // A marker of -1 hides both icons through allgoneprivate. Any other value
                        // shows them through allvisprivate, which leaves the restore icon out on
                        // the chat tab.
                        if (selectedItemimg == -1)
                            allgoneprivate("Chat", "delpath");
                        else
                            allvisprivate("Chat");
                        break;
                    }
                    case 1: {

                        Bundle params = new Bundle();
                        params.putString("delete_photo", "1");
                        mFirebaseAnalytics.logEvent("delete_photo", params);

                        del_check = false;
                        isFragmentLoaded = true;
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(position);
                        if (selectedItemimg == -1)
                            allgoneprivate("Image", "delpath");
                        else
                            allvisprivate("Image");
                        break;
                    }
                    case 2: {

                        Bundle params = new Bundle();
                        params.putString("delete_video", "1");
                        mFirebaseAnalytics.logEvent("delete_video", params);

                        del_check = false;
                        isFragmentLoaded = true;
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(position);
                        if (selectedItemvid == -1)
                            allgoneprivate("Video", "delpath");
                        else
                            allvisprivate("Video");
                        break;
                    }

                    case 3: {

                        Bundle params = new Bundle();
                        params.putString("delete_document", "1");
                        mFirebaseAnalytics.logEvent("delete_document", params);

                        del_check = false;
                        isFragmentLoaded = true;
                        viewPager.getAdapter().notifyDataSetChanged();
                        viewPager.setCurrentItem(position);
                        if (selectedItemdoc == -1)
                            allgoneprivate("Doc", "delpath");
                        else
                            allvisprivate("Doc");
                        break;
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // In "del" mode every selection re-applies all four icons from tabIcons; in any
                // other mode the listener does nothing.
                if (from != null && from.equals("del")) {

                    tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                    tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                    tabLayout.getTabAt(2).setIcon(tabIcons[2]);
                    tabLayout.getTabAt(3).setIcon(tabIcons[3]);

                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        // register the listener on the tab layout's listener list, once
        tabLayout.addOnTabSelectedListener(tabListener);

    }

    /**
     * Builds a new adapter each call. Titles come from string resources in tab order. In "del"
     * mode page 0 is a Message fragment and pages 1 to 3 are Audio_Frag instances given their
     * index and category; for any other mode the adapter is set with no pages.
     */
    public void setupViewPager(Context con, ViewPager viewPager, String from) {
        pageTitles = new String[]{con.getResources().getString(R.string.chat),
                con.getResources().getString(R.string.photo),
                con.getResources().getString(R.string.video),
                con.getResources().getString(R.string.document)};
        // Reset so the flag turns true again only after a page is selected on the new adapter.
        isFragmentLoaded = false;
        // con must be an AppCompatActivity because of this cast; onCreate passes this.
        ViewPagerAdapter adapter = new ViewPagerAdapter(((AppCompatActivity) con).getSupportFragmentManager());
        if (from != null && from.equals("del")) {

            for (int i = 0; i < Fragments.length; i++) {
                if (i == 0) {
                    adapter.addFragment(new Message(), pageTitles[i]);
                } else {

                    // Example: i = 2 gives myInt 2 and mysel "Video", and the page is titled with
                    // the video string.
                    Bundle bundle = new Bundle();
                    bundle.putInt("myInt", i);
                    bundle.putString("mysel", Fragments[i]);

                    Fragment fragobj = new Audio_Frag();
                    fragobj.setArguments(bundle);
                    adapter.addFragment(fragobj, pageTitles[i]);

                }
            }
        }
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts only in "del" mode. The layout must have at least four tabs, because getTabAt returns
     * null past the last one and setIcon would then throw.
     */
    private void setupTabIcons(String from) {
        if (from != null && from.equals("del")) {
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            tabLayout.getTabAt(3).setIcon(tabIcons[3]);

        }


    }

    /**
     * Prepares the delete confirmation without showing it: the arguments go into static fields, a
     * dialog is titled from delClassArrayList, and the delete icon is rebound so a tap shows it.
     * Each call replaces the previous dialog and click listener.
     */
    public static void Del_vault(ArrayList<Path_withdate> path_withdate, String markedPath, Context context, String from) {
        StringBuilder str = new StringBuilder();
        dialogContext = context;
        vaultSelect = from;
        vaultList = path_withdate;
        vaultPath = markedPath;
        AlertDialog alert = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create();
        String title = "";

        // Only Image, Doc and Video items add to the text, each as two spaces plus its category;
        // other categories such as Chat add nothing. Example: two Image items and one Doc build "
        // Image  Image  Doc".
        for (int i = 0; i < delClassArrayList.size(); i++) {
            Del_RestoreClass del_restoreClass = delClassArrayList.get(i);
            switch (delClassArrayList.get(i).getSelect()) {
                case "Image":
                    str.append("  ");
                    str.append(delClassArrayList.get(i).getSelect());
                    title = str.toString();
                    removeDuplicates(title, "//" + del_restoreClass.getSelect() + ",");
                    break;
                case "Doc":
                    str.append("  ");
                    str.append(delClassArrayList.get(i).getSelect());
                    title = str.toString();
                    removeDuplicates(title, "//" + del_restoreClass.getSelect() + ",");
                    break;
                case "Video":
                    str.append("  ");
                    str.append(delClassArrayList.get(i).getSelect());
                    title = str.toString();
                    removeDuplicates(title, "//" + del_restoreClass.getSelect() + ",");
                    break;

            }

        }

        // The count covers every item, including those whose category added no text. Example: 3
        // items with text "  Image  Image  Doc" give "3    Image  Image  Doc  " followed by the
        // delete string.
        title = delClassArrayList.size() + "  " + title + "  " + context.getResources().getString(R.string.delete);
        alert.setTitle(title);


        String message = context.getResources().getString(R.string.are_you_sure);

        alert.setMessage(message);
        // The dialog is built now, but confirmDelete attaches its OK button only on a tap, so
        // DeleteListener reads delClassArrayList as it stands at that moment.
        delete_vaultfile.setOnClickListener(v -> confirmDelete(alert, context, v));

    }

    /**
     * Only "Chat" does anything here: it passes the delete icon to Asynctask_message.delchat. from
     * must be non-null, because equals is called on it.
     */
    public static void Del_vaultP(int i, Context context, String from) {
        dialogContext = context;

        if (from.equals("Chat")) {

            Asynctask_message.delchat(delete_vaultfile);

        }
    }


    /**
     * Creates a new DeleteListener on every tap and sets it as the OK button, replacing any
     * earlier one. The dialog is shown only while the activity held in dialogContext is not
     * finishing, so no window is attached to an activity on its way out.
     */
    private static void confirmDelete(AlertDialog alert, Context context, View view) {
        DeleteListener deleteListener = new DeleteListener(context);
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", deleteListener);
        if (!((Activity) dialogContext).isFinishing()) {

            alert.show();
        }
    }

    /**
     * Rebinds the restore icon. Each tap starts a new RestoreFilesTask with the context captured
     * by this call.
     */
    public static void unlock_vault(ArrayList<Path_withdate> path_withdate, String markedPath, Context context, String from) {

        unlock_vaultfile.setOnClickListener(v -> startRestore(context, v));

    }

    /**
     * An AsyncTask can execute only once, so a new task is built for every tap. It reads
     * restoreClassArrayList as it stands when it runs.
     */
    private static void startRestore(Context context, View view) {

        RestoreFilesTask restore = new RestoreFilesTask(context, restoreClassArrayList);
        restore.execute();

    }

    /**
     * Hides both action icons only when delpath is "delpath" and from is one of the four
     * categories. For Image, Video and Doc the tab's marker is set to -1 first, even when delpath
     * differs. Nothing changes when from is null or unknown or the icons are not bound yet. For
     * Chat, delpath must be non-null.
     */
    public static void allgoneprivate(String from, String delpath) {
        if (from != null) {
            if (unlock_vaultfile != null && delete_vaultfile != null) {
                switch (from) {
                    case "Chat":
                        if (!delpath.equals("delpath")) {
                            return;
                        }
                        break;
                    case "Image":
                        selectedItemimg = -1;
                        if (delpath == null || !delpath.equals("delpath")) {
                            return;
                        }
                        break;
                    case "Video":
                        selectedItemvid = -1;
                        if (delpath == null || !delpath.equals("delpath")) {
                            return;
                        }
                        break;

                    case "Doc":
                        selectedItemdoc = -1;
                        if (delpath == null || !delpath.equals("delpath")) {
                            return;
                        }
                        break;

                    default:
                        return;
                }
                unlock_vaultfile.setVisibility(View.GONE);
                delete_vaultfile.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Shows the toolbar and the delete icon, and shows the restore icon on every tab but Chat.
     * toolbar must have been set by onCreate, and from must be non-null.
     */
    public static void allvisprivate(String from) {
        toolbar.setVisibility(View.VISIBLE);
        if (unlock_vaultfile != null && delete_vaultfile != null) {
            if (!from.equals("Chat")) {
                unlock_vaultfile.setVisibility(View.VISIBLE);
            }
            delete_vaultfile.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Copies a file, or a whole directory tree recursively, to targetLocation. Missing directories
     * are created, and IOException is thrown when one cannot be made. An existing target file is
     * overwritten. Example: directory a holding file x, copied to b, makes b and then writes b/x.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            // Each child is copied under the same name inside the target, so the tree keeps its
            // shape.
            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // make sure the parent directory of the target exists
            File directory = targetLocation.getParentFile();
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            // Copies through a 1024-byte buffer. With a non-empty buffer, read returns -1 only at
            // end of stream and never 0, so the loop stops exactly when the file is done.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }


    private void navigateBack(View view) {
        onBackPressed();
    }

    private void perm_dialog() {
        requestPermission();
    }

    /**
     * From Android 11 only all-files access counts. Below that both read and write must be
     * granted.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeCheck = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED;

        }

    }

    /**
     * Splits s using s1 as a regular expression, keeps the first occurrence of each piece in
     * order, and joins the pieces with commas. Example: s "a,b,a" with s1 "," gives "a,b". When
     * the split yields no pieces, as when s equals s1, substring(1) on the empty builder throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeDuplicates(String s, String s1) {
        ArrayList<String> listitem = new ArrayList<>();
        String[] arr = s.split(s1);
        StringBuilder mystring=new StringBuilder();
        for (int i = 0; i < arr.length; i++)
            if (!listitem.contains(arr[i])) {
                listitem.add(arr[i]);
                mystring.append(',').append(arr[i]);
            }
        return mystring.substring(1);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Copies each marked item into a category folder off the main thread, with a spinner while it
     * runs and a summary dialog afterwards. The class is static, so it reaches the activity only
     * through the context it is given, which must be an Activity because onPostExecute casts it.
     */
    public static class RestoreFilesTask extends AsyncTask<Void, Void, Void> {
        Context context;
        String whatsAppFolder;
        String businessFolder;
        /**
         * After the loop, des_file, whatsAppFolder and businessFolder hold the last item's values;
         * onPostExecute reads whatsAppFolder.
         */
        File des_file;
        KProgressHUD progressHud;
        ArrayList<Del_RestoreClass> list = new ArrayList<>();
        int finalG;
        /**
         * Items copied without an exception. Drives the progress value and decides whether
         * onPostExecute shows a dialog.
         */
        private int count_copied = 0;
        private int count_error = 0;
        /**
         * Percentage of restoreClassArrayList copied so far; the spinner is indeterminate and does
         * not show it.
         */
        private int progress = 0;

        /**
         * Runs on the main thread before doInBackground. The HUD cannot be cancelled, so it stays
         * until onPostExecute dismisses it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Init Dialog
            progressHud = new KProgressHUD(context);
            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressHud.label = "Please wait";
            progressHud.cancellable = false;
            progressHud.animationSpeed = 2;
            progressHud.dimAmount = 0.5f;
            progressHud.show();

        }

        /**
         * One pass over restoreClassArrayList. For each item it derives the file name, chooses the
         * category's folder pair for the running platform version, takes the primary folder if it
         * exists and otherwise the fallback, then copies the file and counts the result.
         */
        @Override
        public Void doInBackground(Void... voids) {
            try{
                for (int i = 0; i < restoreClassArrayList.size(); i++) {
                    Del_RestoreClass del_restoreClass = restoreClassArrayList.get(i);
                    String srcPath=restoreClassArrayList.get(i).getFilePath();
                    String[] pathParts=srcPath.split("/");
                    File old = new File(srcPath);
                    String new_path = "";


                    // Only the listed extensions set new_path, to the last path segment; example:
                    // ".../Media/abc.jpg" gives "abc.jpg". For any other extension new_path stays
                    // "", so des_file points at the chosen folder path itself.
                    if (old.getAbsolutePath().endsWith(".png")) {
                        new_path = pathParts[pathParts.length - 1];
                    } else if (old.getAbsolutePath().endsWith(".jpg")) {
                        new_path = pathParts[pathParts.length - 1];
                    } else if (old.getAbsolutePath().endsWith(".jpeg")) {
                        new_path = pathParts[pathParts.length - 1];
                    }

                    else if (old.getAbsolutePath().endsWith(".mp3")) {
                        new_path = pathParts[pathParts.length - 1];
                    }
                    else if (old.getAbsolutePath().endsWith(".opus")) {
                        new_path = pathParts[pathParts.length - 1];
                    }
                    else if (old.getAbsolutePath().endsWith(".mp4")) {
                        new_path = pathParts[pathParts.length - 1];
                    }
                    else if (old.getAbsolutePath().endsWith(".doc")) {
                        new_path = pathParts[pathParts.length - 1];
                    }
                    else if (old.getAbsolutePath().endsWith(".docx")) {
                        new_path = pathParts[pathParts.length - 1];
                    }
                    else if (old.getAbsolutePath().endsWith(".pdf")) {
                        new_path = pathParts[pathParts.length - 1];


                    }



                    // From Android 11 (API 30) the target folders sit under Android/media on
                    // shared storage; below that they sit under the storage root. Each category
                    // maps to a primary folder, whatsAppFolder, and a fallback, businessFolder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                        String selectedItem = restoreClassArrayList.get(i).getSelect();

                        int opcase = -1;

                        // Only "Image", "Video", "Audio" and "Doc" set opcase. For any other
                        // category neither switch below assigns anything, so whatsAppFolder and
                        // businessFolder keep the previous item's folders. If no item has set them
                        // yet, new File(null) throws NullPointerException, the outer catch takes
                        // it and the whole loop ends.
                        switch (selectedItem) {
                            case "Image":

                                opcase = 1;
                                break;
                            case "Video":

                                opcase = 2;
                                break;
                            case "Audio":

                                opcase = 0;
                                break;
                            case "Doc":

                                opcase = 3;
                                break;
                        }

                        // Each case sets a primary folder and a fallback folder for the same
                        // category, both under Android/media, one in each of two app packages.
                        switch (opcase) {
                            case 0:

                                whatsAppFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/";
                                businessFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes/";
                                break;

                            case 1:
                                whatsAppFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp/WhatsApp/Media/WhatsApp Images/";
                                businessFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/";

                                break;

                            case 2:
                                whatsAppFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp/WhatsApp/Media/WhatsApp Video/";
                                businessFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video/";

                                break;

                            case 3:
                                whatsAppFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/";
                                businessFolder = Environment.getExternalStoragePublicDirectory("Android") + File.separator + "media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents/";

                                break;
                        }

                    }

                    else
                    {

                        // Same mapping as above, but both folders sit directly under the external
                        // storage root.
                        String selectedItem = restoreClassArrayList.get(i).getSelect();
                        int opcase = -1;

                        switch (selectedItem) {
                            case "Image":

                                opcase = 1;
                                break;
                            case "Video":

                                opcase = 2;
                                break;
                            case "Audio":

                                opcase = 0;
                                break;
                            case "Doc":

                                opcase = 3;
                                break;
                        }

                        switch (opcase) {
                            case 0: {
                                whatsAppFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Voice Notes/";
                                businessFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/WhatsApp Business Voice Notes/";

                                break;
                            }
                            case 1: {
                                whatsAppFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Images/";
                                businessFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/WhatsApp Business Images/";

                                break;
                            }
                            case 2: {
                                whatsAppFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Video/";
                                businessFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/WhatsApp Business Video/";

                                break;
                            }
                            case 3: {
                                whatsAppFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Documents/";
                                businessFolder = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp Business/Media/WhatsApp Business Documents/";

                                break;
                            }
                        }

                    }

                    // The primary folder wins whenever it exists, even when the fallback exists
                    // too. Neither folder is created here, but copyDirectory creates missing
                    // parent directories of the target.
                    File whatsAppDir = new File(whatsAppFolder);

                    if (whatsAppDir.exists()) {
                        des_file = new File(whatsAppFolder + new_path);
                        Audio_list.pathlist.add(whatsAppFolder);

                    } else {
                        des_file = new File(businessFolder + new_path);
                        Audio_list.pathlist.add(businessFolder);

                    }

                    // Deduplicates after each item. Passing through a HashSet drops insertion
                    // order, so the result dialog can list the folders in any order.
                    Set<String> uniqueFolders = new HashSet<>();
                    uniqueFolders.addAll(Audio_list.pathlist);
                    Audio_list.pathlist.clear();
                    Audio_list.pathlist.addAll(uniqueFolders);

                    // An exception for one item is counted in count_error and the loop moves on to
                    // the next item.
                    try {
                        // Only Image items enter this branch; items of every other category take
                        // the plain copy in the outer else.
                        if (del_restoreClass.getSelect().equals("Image")) {

                            copyDirectory(old, des_file);

                            // From Android 11 the copied image is also decoded and written as a
                            // new JPEG record through saveBitmap, once for each of the two folders
                            // that exists, so it can be inserted twice. If decoding returns null,
                            // saveBitmap throws and the item counts as an error although the file
                            // was already copied.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                Bitmap bmImg = BitmapFactory.decodeFile(des_file.getAbsolutePath());

                                if (whatsAppDir.exists()) {
                                    saveBitmap(del_restoreClass.getContext(), bmImg, Bitmap.CompressFormat.JPEG, "image/jpeg", new_path, whatsAppFolder);
                                }
                                if (new File(businessFolder).exists()) {
                                    saveBitmap(del_restoreClass.getContext(), bmImg, Bitmap.CompressFormat.JPEG, "image/jpeg", new_path, businessFolder);

                                }
                            } else if (del_restoreClass.getSelect().equals("Video")) {

                                copyDirectory(old, des_file);
                                if (new File(whatsAppFolder).exists()) {

                                    addToApi29Gallery(des_file, del_restoreClass.getContext(), whatsAppFolder);


                                }
                                else if (new File(businessFolder).exists()) {

                                    addToApi29Gallery(des_file, del_restoreClass.getContext(), businessFolder);


                                }

                            } else {
                                copyDirectory(old, des_file);
                            }

                        } else {
                            copyDirectory(old, des_file);
                        }

                        // Reached only when every step above succeeded for this item.
                        count_copied++;

                        // Integer percentage. Example: the third of four items gives 3 * 100 / 4 =
                        // 75. The list size cannot be zero here, since the loop body runs only for
                        // a non-empty list.
                        progress = count_copied * 100 / Audio_list.restoreClassArrayList.size();
                        publishProgress();


                    } catch (Exception e) {
                        count_error++;
                        e.printStackTrace();

                    }


                }


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The context is used for the HUD, the summary dialog and the Activity casts in
         * onPostExecute.
         */
        public RestoreFilesTask(Context context, ArrayList<Del_RestoreClass> restoreClassArrayList) {
            this.context = context;
            this.list = restoreClassArrayList;
        }

        /**
         * Inserts a new video record named "video_" plus the current milliseconds plus ".mp4",
         * copies sourcePath into it through an 8192-byte buffer, then updates the record. On
         * Android 10 and up the record is marked pending while it is written, which keeps it
         * hidden from other apps until the copy finishes.
         */
        private void addToApi29Gallery(File sourcePath, Context context, String restore_file) {

            String pathp = "video_" + System.currentTimeMillis() + ".mp4";
            ContentValues mCurrentVideoValues = new ContentValues();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mCurrentVideoValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath());
            }

            mCurrentVideoValues.put(MediaStore.MediaColumns.TITLE, pathp);
            mCurrentVideoValues.put(MediaStore.MediaColumns.DISPLAY_NAME, pathp);
            mCurrentVideoValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, hence the division
            // by 1000 on only one of them.
            mCurrentVideoValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            mCurrentVideoValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mCurrentVideoValues.put(MediaStore.Video.Media.IS_PENDING, 1);
            }

            Uri videoCollection;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                videoCollection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            } else {
                videoCollection = null;
            }
            Uri mCurrentUri = context.getContentResolver().insert(videoCollection, mCurrentVideoValues);
            try {
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(mCurrentUri, "w");
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                FileInputStream fileInputStream = new FileInputStream(sourcePath);

                byte[] buf = new byte[8192];
                int len;
                while ((len = fileInputStream.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
                fos.close();
                fileInputStream.close();
                pfd.close();
                // Clearing the values first means the update writes back only IS_PENDING, not the
                // title, name and path again.
                mCurrentVideoValues.clear();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mCurrentVideoValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mCurrentVideoValues.put(MediaStore.Video.Media.IS_PENDING, 0);
                }
                context.getContentResolver().update(mCurrentUri, mCurrentVideoValues, null, null);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread. It dismisses the HUD and returns with no dialog when nothing
         * was copied. Otherwise it builds a non-cancellable dialog that lists pathlist; title and
         * message are set only when the activity was opened in "del" mode.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressHud.dismiss();

            if (count_copied == 0) {
                return;
            }

            Intent i = ((Activity) context).getIntent();
            String data = i.getStringExtra("check");
            AlertDialog alert = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle).create();

            alert.setCancelable(false);
            StringBuilder path = new StringBuilder();
            path.append(context.getResources().getString(R.string.below_path));
            String info = "";
            String title = "";
            ArrayList<String> targetFolders = new ArrayList<>();

            // Each folder is preceded by two line separators. Example: folders A and B give the
            // header, a blank line, A, a blank line, then B.
            for (int j = 0; j < pathlist.size(); j++) {
                String targetFolder = pathlist.get(j);
                if (path.length() > 0)
                    path.append(System.getProperty("line.separator"));

                path.append(System.getProperty("line.separator"));
                path.append(targetFolder);
                targetFolders.add(targetFolder);
                title = path.toString();

            }

            StringBuilder str = new StringBuilder();

            // Same category text as in Del_vault: two spaces plus the category for each Image, Doc
            // or Video item.
            for (int t = 0; t < restoreClassArrayList.size(); t++) {
                Del_RestoreClass del_restoreClass = restoreClassArrayList.get(t);
                switch (restoreClassArrayList.get(t).getSelect()) {
                    case "Image":
                        str.append("  ");
                        str.append(restoreClassArrayList.get(t).getSelect());
                        info = str.toString();
                        removeDuplicates(info, "//" + del_restoreClass.getSelect() + ",");
                        break;
                    case "Doc":
                        str.append("  ");
                        str.append(restoreClassArrayList.get(t).getSelect());
                        info = str.toString();
                        removeDuplicates(info, "//" + del_restoreClass.getSelect() + ",");
                        break;
                    case "Video":
                        str.append("  ");
                        str.append(restoreClassArrayList.get(t).getSelect());
                        info = str.toString();
                        removeDuplicates(info, "//" + del_restoreClass.getSelect() + ",");
                        break;

                }

            }

            // The message is count_copied, the word "Data", the category text, the restore_to
            // string and the folder list. whatsAppFolder here is the last item's primary folder.
            if (data != null && data.equals("del")) {
                title = context.getResources().getString(R.string.restorepath);
                alert.setTitle(title);
                String msg = "";
                if (new File(whatsAppFolder).exists()) {
                    msg = count_copied + " " + "Data " + info + " " + context.getResources().getString(R.string.restore_to) + " " + path.toString();
                } else {
                    msg = count_copied + " " + "Data " + info + " " + context.getResources().getString(R.string.restore_to) + " " + path.toString();

                }
                alert.setMessage(msg);
            }


            // OK resets the three counters and dismisses the dialog.
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
                progress = 0;
                count_copied = 0;
                count_error = 0;
                dialog.dismiss();

            });

            // Keeps the dialog from being attached to an activity that is already finishing.
            if (!((Activity) context).isFinishing()) {
                if (alert != null && !alert.isShowing()) {
                    alert.show();
                }

            }

        }

        /**
         * Writes bitmap as a new MediaStore image record named displayName and returns its Uri; on
         * Android 10 and up the record is placed under Pictures. An IOException after the insert
         * deletes the new record before rethrowing, so a failed save leaves no empty entry behind.
         */
        public Uri saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format,
                              String mimeType, String displayName, String dir) throws IOException {

            final ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES);
            }

            final ContentResolver resolver = context.getContentResolver();
            Uri uri = null;

            try {
                final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                uri = resolver.insert(contentUri, values);

                if (uri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }

                try (final OutputStream stream = resolver.openOutputStream(uri)) {

                    if (stream == null) {
                        throw new IOException("Failed to open output stream.");
                    }

                    // Quality is 95 out of 100. A false return from compress is treated as a
                    // failure like a stream error.
                    if (!bitmap.compress(format, 95, stream)) {
                        throw new IOException("Failed to save bitmap.");
                    }

                }
                return uri;

            }
            catch (IOException e) {
                if (uri != null) {
                    resolver.delete(uri, null, null);
                }
                throw e;
            }
        }
    }

    /**
     * Handles only REQUEST_STORAGE_PERMISSION, and only the first result decides. A granted result
     * runs per_method; a denied or empty result hides allfile_lay.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted
                per_method();
            } else {
                allfile_lay.setVisibility(View.GONE);

            }
        }

    }



    /**
     * Two independent checks. The battery request hides power_enable on RESULT_OK. The storage
     * request runs per_method on RESULT_OK and hides allfile_lay otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IGNORE_BATTERY_OPTIMIZATION_REQUEST) {
            if (resultCode == RESULT_OK) {
                power_enable.setVisibility(View.GONE);
            }
        }

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (resultCode == RESULT_OK) {

                per_method();
            } else {
                allfile_lay.setVisibility(View.GONE);

            }
        }


    }

    /**
     * Always opens Super_MainActivity and finishes this screen, so leaving lands on the main
     * screen whatever lies below it in the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Super_MainActivity.class));
        finish();
    }

    /**
     * From Android 11 it opens the all-files access settings page for this package, and falls back
     * to the general all-files page if that launch throws. Older versions ask for read and write
     * access at runtime. Both paths use REQUEST_CODE.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            try {

                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse(String.format("package:%s", ((Activity) context).getPackageName())));
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, REQUEST_CODE);

            }

        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);

        }
    }

    /**
     * Asks for read and write storage access through Dexter. When both are granted it clears
     * AppClass.finish_process and runs per_method. Each denied permission opens this app's details
     * settings page once, and any permanent denial opens it one more time.
     */
    private void requestStoragePermission() {
        SharedPreferences mPrefs = getSharedPreferences("DIR_Path", MODE_PRIVATE);
        SharedPreferences.Editor pathEditor = mPrefs.edit();

        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            AppClass.finish_process = false;
                            per_method();
                        }

                        for (int i = 0; i < report.getDeniedPermissionResponses().size(); i++) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {

                            }
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {

                            }
                            return;
                        }
                    }

                    // Continues the request at once, without showing a rationale to the user.
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Each stop enqueues another periodic MyWorkerX request tagged "whatsP", repeating every
     * 900000 ms, which is 15 minutes, the shortest period WorkManager allows.
     * toggleNotificationListenerService cancels all of them by that tag.
     */
    @Override
    public void onStop() {
        super.onStop();

        PeriodicWorkRequest.Builder whatsBuilder = new PeriodicWorkRequest.Builder(MyWorkerX.class, 900000, TimeUnit.MILLISECONDS).addTag("whatsP");
        PeriodicWorkRequest whatworkRequest = whatsBuilder.build();
        WorkManager.getInstance(this).enqueue(whatworkRequest);


    }

    /**
     * Shows dialog when the app is still under battery optimization, or when its package is not
     * among the enabled notification listeners; otherwise it hides the matching button. dialog,
     * power_enable and notify_enable must be set before this is called.
     */
    public void per_method() {

        PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
        String packageName = context.getPackageName();
        if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {
            dialog.show();
        } else {
            power_enable.setVisibility(View.GONE);
        }
        // The setting lists enabled listener component names. A substring match on the package
        // name counts any of this app's components as enabled.
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (flat != null && flat.contains(context.getPackageName())) {
            notify_enable.setVisibility(View.GONE);
        } else {
            dialog.show();
        }
    }

    // disable and re-enable the listener component, then reschedule the worker
    private void toggleNotificationListenerService() {
        // DONT_KILL_APP keeps this process running across both component state changes.
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, WhatsAppRecovery.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, WhatsAppRecovery.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // Cancels both the one-time "whats" work and every periodic "whatsP" request, then
        // enqueues a single one-time run. REPLACE makes sure only one "whats" job is left.
        WorkManager.getInstance(this).cancelAllWorkByTag("whats");
        WorkManager.getInstance(this).cancelAllWorkByTag("whatsP");
        OneTimeWorkRequest.Builder whatsBuilder = new OneTimeWorkRequest.Builder(MyWorkerX.class).addTag("whats");
        OneTimeWorkRequest whatsRequest = whatsBuilder.build();
        WorkManager.getInstance(this).enqueueUniqueWork("whats", ExistingWorkPolicy.REPLACE, whatsRequest);
    }


}
