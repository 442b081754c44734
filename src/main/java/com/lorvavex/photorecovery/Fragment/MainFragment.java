/*
 * Runs the home screen of a file-recovery app. Its buttons start a photo, photo-list or document
 * folder scan, a deep, video or recently-deleted scan, or open the restored-files view. Each click
 * logs an analytics event and stores its mode in the static HomeActivity.search. It then checks
 * storage access and either runs a FolderScanTask on the thread pool, which updates this
 * fragment's views, or starts DeepScanActivity or RecoveredDataActivity. Below Android R, missing
 * access starts a Dexter request, and on grant clicks() replays the mode saved in
 * HomeActivity.search, so that mode must be set first. The static RESTORE_DIR is rebuilt per scan
 * and saved to preferences, and a cached remote-config value chooses which scan buttons appear.
 */
package com.lorvavex.photorecovery.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.recovery.BackgroundWorker;
import app.recovery.CancValueUpdater;
import app.recovery.FolderScanTask;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavex.photorecovery.Activities.DeepScanActivity;
import com.lorvavex.photorecovery.Activities.HomeActivity;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.IOnBackPressed;
import com.lorvavex.photorecovery.Classes.SessionManagement;
import com.lorvavex.photorecovery.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.shashank.sony.fancydialoglib.FancyAlertDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt fills allMethod by field injection through the Hilt_MainFragment base; the click handlers
 * rely on it for the permission dialog when all-files access is missing.
 */
@AndroidEntryPoint(Fragment.class)
public class MainFragment extends Hilt_MainFragment implements IOnBackPressed {
    /**
     * The home screen's action buttons. visible() hides every one of them once a folder scan
     * starts, and the remaining setup in onCreateView decides which are shown at first.
     */
    LinearLayout scan, deep_scan, deep_scan_list, trash_delete, whats_delete,
            deep_scan_vid, deep_scan_doc, favorites, view_restore;
    @Inject
    AllMethod allMethod;
    /**
     * Read and cleared by onBackPressed. While true, a back press restarts HomeActivity and
     * finishes the current activity instead of showing the exit dialog.
     */
    public static boolean canc = false;
    ImageView viewscanz, imag_nav;
    TextView viewtxtz, number_text, load;
    /**
     * Assigned only by its initializer in this class. While it stays true, onBackPressed handles
     * the press; when false it returns false without doing anything.
     */
    boolean myCondition = true;
    LinearLayout parent_layout, imag_lay;
    LottieAnimationView lottieAnimationView;
    /**
     * Assigned only in registerPermissionLauncher, and only for an AppCompatActivity host; it
     * stays null otherwise.
     */
    androidx.activity.result.ActivityResultLauncher<String> requestPermissionLauncher;
    FrameLayout frameLayout;
    /**
     * Holds the most recently started FolderScanTask. Each new folder scan replaces the reference
     * without touching the earlier task.
     */
    FolderScanTask scannerdata;
    FancyAlertDialog.Builder dialog;

    /**
     * RESTORE_DIR is static: onCreateView sets it to the base restore folder, and directory_store
     * appends a per-scan subfolder to it. PKG is assigned a fixed string in onCreateView.
     */
    public static String RESTORE_DIR, PKG;
    SharedPreferences sharedPref;
    FirebaseAnalytics mFirebaseAnalytics;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * The three recognised values of the Scan_Visibility remote-config key. "two_btnscan" shows
     * both scan buttons and is also the default whenever nothing is cached or a fetch fails.
     */
    String scan_exp_both = "two_btnscan";
    String scan_exp_deep = "deep";
    String scan_exp_folder = "folder";
    /**
     * Captured in onAttach, before onCreateView runs, and used for permission checks and
     * analytics. onBackPressed casts it to Activity, so the host must be an Activity.
     */
    Context context;

