/*
 * Walks the user through three grants in turn before opening Super_MainActivity: storage access,
 * notification-listener access, and exemption from battery optimization. On Android 11 (R) and
 * later, storage means all-files access granted on a system settings screen. Earlier versions ask
 * for the read and write external storage runtime permissions, through Dexter from the button
 * handlers. per_method is the hub: once storage is in place it checks the listener, then battery
 * optimization, and only when both are set does it enqueue the unique "whats" MyWorkerX job and
 * leave. onResume re-reads every grant on return from settings and greys out the buttons whose
 * step is done.
 */
package com.lorvavex.photorecovery.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.lorvavex.photorecovery.Activities.del.MyWorkerX;
import com.lorvavex.photorecovery.Activities.del.WhatsAppRecovery;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class Permission_Act extends AppCompatActivity {

    LinearLayout allfile_lay, notify_lay, permission_lay, background_lay;
    Button grant_enable, notify_enable, enable_buttonx, power_enable;
    TextView skip_now;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set after the first listener-settings launch that also toggles the component and restarts
     * the worker, so later taps only open the settings screen.
     */
    boolean checknotify = false;

    /**
     * Request code sent with the all-files settings screen on Android 11+ and with the legacy
     * runtime request on older versions.
     */
    static final int REQUEST_CODE = 333;
    /**
     * Request code passed with the battery-optimization exemption screen, from both the power
     * button and per_method.
     */
    static int IGNORE_BATTERY_OPTIMIZATION_REQUEST = 1002;

    /**
     * Assigned to this in onCreate; handlers, onResume and per_method read it and cast it to
     * Activity, so it must be set before any of them run.
     */
    Context context;

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The only request code onRequestPermissionsResult acts on.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;

    /**
     * On Android 11+ only all-files access counts. Below that, READ and WRITE must both be
     * granted, so either one missing yields false.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void perm_dialog() {
        requestPermission();
    }



    /**
     * On Android 11+ it opens the all-files access screen scoped to this package by a
     * package:<name> Uri. If starting it throws, it falls back to the general all-files list with
     * no package data. Older versions get the standard runtime dialog for read and write.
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
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }


    /**
     * Used below Android 11. When every requested permission is granted, the storage button is
     * greyed and per_method continues the chain.
     */
    private void requestStoragePermission() {
        Dexter.withContext(Permission_Act.this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {


                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {

                            enable_buttonx.setEnabled(false);
                            enable_buttonx.setBackground(getResources().getDrawable(R.drawable.fill_grey));
                            // Moves on to the notification-listener and battery steps.
                            per_method();

                        }

                        // open app settings once for every denied permission
                        for (int i = 0; i < report.getDeniedPermissionResponses().size(); i++) {


                            // navigate user to app settings
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            // Runs once per denied permission, so two denials start the app
                            // details screen twice. A device with no such settings activity is
                            // ignored silently.
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }


                        }
                        // Permanent denial opens the same details screen once more, on top of any
                        // launches from the loop above.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // navigate user to app settings
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent);
                            }catch (ActivityNotFoundException e){

                            }


                        }


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token) {

                        // Continues straight to the system dialog; no rationale UI is shown.
                        token.continuePermissionRequest();
                    }

                }).check();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        allfile_lay = findViewById(R.id.allfile_lay);
        notify_lay = findViewById(R.id.notify_lay);
        permission_lay = findViewById(R.id.permission_lay);
        background_lay = findViewById(R.id.background_lay);
        grant_enable = findViewById(R.id.grant_button);
        notify_enable = findViewById(R.id.enable_button);
        power_enable = findViewById(R.id.enable_button1);
        enable_buttonx = findViewById(R.id.enable_buttonx);
        skip_now = findViewById(R.id.skip_now);
        // Must be set before the listeners below run, since they all use context.
        context = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);





        // Leaves for Super_MainActivity and finishes this screen without checking any grant.
        skip_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("whatsappDatarecovery_skipNow", "1");
                mFirebaseAnalytics.logEvent("whatsappDatarecovery_skipNow", bundle);
                Intent myIntent = new Intent(Permission_Act.this, Super_MainActivity.class);
                startActivity(myIntent);
                finish();
            }
        });


        enable_buttonx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Android 11+ a tap does nothing once all-files access is granted. Below 11,
                // Dexter runs on every tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!checkPermission()) {

                        perm_dialog();

                    }
                } else {
                    requestStoragePermission();
                }

            }
        });


        notify_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enabled listeners come back as one string. A substring match on the package
                // name counts as enabled, and null means none is enabled.
                String notificationListeners = Settings.Secure.getString(
                        context.getContentResolver(),
                        "enabled_notification_listeners"
                );



                if (notificationListeners == null || !notificationListeners.contains(context.getPackageName())) {

                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    // Only the first such tap cycles the component and restarts the worker.
                    if (!checknotify) {

                        toggleNotificationListenerService();

                        checknotify = true;
                    }


                }


            }
        });


        power_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // Only an app not yet exempt gets the exemption screen; a null PowerManager makes
                // the tap do nothing.
                if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                    // If not ignored, show dialog to ask user to disable battery optimization
                    checkpower = true;

                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    ((Activity) context).startActivityForResult(intent, IGNORE_BATTERY_OPTIMIZATION_REQUEST);
                }
            }
        });



        grant_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("whatsappDatarecovery_grantPermission", "1");
                mFirebaseAnalytics.logEvent("whatsappDatarecovery_grantPermission", bundle);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // With access already granted, it skips the settings screen and goes straight
                    // to per_method.
                    if (Environment.isExternalStorageManager()) {



                        per_method();
                    } else {
                        perm_dialog();
                    }
                } else {
                    requestStoragePermission();
                }

            }
        });










    }
    boolean checkpower = false;

    /**
     * Cycles the WhatsAppRecovery component disabled then enabled; DONT_KILL_APP keeps the process
     * alive during the change. It then cancels any work tagged "whats" or "whatsP" and enqueues a
     * fresh MyWorkerX under the unique name "whats". REPLACE cancels any unfinished job of that
     * name first, so at most one runs.
     */
    private void toggleNotificationListenerService() {


        PackageManager pm = getPackageManager();

        ComponentName componentName = new ComponentName(this, WhatsAppRecovery.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


        WorkManager.getInstance().cancelAllWorkByTag("whats");
        WorkManager.getInstance().cancelAllWorkByTag("whatsP");

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorkerX.class).addTag("whats").build();
        WorkManager.getInstance().enqueueUniqueWork("whats", ExistingWorkPolicy.REPLACE, workRequest);


    }





    /**
     * Acts only on REQUEST_STORAGE_PERMISSION and checks only grantResults[0], the first
     * permission. An empty array, as from a cancelled dialog, changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted

                per_method();
                enable_buttonx.setEnabled(false);
                enable_buttonx.setBackground(getResources().getDrawable(R.drawable.fill_grey));
            }
        }
    }


    /**
     * Runs on every return, including from the settings screens, so the buttons reflect grants
     * made there.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clears the shared app-open ad state in AppClass each time this screen resumes.
        AppClass.currentActivityx = null;
        AppClass.AppOpenAdManager.appOpenAd = null;
        AppClass.AppOpenAdManager.isShowingAd = false;
        boolean isStorageManager = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Android 11+ : Check MANAGE_EXTERNAL_STORAGE
            isStorageManager = Environment.isExternalStorageManager();
        } else {
            // Android 10 and below : Check legacy read/write permissions
            int read = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int write = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            isStorageManager = (read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED);
        }

        if (isStorageManager) {
            enable_buttonx.setEnabled(false);
            enable_buttonx.setBackground(getResources().getDrawable(R.drawable.fill_grey));
        }

        String notificationListeners = Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_notification_listeners"
        );

        // Uses the same substring test as the notify button, so both agree on when the listener
        // counts as enabled.
        if (notificationListeners != null && notificationListeners.contains(context.getPackageName())) {
            notify_enable.setEnabled(false);
            notify_enable.setBackground(getResources().getDrawable(R.drawable.fill_grey));
        }


        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as already exempt, so the power button is greyed.
        if(powerManager==null ||powerManager.isIgnoringBatteryOptimizations(context.getPackageName())){
            power_enable.setEnabled(false);
            power_enable.setBackground(getResources().getDrawable(R.drawable.fill_grey));
        }

    }


    /**
     * Callers reach this only once storage is granted. With the listener enabled and the app
     * already exempt, it greys the power button, enqueues the worker, opens Super_MainActivity and
     * finishes. With the listener enabled but no exemption, only the exemption screen opens, and
     * the chain resumes on a later tap. With no listener, its settings screen opens.
     */
    public void per_method() {
        String notificationListeners = Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_notification_listeners"
        );

        if (notificationListeners != null && notificationListeners.contains(context.getPackageName())) {


            notify_enable.setEnabled(false);
            notify_enable.setBackground(getResources().getDrawable(R.drawable.fill_grey));

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                // If not ignored, show dialog to ask user to disable battery optimization
                checkpower = true;

                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                ((Activity) context).startActivityForResult(intent, IGNORE_BATTERY_OPTIMIZATION_REQUEST);
            } else {

                power_enable.setEnabled(false);
                power_enable.setBackground(getResources().getDrawable(R.drawable.fill_grey));


                // REPLACE supersedes any pending "whats" job, including one queued by
                // toggleNotificationListenerService.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorkerX.class).addTag("whats").build();
                WorkManager.getInstance().enqueueUniqueWork("whats", ExistingWorkPolicy.REPLACE, workRequest);



                // Finishing here removes this screen from the back stack once every grant is done.
                startActivity(new Intent(Permission_Act.this, Super_MainActivity.class));
                finish();

            }

        } else {


            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);


            // Shares checknotify with the notify button, so the toggle happens at most once per
            // instance across both paths.
            if (!checknotify) {

                toggleNotificationListenerService();

                checknotify = true;
            }

        }
    }

}
