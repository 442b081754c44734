/*
 * Gathers app-wide helpers: picking and requesting storage permissions, counting launches and
 * storing string lists in SharedPreferences, copying files and writing AES-encrypted copies into
 * Pictures/Encrpyt, formatting byte sizes, sorting DataModel items, and showing rate, update and
 * permission dialogs. Static helpers work only on the Context passed in, while instance methods
 * such as saveArrayList use the application Context injected through the constructor.
 * perm_dialog's ALLOW button calls requestPermission, which reports back to the calling Activity
 * under REQUEST_CODE or 2296. showNotification registers its channel before it posts.
 */
package com.lorvavex.photorecovery.Classes;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavex.photorecovery.R;
import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Model.DataModel;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.ButtonClickListener;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.model.DialogButton;

public class AllMethod {

    /**
     * Request code passed to ActivityCompat.requestPermissions in requestPermission; the
     * Activity's onRequestPermissionsResult receives this same value.
     */
    public static final int REQUEST_CODE = 333;
    /**
     * Holds the same key string that checkForUpdate and checkForUpdatesetfalse pass to getLong as
     * a literal.
     */
    public final  String VERSION_CODE_KEY="latest_app_version";
    /**
     * Legacy read/write storage pair, returned by permissions() below API 33.
     */
    public static String[] storge_permissions = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Split media permissions that permissions() returns from API 33 (Tiramisu) on.
     */
    public static String[] storge_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
    };

    /**
     * Chooses the set by the running SDK level: an API 33 device gets the two READ_MEDIA entries,
     * an API 30 device the two storage entries. The shared static array itself is returned, so
     * writing into the result changes it for every later caller.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storge_permissions_33;
        } else {
            p = storge_permissions;

        }
        return p;
    }


    /**
     * Preferences file and key for the launch counter that isAppLaunchedTwice and
     * resetAppLaunchCount share.
     */
    private static final String PREF_NAME = "AppLaunchPrefs";
    private static final String KEY_APP_LAUNCH_COUNT = "AppLaunchCount";
    /**
     * Application Context set by the constructor; saveArrayList reads preferences through it,
     * while most other methods take their own Context argument.
     */
    Context context;
    /**
     * Called by AllMethod_Factory.newInstance with the application-scoped Context.
     */
    @Inject
    public AllMethod(@ApplicationContext Context context) {
        this.context = context;
    }


    /**
     * Logs a Rate_App analytics event and opens the store page for the fixed package name;
     * reviewDialog is not touched here, so the caller has to dismiss it.
     */
    public static void openRateAppStore(Context context, Dialog reviewDialog) {
        final String appPackageName = "com.lorvavex.photorecovery";

        Bundle bundle = new Bundle();
        bundle.putString("Rate_App", "1");
        AppClass.mFirebaseAnalytics.logEvent("Rate_App", bundle);

        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName + "&pli=1")));

    }

    /**
     * Logs a Rate_Cancel analytics event first, then closes the given dialog.
     */
    public static void dismissRateDialog(Dialog reviewDialog) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Rate_Cancel", "1");
            AppClass.mFirebaseAnalytics.logEvent("Rate_Cancel", bundle);
            reviewDialog.dismiss();
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * showNotification calls this right before every post, so on API 26+ the channel exists before
     * the first notify. Registering a channel that already exists does not fail, so repeated calls
     * only re-register it. Badge settings are applied to the channel before registration because
     * they are fixed afterwards.
     */
    private void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because  the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationHelper.createDefaultChannel();
            NotificationHelper.disableBadge(channel);
            // Register the channel with the system; you can't change the importance or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    /**
     * Sorts A to Z by the last path segment only, lowercased so case is ignored; for example
     * /a/Zed.jpg sorts after /b/apple.png because only zed.jpg and apple.png are compared.
     */
    Comparator<DataModel> ascendingComparator = new Comparator<DataModel>() {

        @Override
        public int compare(DataModel item, DataModel item2) {
            String itemFileName = new File(item.getPath()).getName().toLowerCase();
            String itemFileName2 = new File(item2.getPath()).getName().toLowerCase();
            return itemFileName.compareTo(itemFileName2);
        }
    };

    /**
     * Largest first: the arguments are swapped into Float.compare, so items of 5.0 and 2.0 give -1
     * and the 5.0 item goes first.
     */
    Comparator<DataModel> sizeDescendingComparator = new Comparator<DataModel>() {

        @Override
        public int compare(DataModel item, DataModel item2) {

            // A null entry compares equal to anything rather than throwing.
            if (item == null || item2 == null) return 0;
            return Float.compare(item2.getBytesfloat(), item.getBytesfloat());
        }
    };

    /**
     * Same lowercased file-name key as ascendingComparator with the operands reversed, giving Z to
     * A.
     */
    Comparator<DataModel> descendingComparator = new Comparator<DataModel>() {

        @Override
        public int compare(DataModel item, DataModel item2) {
            String itemFileName = new File(item.getPath()).getName().toLowerCase();
            String itemFileName2 = new File(item2.getPath()).getName().toLowerCase();
            return itemFileName2.compareTo(itemFileName);
        }
    };
    /**
     * Smallest first by getBytesfloat. Because only < and > are tested, a NaN size compares equal
     * to every value here.
     */
    Comparator<DataModel> sizeAscendingComparator = new Comparator<DataModel>() {

        @Override
        public int compare(DataModel item, DataModel item2) {

            // A null entry compares equal to anything.
            if (item == null || item2 == null) return 0;
            else if (item.getBytesfloat() < item2.getBytesfloat()) return -1;
            else if (item.getBytesfloat() > item2.getBytesfloat()) return 1;
            else return 0;
        }
    };

    /**
     * Orders oldest first by getDate() parsed as day-month-year; parsing is needed because the day
     * comes first, so plain text order would sort by day instead of by year.
     */
    final Comparator<DataModel> byDate = new Comparator<DataModel>() {
        // One formatter per comparator instance, reused across compare calls; SimpleDateFormat
        // keeps internal state, so this comparator must not serve two sorts running at the same
        // time.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        @Override
        public int compare(DataModel item, DataModel item2) {
            Date m1 = null;
            Date m2 = null;
            try {
                m1 = sdf.parse(item.getDate());
                m2 = sdf.parse(item2.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return m1.compareTo(m2);
        }
    };

    /**
     * Writes an AES-encrypted copy of filename into Pictures/Encrpyt under external storage,
     * keeping the file name, then deletes the original. Nothing happens when the source is missing
     * or already sits in that folder. Cipher.getInstance("AES") uses the provider's default mode
     * and padding, so decryption must ask for the same transformation string.
     */
    public static void encrypt(String filename) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {

        // A file already inside the encrypted folder is left as it is: its copy would be written
        // over the file being read.
        if((new File(filename)).exists() && !filename.contains(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Pictures/Encrpyt/")) {
            FileInputStream input;
            final byte[] bytes = ("REPLACE_WITH_KEY").getBytes();

            // SecretKeySpec accepts any byte length, but cipher.init rejects keys that are not 16,
            // 24 or 32 bytes with the InvalidKeyException this method declares.
            final Key secretKey = new SecretKeySpec(bytes, "AES");
            OutputStream outputStream;
            Cipher cipher;
            CipherOutputStream cipherOutputStream;
            input = new FileInputStream(filename);
            // Folder that receives the encrypted copies
            File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Pictures/Encrpyt");
            // mkdirs also creates Pictures if it is missing; a failure is only logged, so a folder
            // that still does not exist shows up as a FileNotFoundException from FileOutputStream.
            if (!file2.exists()) {
                if (file2.mkdirs()) {
                } else {
                    Log.e("TAG", "Failed to create directory: " + file2.getAbsolutePath());
                }
            }
            // Second attempt using mkdir, which succeeds only when the parent already exists.
            if (!file2.exists()) {
                file2.mkdir();
            }
            // FileOutputStream truncates an existing file, so an earlier encrypted copy with the
            // same name is overwritten.
            outputStream = new FileOutputStream(file2 + "/" + (new File(filename)).getName());
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            // The 8-byte reads only change how many write calls happen; CipherOutputStream gathers
            // input into cipher blocks, so the output is the same for any buffer size.
            byte[] buffer = new byte[8];
            int len;
            while ((len = input.read(buffer)) != -1) {
                cipherOutputStream.write(buffer, 0, len);
            }
            // close() runs the cipher's final step and writes the last padded block; flush alone
            // leaves a partial block unwritten, so the copy is complete only after close.
            cipherOutputStream.flush();
            cipherOutputStream.close();
            input.close();
            // Files already inside the encrypted folder are kept
            if(filename.contains(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Pictures/Encrpyt/"))
            {

            }else {
                (new File(filename)).delete();
            }
        }
    }
    /**
     * Counts every call as one launch: it reads the stored count (0 when absent), stores count+1
     * and reports whether that is above 1. The first call returns false (count 1) and every later
     * call returns true, so calling it twice in one launch counts that launch twice.
     */
    public static boolean isAppLaunchedTwice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int appLaunchCount = prefs.getInt(KEY_APP_LAUNCH_COUNT, 0);

        // Increment the app launch count and save it
        appLaunchCount++;
        // apply() writes to disk later but updates the in-memory value at once, so an immediate
        // second call already sees the new count.
        prefs.edit().putInt(KEY_APP_LAUNCH_COUNT, appLaunchCount).apply();

        // Return true if the app has been launched before
        return appLaunchCount > 1;
    }

    /**
     * Sets the counter to 0, so the next isAppLaunchedTwice call returns false again.
     */
    public static void resetAppLaunchCount(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_APP_LAUNCH_COUNT, 0).apply();
    }

    /**
     * Posts with the fixed id 1, so each call replaces the previous notification instead of
     * stacking. Tapping it opens RecoveredDataActivity in a fresh task, and request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent. When POST_NOTIFICATIONS is not granted, it
     * returns silently after the channel has already been set up.
     */
    public  void showNotification(Context context,String msg) {
        createNotificationChannel(context);
        Intent appIntent=new Intent(context, RecoveredDataActivity.class);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,appIntent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id must match the id of the channel registered by
        // createNotificationChannel, or nothing is shown on API 26+.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_id");
        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContentTitle("Photo Recovery"); // title
        builder.setContentText(msg); // text
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT); // priority
        builder.setContentIntent(pendingIntent); // content intent
        builder.setAutoCancel(true); // auto cancel
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Notification notification = builder.build();
        notificationManager.notify(1, notification);

    }

    /**
     * Copies a single file or a whole tree recursively, creating folders as needed and overwriting
     * existing target files. For example, copying folder A that holds x.jpg and sub/y.jpg to B
     * gives B/x.jpg and B/sub/y.jpg, each file passing through the else branch.
     */
    public void copyDirectory(File sourceLocation, File targetLocation) throws IOException {

        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists() && !targetLocation.mkdirs()) {
                throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
            }

            // list() gives no defined order, so children are copied in whatever order the file
            // system returns them.
            String[] children = sourceLocation.list();
            for (int i = 0; i < children.length; i++) {
                copyDirectory(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            // make sure the target's parent directory exists
            File directory = targetLocation.getParentFile();
            // Needed when one file is copied to a path whose folders do not exist yet; a null
            // parent means the target is a bare relative name.
            if (directory != null && !directory.exists() && !directory.mkdirs()) {
                throw new IOException("Cannot create dir " + directory.getAbsolutePath());
            }

            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            // The loop ends on -1 at end of stream; a FileInputStream returns 0 only for an empty
            // buffer, which this 1024-byte buffer never is.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
    }

    /**
     * Keeps value-3 characters and appends three dots, so the result is exactly value characters
     * long; for example "holiday_photo.jpg" (17 characters) with value 10 gives "holiday...". When
     * the name is longer than value, value must be at least 3, or substring throws.
     */
    public String shortenFileName(String fileName,int value) {

        if (fileName.length() <= value)
        {
            return fileName;
        }

        return fileName.substring(0, value - 3)+"...";
    }

    /**
     * Stores the list as a JSON array string under namesave in the default SharedPreferences,
     * using the injected context; saving under an existing name replaces the old list, and
     * getArrayList reads it back.
     */
    public  void saveArrayList(ArrayList<String> list,String namesave){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(namesave, json);
        editor.apply();
    }
    /**
     * Reverses saveArrayList through the passed context, which reaches the same default
     * preferences file. Returns null when nothing was saved under saveName, because Gson returns
     * null for a null string.
     */
    public  ArrayList<String> getArrayList(String saveName,Context context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(saveName, null);
        // The TypeToken keeps the generic element type, so Gson builds an ArrayList of String
        // rather than a raw list.
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return (ArrayList<String>) gson.fromJson(json, type);
    }

    /**
     * Only calls apply() on an editor the caller has filled; the pending edits are written in the
     * background.
     */
    public void saveValue(SharedPreferences.Editor editor){
        editor.apply();
    }

    /**
     * Scales bytes to the largest of GB, MB, KB or B in steps of 1024 but returns no unit, so the
     * caller must know which range applied; for example 1572864 bytes gives 1.5 (MB) and 512 gives
     * 512.0.
     */
    @SuppressLint("DefaultLocale")
    public  float convertStoragefloat(long size){
        long b = size;
        float val;
        // 1073741824 is 1024^3 and 1048576 is 1024^2.
        if (b >= 1073741824){
            val = (float) b / 1073741824;
        }
        else if (b >= 1048576) {
            val = (float) b / 1048576;

        }
        else if (b >= 1024) {
            val = (float) b / 1024;
        }
        else {
            val = (float) b;
        }
        return val;
    }


    /**
     * Uses the same thresholds as convertStoragefloat and adds the unit: 5368709120 bytes gives
     * "5.00 GB", 1572864 gives "1.50 MB" and 900 gives "900 B". String.format uses the device
     * locale, so the decimal mark can be a comma.
     */
    @SuppressLint("DefaultLocale")
    public  String convertStoragefor(long size){
        long b = size;
        float val;
        String name;
        String splitSize;
        if (b >= 1073741824){
            val = (float) b / 1073741824;
            splitSize = String.format("%.2f", val);
            name="GB";
        }
        else if (b >= 1048576) {
            val = (float) b / 1048576;
            // Values here stay below 1024, and those above 1000 drop the decimals: 1050000000
            // bytes is about 1001.36 MB and shows as "1001 MB".
            if(val>1000){
                splitSize = String.format("%.0f", val);
            }else {
                splitSize = String.format("%.2f", val);
            }
            name ="MB";
        }
        else if (b >= 1024) {
            val = (float) b / 1024;
            if(val>1000){
                splitSize = String.format("%.0f", val);
            }else {
                splitSize = String.format("%.2f", val);
            }
            name="KB";
        }
        else {
            // Whole bytes printed with %d, without decimals.
            splitSize = String.format("%d", b);
            name="B";
        }
        return splitSize+" "+name;
    }

    /**
     * Returns this package's int versionCode, or -1 when the package lookup fails, so any
     * non-negative remote version then counts as newer.
     */
    public int getCurrentVersionCode(Context context){
        try{
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }return  -1;
    }

    /**
     * Shows a cancelable update prompt when the Remote Config value of latest_app_version is above
     * the installed versionCode; remote 42 against installed 40 shows it, while remote 40 does
     * not. Remote Config returns 0 for a missing long, so normally no prompt appears until the
     * value is set. There is no negative button, so back or an outside tap closes the prompt.
     */
    public  void checkForUpdate(Context context, FirebaseRemoteConfig version) {
        int latestVersionCode = (int) version.getLong("latest_app_version");
        int currentVersionCode =getCurrentVersionCode(context);
        if (latestVersionCode > currentVersionCode) {
            new AlertDialog.Builder(context,R.style.MyAlertDialogStyleX) // Set your desired style here.

                    .setTitle(context.getResources().getString(R.string.plz_update))
                    .setCancelable(true)


                    .setMessage(context.getResources().getString(R.string.newversion_updatetxt))
                    .setPositiveButton(context.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Code to open the play store app
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    })
                    .show();
        }

    }


    /**
     * Same comparison as checkForUpdate, but setCancelable(false) keeps the prompt up against back
     * presses and outside taps; tapping Update dismisses it, as AlertDialog buttons do, and then
     * opens the store page.
     */
    public  void  checkForUpdatesetfalse(Context context, FirebaseRemoteConfig version){
        int vs = (int) version.getLong("latest_app_version");
        if(vs> getCurrentVersionCode(context)){
            new AlertDialog.Builder(context,R.style.MyAlertDialogStyleX) // Set your desired style here.

                    .setTitle(context.getResources().getString(R.string.plz_update))
                    .setCancelable(false)
                    .setMessage(context.getResources().getString(R.string.newversion_updatetxt))

                    .setPositiveButton(context.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Code to open the play store app
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    })
                    .show();
        }
    }


    /**
     * Builds a non-cancelable permission prompt by filling MaterialDialog's public fields by hand
     * and hosting the library layout in an AppCompat AlertDialog. ALLOW logs an event, calls
     * requestPermission and dismisses the prompt; DENY logs an event and dismisses it, so one of
     * the two buttons is the only way out.
     */
    public  void perm_dialog(final Activity context){

        AbstractDialog.OnClickListener allow_positive=new AbstractDialog.OnClickListener() {
            @Override
            public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("permission_allow", "1");
                AppClass.mFirebaseAnalytics.logEvent("permission_allow", bundle);
                requestPermission(context);
                // mDialog is assigned near the end of perm_dialog, before show(), so it is already
                // set when either button can be tapped.
                Dialog shownDialog = ((MaterialDialog) dialog).mDialog;
                if (shownDialog == null) {
                    throw new NullPointerException("Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
                }
                shownDialog.dismiss();
            }
        };
        DialogButton allowbtn=new DialogButton("ALLOW", AbstractDialog.NO_ICON,allow_positive);


        AbstractDialog.OnClickListener deny_negative=new AbstractDialog.OnClickListener() {
            @Override
            public void onClick(dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("permission_deny", "1");
                AppClass.mFirebaseAnalytics.logEvent("permission_deny", bundle);
                Dialog shownDialog = ((MaterialDialog) dialog).mDialog;
                if (shownDialog == null) {
                    throw new NullPointerException("Called method on null Dialog. Create dialog using `Builder` before calling on Dialog");
                }
                shownDialog.dismiss();
            }
        };
        DialogButton denybtn=new DialogButton("DENY", AbstractDialog.NO_ICON,deny_negative);


        // Acts as a holder only: it carries both buttons and later the shown Dialog, and
        // ButtonClickListener gets it with index 0 for the positive view and 1 for the negative
        // view below.
        MaterialDialog config_dialog = new MaterialDialog();
        config_dialog.mPositiveButton = allowbtn;
        config_dialog.mNegativeButton = denybtn;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();

        // Inflated with a null parent because the AlertDialog takes the view through setView.
        final View view = inflater.inflate(R.layout.material_dialog, null, false);
        MaterialButton positive = (MaterialButton) view.findViewById(R.id.position_btn);
        MaterialButton negative = (MaterialButton) view.findViewById(R.id.negative_btn);
        TextView title_txt = (TextView) view.findViewById(R.id.title_txt);
        TextView msg_txt = (TextView) view.findViewById(R.id.msg_txt);
        config_dialog.mAnimationView = (LottieAnimationView) view.findViewById(R.id.animation);
        title_txt.setVisibility(View.VISIBLE);
        title_txt.setText("Permission");
        title_txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        msg_txt.setVisibility(View.VISIBLE);
        msg_txt.setText("Allow Photo Recovery to access photos,media,and files on your device?");
        msg_txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        positive.setVisibility(View.VISIBLE);
        positive.setText(allowbtn.getTitle());
        positive.setOnClickListener(new ButtonClickListener(config_dialog, 0));
        negative.setVisibility(View.VISIBLE);
        negative.setText("DENY");
        negative.setOnClickListener(new ButtonClickListener(config_dialog, 1));

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            config_dialog.mAnimationView.setVisibility(View.GONE);
        }else {
            config_dialog.mAnimationView.setVisibility(View.GONE);
        }

        // Reads colors from the library's MaterialDialog styleable in the current theme; each
        // lookup falls back to an app color when the theme leaves that attribute unset. The index
        // arguments follow that styleable's attribute order.
        @SuppressLint("ResourcesCompat")
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(dev.shreyaspatil.MaterialDialog.R.styleable.MaterialDialog);

        try {
            view.setBackgroundColor(typedArray.getColor(0, context.getResources().getColor(R.color.material_dialog_background)));
            title_txt.setTextColor(typedArray.getColor(5, context.getResources().getColor(R.color.material_dialog_title_text)));
            msg_txt.setTextColor(typedArray.getColor(1, context.getResources().getColor(R.color.material_dialog_message_text)));

            ColorStateList positiveColor = typedArray.getColorStateList(4);
            if (positiveColor == null) {
                positiveColor = ContextCompat.getColorStateList(context.getApplicationContext(), R.color.material_dialog_positive_button_text);
            }
            positive.setTextColor(positiveColor);
            positive.setIconTint(positiveColor);

            ColorStateList negativeColor = typedArray.getColorStateList(2);
            if (negativeColor == null) {
                negativeColor = ContextCompat.getColorStateList(context.getApplicationContext(), R.color.material_dialog_negative_button_text);
            }
            negative.setIconTint(negativeColor);
            negative.setTextColor(negativeColor);

            ColorStateList backgroundColor = typedArray.getColorStateList(3);
            if (backgroundColor == null) {
                backgroundColor = ContextCompat.getColorStateList(context.getApplicationContext(), R.color.material_dialog_positive_button);
            }
            positive.setBackgroundTintList(backgroundColor);
            // The DENY ripple reuses the positive background tint at alpha 75 out of 255.
            if (backgroundColor != null) {
                negative.setRippleColor(backgroundColor.withAlpha(75));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // recycle() sits in finally so the TypedArray is returned even when a color lookup
            // throws; it must not be read after this.
            typedArray.recycle();
        }

        builder.setView(view); // custom content view
        builder.setCancelable(false); // not cancelable
        Dialog dialog = builder.create();
        config_dialog.mDialog = dialog;
        // show() is skipped while the Activity is finishing, because adding a window to it would
        // throw.
        if (!context.isFinishing()) dialog.show();
    }


    /**
     * Below API 30, it asks for the legacy read/write runtime permissions under REQUEST_CODE. From
     * API 30 it opens the all-files-access settings screen for this package and falls back to the
     * general list screen if that screen cannot start. Either way the Activity's onActivityResult
     * receives request code 2296.
     */
    public void requestPermission(Activity context_) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(context_, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {

            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + context_.getPackageName()));
                context_.startActivityForResult(intent, 2296);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                context_.startActivityForResult(intent, 2296);
            }

        }

    }


    private void requestStoragePermission(Activity activity) {

    }


    /**
     * Shows a rate prompt through FancyAlertDialog with its builder fields set directly; the
     * positive button opens this app's store page and the negative one dismisses it. The builder
     * keeps the context in a WeakReference. A BadTokenException, thrown when the context's window
     * is gone, is caught, so the call then shows nothing.
     */
    public  void Rate_Us_Dialog(Context context_) {
        try {
            Log.d("SXC","  mmm    "+context_);

            FancyAlertDialog.Builder dialog = new FancyAlertDialog.Builder();
            dialog.context = new WeakReference<>(context_);
            dialog.backgroundColor = Color.parseColor("#830707");
            dialog.title = context_.getResources().getString(R.string.rate_us_dialog_delete);
            dialog.negativeBtnText = context_.getResources().getString(R.string.cancel);
            dialog.positiveBtnColor = Color.parseColor("#F15A25");
            dialog.positiveBtnText = context_.getResources().getString(R.string.rate_app);
            dialog.negativeBtnColor = Color.parseColor("#830707");
            dialog.animation = 1;
            dialog.cancellable = true;
            dialog.icon = R.drawable.rateus;
            dialog.positiveListener = rateDialog -> context_.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context_.getPackageName()))); // Redirect user to the app page on Google Play Store
            dialog.negativeListener = rateDialog -> rateDialog.dismiss();

            dialog.build().show();

        }catch (WindowManager.BadTokenException e){
        }}


}