    /**
     * Checks whether storage access is granted.
     *
     * @return If all permissions are granted return true otherwise false.
     */
    private boolean checkPermission() {
        // On Android 11 (R) and later only the all-files-access grant is checked; the legacy read
        // and write permissions are not consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Both legacy permissions must be granted; a read grant alone returns false.
            return read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Method which stores directory to shared preference for scanning.
     *
     * @param storageDirectory used to store directory of particular folder.
     */
    private void directory_store(String storageDirectory) {
        // Replaces RESTORE_DIR with the restore folder chosen in settings (SessionManagement), else
        // the default restored-files folder under external storage, plus the given subfolder, as
        // FolderAsynctask lists it. Callers pass a trailing slash, so "Photo/" yields ".../Photo/".
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DIR_Path", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        SessionManagement session = new SessionManagement(getContext());
        RESTORE_DIR = (session.isCheckedd() ? session.getPath() : Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/") + storageDirectory;
        // Saved under key "dir_path" in the "DIR_Path" file. apply() updates the in-memory map at
        // once and writes to disk asynchronously, so readers in this process see the new path
        // immediately.
        editor.putString("dir_path", RESTORE_DIR);
        editor.apply();
        Log.d("SDSD", "asTTdd");
    }

    /**
     * The launcher is registered only when the activity is an AppCompatActivity; otherwise
     * requestPermissionLauncher stays null. Activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    public void registerPermissionLauncher(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            this.requestPermissionLauncher =
                    ((AppCompatActivity) activity).registerForActivityResult(
                            new ActivityResultContracts.RequestPermission(),
                            (Boolean isGranted) -> {
                                // A denial does nothing; only a grant goes on to fetch the
                                // messaging token.
                                if (isGranted) {
                                    getDeviceToken();
                                }
                            }
                    );
        }
    }

    /**
     * Asks Firebase Messaging for the registration token asynchronously. On failure it logs the
     * exception and returns; on success it only logs the token, with nothing stored or sent.
     */
    public void getDeviceToken() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.e("Fetching", String.valueOf(task.getException()));
                    return;
                }


                String deviceToken = task.getResult();
                Log.e("logtokene", deviceToken);
            }


        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Logs a home_screen event each time the view is created, so returning to this screen logs
        // the event again.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("home_screen", "1");
        mFirebaseAnalytics.logEvent("home_screen", bundle);
        // Enable hardware acceleration for this window.
        getActivity().getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        PKG = "gpaddy.com.restoreimage";

        imag_lay = view.findViewById(R.id.imag_lay);
        imag_nav = view.findViewById(R.id.imag_nav);
        number_text = view.findViewById(R.id.number_text);
        load = view.findViewById(R.id.load);
        // The notification permission prompt is delegated to the host, and only when the host is a
        // HomeActivity.
        if (getActivity() instanceof HomeActivity) {


            ((HomeActivity) getActivity()).askNotificationPermission(requireActivity());


        }
        lottieAnimationView = view.findViewById(R.id.animation_view);

        scan = view.findViewById(R.id.scan);
        trash_delete = view.findViewById(R.id.trash_delete);
        parent_layout = view.findViewById(R.id.parent_layout);
        viewscanz = (ImageView) view.findViewById(R.id.viewscanz);
        viewtxtz = view.findViewById(R.id.viewtxtz);
        deep_scan_list = (LinearLayout) view.findViewById(R.id.deep_scan_list);
        deep_scan = (LinearLayout) view.findViewById(R.id.deep_scan);
        favorites = (LinearLayout) view.findViewById(R.id.favorites);

        deep_scan_vid = (LinearLayout) view.findViewById(R.id.deep_scan_vid);
        deep_scan_doc = (LinearLayout) view.findViewById(R.id.deep_scan_doc);
        whats_delete = (LinearLayout) view.findViewById(R.id.whats_delete);

        view_restore = (LinearLayout) view.findViewById(R.id.view_restore);

        // Sets the base restore folder without a subfolder: the path from settings if that option
        // is checked, else the default folder under external storage.
        SessionManagement sessionManagement = new SessionManagement(requireContext());
        if (sessionManagement.isCheckedd()) {
            RESTORE_DIR = sessionManagement.getPath();
        } else {
            RESTORE_DIR = Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/";

        }


        // The host must implement CancValueUpdater (HomeActivity, Super_MainActivity); another
        // host type throws ClassCastException here.
        CancValueUpdater updateListener = (CancValueUpdater) (getActivity());

        sharedPref = getContext().getSharedPreferences("Scan_btn", Context.MODE_PRIVATE);
        // Gets the Remote Config instance for the "firebase" namespace from the default
        // FirebaseApp's RemoteConfigComponent.
        mFirebaseRemoteConfig = com.google.firebase.FirebaseApp.getInstance().get(RemoteConfigComponent.class).get("firebase");

        // Fetch remote config values at most once an hour.
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder);
        // Apply the settings on the remote config's executor.
        Tasks.call(mFirebaseRemoteConfig.executor, new BackgroundWorker(1, mFirebaseRemoteConfig, configSettings));
        // Fetch and activate remote values, then apply the scan button visibility.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(requireActivity(), new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {

                if (task.isSuccessful()) {
                    // On success the value is cached with commit(), which writes synchronously, so
                    // the next onCreateView reads it. A value matching none of the three strings
                    // leaves both buttons as they are.
                    String scan_v = mFirebaseRemoteConfig.getString("Scan_Visibility");

                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("scan_v", scan_v);
                    editor.commit();

                    if (scan_v.equals(scan_exp_both)) {
                        scan.setVisibility(View.VISIBLE);
                        deep_scan.setVisibility(View.VISIBLE);
                    } else if (scan_v.equals(scan_exp_deep)) {

                        deep_scan.setVisibility(View.VISIBLE);
                        scan.setVisibility(View.GONE);
                    } else if (scan_v.equals(scan_exp_folder)) {

                        scan.setVisibility(View.VISIBLE);
                        deep_scan.setVisibility(View.GONE);
                    }

                } else {
                    // On failure the cache falls back to showing both buttons. The current views
                    // are not changed; the fallback takes effect the next time the view is
                    // created.
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("scan_v", scan_exp_both);
                    editor.commit();

                }

            }
        });

        // Applies the cached value at once, before the fetch above completes. On first launch
        // nothing is cached, so both buttons show; a successful fetch may change them again later.
        String scan_v = sharedPref.getString("scan_v", scan_exp_both);

        if (scan_v.equals(scan_exp_both)) {
            scan.setVisibility(View.VISIBLE);
            deep_scan.setVisibility(View.VISIBLE);
        } else if (scan_v.equals(scan_exp_deep)) {

            deep_scan.setVisibility(View.VISIBLE);
            scan.setVisibility(View.GONE);
        } else if (scan_v.equals(scan_exp_folder)) {

            scan.setVisibility(View.VISIBLE);
            deep_scan.setVisibility(View.GONE);
        }

        // The recently-deleted button shows on Android 13 (TIRAMISU) and later, and below that
        // only when Build.BRAND matches one brand string, ignoring case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            trash_delete.setVisibility(View.VISIBLE);
        } else {
            if (Build.BRAND.equalsIgnoreCase("oppo")) {
                trash_delete.setVisibility(View.VISIBLE);
            } else {
                trash_delete.setVisibility(View.GONE);
            }
        }


        //Button Onclick for Scanning Process (Scan Button)
        scan.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                Bundle home_scanNow = new Bundle();
                home_scanNow.putString("home_scanNow", "1");
                mFirebaseAnalytics.logEvent("home_scanNow", home_scanNow);
                // Resets finish_process and records the mode before any permission check, because
                // clicks() reads HomeActivity.search to resume this same scan after a grant.
                AppClass.finish_process = false;
                HomeActivity.search = "scan";
                // On R and later, missing all-files access opens allMethod's permission dialog and
                // no scan starts. Below R the Dexter request runs, and its grant callback starts
                // the scan instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        visible(getActivity().getResources().getString(R.string.detect), getActivity().getString(R.string.picture_count));
                        // Always true at this point, since search was set to "scan" just above and
                        // nothing between changes it.
                        if (HomeActivity.search.equals("scan")) {
                            directory_store("Photo/");
                            // The task receives the views it updates as it runs and the mode
                            // "Photo". RESTORE_DIR already points at the Photo/ subfolder, because
                            // directory_store ran first.
                            scannerdata = new FolderScanTask(requireActivity(), number_text, view_restore, viewscanz, viewtxtz, lottieAnimationView, load, "Photo", updateListener);
                            scannerdata.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            // The nav image stays hidden for the rest of the scan; nothing here
                            // makes it visible again.
                            imag_nav.setVisibility(View.INVISIBLE);


                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission(getActivity());
                }


            }


        });
        // If "allow_batch" is unset or "1", the single deep-scan button shows; any other value
        // shows the list button instead. This runs after the cached remote-config visibility, but
        // the fetch callback may still change deep_scan later.
        SharedPreferences preferences = getActivity().getSharedPreferences("BatchOrNot", Activity.MODE_PRIVATE);
        if (preferences.getString("allow_batch", "1").equals("1")) {
            deep_scan_list.setVisibility(View.GONE);
            deep_scan.setVisibility(View.VISIBLE);
        } else {
            deep_scan_list.setVisibility(View.VISIBLE);
            deep_scan.setVisibility(View.GONE);
        }

        deep_scan_list.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {

                Bundle home_deepScan_list = new Bundle();
                home_deepScan_list.putString("home_deepScan_list", "1");
                mFirebaseAnalytics.logEvent("home_deepScan_list", home_deepScan_list);
                AppClass.finish_process = false;
                HomeActivity.search = "scan";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        visible(getActivity().getResources().getString(R.string.detect), getActivity().getString(R.string.picture_count));
                        if (HomeActivity.search.equals("scan")) {
                            directory_store("Photo/");
                            // Same flow as the scan button and the same Photo/ folder, but the
                            // task gets the mode "Photolist".
                            scannerdata = new FolderScanTask(requireActivity(), number_text, view_restore, viewscanz, viewtxtz, lottieAnimationView, load, "Photolist", updateListener);
                            scannerdata.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            imag_nav.setVisibility(View.INVISIBLE);


                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission(getActivity());
                }

            }
        });

        deep_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle home_deepScan = new Bundle();
                home_deepScan.putString("home_deepScan", "1");
                mFirebaseAnalytics.logEvent("home_deepScan", home_deepScan);
                AppClass.finish_process = false;
                // Deep scan starts no task here: once access is confirmed it saves the Photo/
                // folder and opens DeepScanActivity with "deep".
                HomeActivity.search = "deep";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        if (HomeActivity.search.equals("deep")) {
                            directory_store("Photo/");
                            senddeep("deep");
                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission(getActivity());
                }
            }
        });


        trash_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle home_recentDeleted = new Bundle();
                home_recentDeleted.putString("home_recentDeleted", "1");
                mFirebaseAnalytics.logEvent("home_recentDeleted", home_recentDeleted);
                AppClass.finish_process = false;
                HomeActivity.search = "trash";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        if (HomeActivity.search.equals("trash")) {
                            // Recently-deleted results use the Recent/ subfolder and open
                            // DeepScanActivity in "trash" mode.
                            directory_store("Recent/");
                            senddeep("trash");
                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission(getActivity());
                }
            }
        });


        deep_scan_vid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle home_scanVideo = new Bundle();
                home_scanVideo.putString("home_scanVideo", "1");
                mFirebaseAnalytics.logEvent("home_scanVideo", home_scanVideo);
                AppClass.finish_process = false;
                HomeActivity.search = "Video";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        if (HomeActivity.search.equals("Video")) {
                            // Video results use the Video/ subfolder and open DeepScanActivity in
                            // "Video" mode.
                            directory_store("Video/");
                            senddeep("Video");
                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission(getActivity());
                }
            }
        });


        deep_scan_doc.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                Bundle home_scanDocument = new Bundle();
                home_scanDocument.putString("home_scanDocument", "1");
                mFirebaseAnalytics.logEvent("home_scanDocument", home_scanDocument);
                AppClass.finish_process = false;
                HomeActivity.search = "doc";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        // The document scan calls visible() with the document strings, then runs
                        // FolderScanTask in "Doc" mode on the Doc/ subfolder.
                        visible(getActivity().getResources().getString(R.string.detectdoc), getActivity().getString(R.string.doc_));
                        if (HomeActivity.search.equals("doc")) {
                            directory_store("Doc/");
                            scannerdata = new FolderScanTask(requireActivity(), number_text, view_restore, viewscanz, viewtxtz, lottieAnimationView, load, "Doc", updateListener);
                            scannerdata.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            imag_nav.setVisibility(View.INVISIBLE);


                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission(getActivity());
                }


            }


        });


        view_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle home_viewRestored = new Bundle();
                home_viewRestored.putString("home_viewRestored", "1");
                mFirebaseAnalytics.logEvent("home_viewRestored", home_viewRestored);
                AppClass.finish_process = false;
                HomeActivity.search = "view";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (checkPermission()) {
                        if ((HomeActivity.search).equals("view")) {
                            // Opens the restored-files screen with can_notify set to "no"; no scan
                            // and no directory change happens.
                            Intent intent = new Intent(getContext(), RecoveredDataActivity.class);
                            intent.putExtra("can_notify", "no");
                            AppClass.finish_process = false;
                            startActivity(intent);
                        }
                    } else {
                        allMethod.perm_dialog(requireActivity());
                    }
                } else {

                    requestStoragePermission((Activity) context);
                }


            }


        });


        return view;
    }


    /**
     * Switches the screen to its scanning state. It shows the counter text as find + " 0 " + image
     * + " (0 B) ", so inputs "A" and "B" give "A 0 B (0 B) ". It hides all nine action buttons and
     * starts the search_loads animation, whose count and size the running task then replaces.
     */
    private void visible(String find, String image) {
        number_text.setVisibility(View.VISIBLE);
        number_text.setText(find + " 0 " + image + " (0 B) ");
        trash_delete.setVisibility(View.GONE);
        scan.setVisibility(View.GONE);
        deep_scan.setVisibility(View.GONE);
        whats_delete.setVisibility(View.GONE);
        deep_scan_list.setVisibility(View.GONE);
        deep_scan_vid.setVisibility(View.GONE);
        deep_scan_doc.setVisibility(View.GONE);
        favorites.setVisibility(View.GONE);
        view_restore.setVisibility(View.GONE);
        lottieAnimationView.setVisibility(View.VISIBLE);
        load.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation(R.raw.search_loads);
    }

    // Check for Storage permission, if not send to allow permission and get back here...
    private void requestStoragePermission(Activity activity) {
        Dexter.withContext(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a rationale, so the system dialog
                        // appears straight away.
                        token.continuePermissionRequest();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {

                            // The callback can arrive after the fragment has detached. These
                            // guards stop clicks() from running without an attached activity and
                            // context.
                            if (!isAdded()) return;

                            final Context context = getContext();

                            if (context == null) return;


                            clicks();
                        }

                        // open the app settings once for each denied permission
                        for (int i = 0; i < report.getDeniedPermissionResponses().size(); i++) {
                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireActivity().getPackageName(), null));
                            settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                // A missing settings activity is ignored, so the denial path never
                                // crashes.
                                requireActivity().startActivity(settingsIntent);
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                        // permission is denied permanently, navigate user to app settings
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", requireActivity().getPackageName(), null));
                            i.addCategory(Intent.CATEGORY_DEFAULT);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                requireActivity().startActivity(i);
                            } catch (ActivityNotFoundException ignored) {
                            }
                        }
                    }
                }).check();


    }

    /**
     * Replays the action recorded in HomeActivity.search after access is granted: a folder scan
     * for "scan" or "doc", DeepScanActivity for "deep" or "Video", and the restored-files screen
     * for "view". Other values such as "trash" match no branch and start nothing.
     */
    private void clicks() {
        // The host cast is repeated here because the listener from onCreateView is local to that
        // method.
        CancValueUpdater updateListener = (CancValueUpdater) (getActivity());
        AppClass.finish_process = false;
        if (HomeActivity.search.equals("scan")) {
            directory_store("Photo/");
            visible(getActivity().getResources().getString(R.string.detect), getActivity().getString(R.string.picture_count));
            scannerdata = new FolderScanTask(requireActivity(), number_text, view_restore, viewscanz, viewtxtz, lottieAnimationView, load, "Photo", updateListener);
            scannerdata.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if ((HomeActivity.search).equals("deep")) {
            directory_store("Photo/");
            senddeep("deep");

        } else if (HomeActivity.search.equals("Video")) {
            directory_store("Video/");
            senddeep("Video");
        } else if (HomeActivity.search.equals("doc")) {
            visible(getActivity().getResources().getString(R.string.detectdoc), getActivity().getString(R.string.doc_));
            directory_store("Doc/");
            scannerdata = new FolderScanTask(requireActivity(), number_text, view_restore, viewscanz, viewtxtz, lottieAnimationView, load, "Doc", updateListener);
            scannerdata.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else if (HomeActivity.search.equals("view")) {

            final Intent intent = new Intent(getContext(), RecoveredDataActivity.class);
            intent.putExtra("can_notify", "no");
            startActivity(intent);
        }
    }

    /**
     * Opens DeepScanActivity with the mode in the "search" extra. Callers set RESTORE_DIR through
     * directory_store first.
     */
    private void senddeep(String search_value) {
        final Intent intent = new Intent(getContext(), DeepScanActivity.class);
        intent.putExtra("search", search_value);
        startActivity(intent);
    }

    /**
     * Builds a two-button dialog: the positive button closes it and opens this app's details
     * settings, and the negative button only closes it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Returns true when the fragment has handled the press by trying to show the exit dialog, and
     * false when canc forced a restart or myCondition is false.
     */
    @Override
    public boolean onBackPressed() {
        if (myCondition) {
            if (canc) {
                canc = false;
                Intent i = new Intent(context, HomeActivity.class);
                context.startActivity(i);
                ((Activity) context).finish();
                return false;
            } else {

                try {
                    // The dialog is built only while the activity is not finishing. A
                    // BadTokenException from showing it is swallowed, and the method still returns
                    // true.
                    if (!((Activity) context).isFinishing()) {

                        // Resets the activity title to the first entry of HomeActivity.mTitles,
                        // but only when that list is non-empty.
                        if (HomeActivity.mTitles.size() > 0) {
                            getActivity().setTitle(HomeActivity.mTitles.get(0));
                        }
                        FancyAlertDialog.Builder dialog = new FancyAlertDialog.Builder();
                        // The builder keeps the activity through a WeakReference, so the dialog
                        // builder does not keep it alive.
                        dialog.context = new WeakReference<>(getActivity());
                        dialog.backgroundColor = Color.parseColor("#830707");
                        dialog
                                .title = getResources().getString(R.string.exit);
                        dialog.negativeBtnText = getString(R.string.mores);
                        dialog.positiveBtnColor = Color.parseColor("#F15A25");
                        dialog
                                .positiveBtnText = getResources().getString(R.string.yes);
                        dialog.negativeBtnColor = Color.parseColor("#830707");
                        dialog.animation =
                                1;
                        dialog.cancellable = true;
                        dialog.icon =
                                android.R.drawable.ic_menu_delete;
                        dialog.positiveListener =
                                exitDialog -> {
                                    Bundle yes = new Bundle();
                                    yes.putString("exit_yes", "1");
                                    mFirebaseAnalytics.logEvent("exit_yes", yes);
                                    // Logs exit_yes, then finishAffinity() closes this activity
                                    // and those below it in the task that share its affinity.
                                    getActivity().finishAffinity();

                                };
                        // The other button logs exit_more and opens a store developer page with
                        // ACTION_VIEW. If no app can handle it, a toast appears instead.
                        dialog.negativeListener =
                                exitDialog -> {
                                    try {
                                        Bundle exit_more = new Bundle();
                                        exit_more.putString("exit_more", "1");
                                        mFirebaseAnalytics.logEvent("exit_more", exit_more);
                                        String url = "https://play.google.com/store/apps/developer?id=Examplesoft";
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        startActivity(i);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(getContext(), "No application that can handle this link found", Toast.LENGTH_SHORT).show();
                                    }
                                };
                        Dialog dialog1 = dialog.build();
                        dialog1.show();

                    }
                } catch (WindowManager.BadTokenException e) {
                }

                return true;
            }
        } else {
            return false;
        }
    }

    // navigating user to app settings
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // Request code 1012 has no case in onRequestPermissionsResult. If no settings activity
            // exists, the launch is silently skipped.
            startActivityForResult(intent, 1012);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppClass.finish_process = false;
        switch (requestCode) {
            case 1:
            case 333: {
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED && grantResults[1]
                        == PackageManager.PERMISSION_GRANTED) {

                    clicks();


                } else {
                    openSettings();

                }
                return;
            }

            case 101:
                clicks();
                break;
            case 2296:
                clicks();
                break;


        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the app-open ad state held in AppClass statics each time this fragment resumes.
        AppClass.currentActivityx = null;
        AppClass.AppOpenAdManager.appOpenAd = null;
        AppClass.AppOpenAdManager.isShowingAd = false;
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
