/*
 * Shows one screen of recoverable photos or documents, takes the user's choice of files, and then
 * either restores that choice or routes it through an in-app purchase. onCreate reads the
 * "s_viewx" extra and builds a flat path list from the folder scan caches, and Asynctask_superlist
 * fills the views from that list. It runs again from refresh() each time a sort spinner changes,
 * and it calls processFinish when it is done. The restore button set in onResume either passes the
 * selection to Restore_class or starts billing. The billing callbacks then keep the selection
 * under "pen_pur", restore it on acknowledgement, or mark it pending and start ServiceClass. The
 * static selection lists and AppClass.finish_process are shared with other screens and background
 * work, and are reset in onCreate and onDestroy.
 */
package com.lorvavex.photorecovery.Activities;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import app.recovery.FolderScanTask;

import com.tom_roush.pdfbox.text.PDFTextStripper;

import com.airbnb.lottie.value.LottieValueCallback;
import org.apache.poi.hwpf.usermodel.HeaderStories;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavex.photorecovery.AppResources;
import com.lorvavex.photorecovery.Classes.Alarm_Notification;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.AsyncResponse;
import com.lorvavex.photorecovery.Classes.Asynctask_superlist;
import com.lorvavex.photorecovery.Classes.Restore_class;
import com.lorvavex.photorecovery.Classes.ServiceClass;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Model.DataModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.hilt.android.AndroidEntryPoint;

import com.airbnb.lottie.model.KeyPath;

import h5.BillingCallback;
import h5.BillingConnector;

import i5.ProductKind;

import j5.BillingError;
import j5.ProductEntry;
import j5.PurchaseRecord;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;

import org.apache.poi.hwpf.HWPFDocument;

import org.apache.poi.hwpf.converter.WordToTextConverter;

import org.zwobble.mammoth.DocumentConverter;
import org.zwobble.mammoth.Result;

import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import org.apache.poi.util.IOUtils;

@AndroidEntryPoint(AppCompatActivity.class)
public class ListActivity extends Hilt_ListActivity implements AsyncResponse, AdapterView.OnItemSelectedListener {
    /**
     * Name of the folder opened in "Photo" mode, taken from FolderActivity.folderl at the same
     * index as the path list. onBackPressed broadcasts it so the folder screen knows which folder
     * the deleted paths came from.
     */
    public static String folder_namex;
    /**
     * Static outputs of convert(). Every call writes them, so they hold the result of the latest
     * conversion from any caller, not one per path.
     */
    static String htmlText, text;
    /**
     * Paths the user has ticked. The restore button reads this list, and the billing callbacks
     * persist it under "pen_pur". The encryption task rewrites its entries in place. onCreate and
     * onDestroy clear it, and so does back navigation unless clickedn is set.
     */
    public static ArrayList<String> selected_pathn = new ArrayList<>();
    public static ArrayList<String> selected_pathpinall = new ArrayList<>();
    /**
     * Sent as the "Deleted List" extra of the local "Deleted Paths" broadcast when the user leaves
     * with back.
     */
    public static ArrayList<String> saved_selected_pathn = new ArrayList<>();
    /**
     * Cleared together with selected_pathn, so positions and paths start empty on each new screen.
     */
    public static ArrayList<Integer> selected_positionn = new ArrayList<>();
    /**
     * When false, back navigation throws the current selection away. When true, the selection
     * survives back navigation.
     */
    public static boolean clickedn = false;
    public static int folder_sizen = 0;
    private final int REQUEST_CODE_STORAGE = 123;

    /**
     * Static accessors that let the spinner adapters, which are anonymous classes, read the
     * selected position of each spinner so the open dropdown can colour that row.
     */
    public static int selectedListType(ListActivity listActivity) {
        return listActivity.mSelectedlisttype;
    }

    public static int selectedListDate(ListActivity listActivity) {
        return listActivity.mSelectedlistdate;
    }

    public static int selectedListName(ListActivity listActivity) {
        return listActivity.mSelectedlistname;
    }

    public static int selectedListSize(ListActivity listActivity) {
        return listActivity.mSelectedlistsize;
    }

    /**
     * Injected by Hilt before onCreate's body runs. The billing callbacks replace it with a fresh
     * AllMethod built on the context passed to initializeBillingClient.
     */
    @Inject
    AllMethod allMethod;
    boolean pur_C;
    boolean purcx;
    /**
     * Aliases one of FolderActivity's static maps (folder key to list of paths) once onCreate has
     * refilled it from a scan cache. Its values are flattened into folder.
     */
    private HashMap<String, ArrayList<String>> list = new HashMap<>();
    ArrayList<DataModel> outputResult;
    Spinner sizespinner, dateSpinner, nameSpinner, typeSpinner;
    ProgressDialog progressDialogz;
    LottieAnimationView lottieAnimationView;
    RecyclerView recyclerview;
    String sendType = "Image";
    TextView txtfavcount, txtfilescount, super_txt;
    RelativeLayout restore_btn, delete_btn, favorite_btn, rec_layoutx;
    ImageView cancel_webview, image_main, favoriteicon, filter;
    RelativeLayout lay_webview;
    LinearLayout pin_lay, preview;
    ArrayList<String> select_path = new ArrayList<>();
    ImageView pin_img;
    RecyclerView pin_recycler;
    ProgressBar progress_web;
    CountDownTimer cTimerx, cTimerc;
    Dialog dialogc;
    AppCompatButton dialogrestore;
    Button show, show_gallery;
    CountDownTimer cTimerb;
    private Asynctask_superlist asynctask_superlist;
    private Toolbar toolbar;
    ArrayList<String> count_save = new ArrayList<>();
    WebView webview;
    View ve;
    private String dateSpinnerValue = "";
    private String listSpinnerValue = "";
    private String nameSpinnerValue = "";
    private String sizeSpinnerValue = "";
    boolean run = true;
    int cou = 0;
    /**
     * Current filter and sort choices passed to every Asynctask_superlist. "All", "Date", "Name"
     * and "Size" are the unsorted defaults, matching the first entry of each spinner list.
     * onItemSelected overwrites them.
     */
    private String listValue = "All";
    private String dateValue = "Date";
    private String namevalue = "Name";
    private String sizevalue = "Size";
    /**
     * Passed unchanged to every Asynctask_superlist. It stays an empty string throughout this
     * class.
     */
    String name_fromed = "";
    /**
     * Row index last chosen in each spinner, read back through the static accessors to highlight
     * that row in the dropdown.
     */
    private int mSelectedlisttype = 0;
    private int mSelectedlistdate = 0;
    private int mSelectedlistname = 0;
    private int mSelectedlistsize = 0;
    /**
     * Flat list of file paths shown on this screen. In "Photo" mode it is replaced by the list
     * object stored in FolderActivity.picture_pathz. In the other modes, paths from every folder
     * of the scan cache are appended to it.
     */
    private ArrayList<String> folder = new ArrayList<>();
    private LinearLayout loading_layout, after_loading_layout, selection_layout, select_all_btn, deselect_all_btn, btn_layout, filterlay;
    ArrayList<String> select_pathx;
    /**
     * Set only in onDestroy, after the static selection has been cleared.
     */
    boolean checkdest = false;
    int pendingFlags;
    Switch batteryOptSwitch;
    /**
     * Kind of recovery this screen serves: "photo" for both photo modes, "doc" otherwise. It is
     * saved with pending purchases and passed to dialog_run. When saved under "scanr", "photo" is
     * stored as "deep".
     */
    public String selector = "deep";
    int nam = 0;
    int REQUEST_BATTERY_OPTIMIZATION = 100;

    /**
     * Walks every running-service entry and compares fully qualified class names, stopping at the
     * first match. Since API 26 getRunningServices returns only the caller's own services.
     * ServiceClass is in this app, so the check still finds it.
     */
    private boolean isMyServiceRunning(Context mContext, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isRunning = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Builds the billing connector for one product ID and stores it in the static
     * AppClass.billingConnector. setbill, onActivityResult, onDestroy and the restore button all
     * reach it through that static. onCreate calls this only when a network is connected. In every
     * other case the static keeps whatever value it had before, possibly null, which is why each
     * caller checks for null.
     */
    private void initializeBillingClient(Context mContext) {
        // Create a list of productIDs
        ArrayList<String> productIDs = new ArrayList<>();
        // The product list has exactly one entry, and every callback below filters on this same
        // ID, ignoring case.
        productIDs.add(AppClass.product_pur);

        // Configure the BillingConnector and start connecting
        BillingConnector billingConnector = new BillingConnector(mContext, AppClass.base64Key);
        billingConnector.e = productIDs;
        billingConnector.i = true;
        billingConnector.j = true;
        billingConnector.k = true;
        billingConnector.e();

        // The connector is published before its callback is assigned. Code that reads the static
        // is handed the same object whose callback is set just below.
        AppClass.billingConnector = billingConnector;

        // Set up billing callback
        billingConnector.d = new BillingCallback() {
            // Runs for purchase records delivered to the connector. For the app's product with a
            // non-empty selection, it saves the scan kind and the selected paths under "pen_pur"
            // so they outlive this activity until the purchase is acknowledged. Each record, of
            // any product, is then added to AppClass.purchasedInfoList.
            @Override
            public void onProductsPurchased(List<PurchaseRecord> purchases) {
                for (PurchaseRecord purchaseInfo : purchases) {
                    String productID = purchaseInfo.productId;
                    if (productID.equalsIgnoreCase(AppClass.product_pur)) {
                        if (null != selected_pathn && selected_pathn.size() > 0) {
                            SharedPreferences sharedPreferences = getSharedPreferences("MySearch", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // "photo" is normalised to "deep" before saving, so "scanr" holds
                            // either "deep" or the "doc" selector.
                            editor.putString("scanr", selector.equals("photo") ? "deep" : selector);
                            editor.apply();
                            allMethod = new AllMethod(mContext);
                            allMethod.saveArrayList(selected_pathn, "pen_pur");

                        }
                        // Product purchased
                        Log.d("BillingConnector", "Product purchased: " + productID);
                        Toast.makeText(ListActivity.this, "Product purchased: " + productID, Toast.LENGTH_SHORT).show();
                    }
                    AppClass.purchasedInfoList.add(purchaseInfo);
                }
            }

            // Appends every fetched product entry to AppClass.fetchedProductInfoList, whatever its
            // ID. Only the app's own product is logged with its price.
            @Override
            public void onProductsFetched(List<ProductEntry> skuDetails) {
                for (ProductEntry details : skuDetails) {
                    String productID = details.productId;
                    if (productID.equalsIgnoreCase(AppClass.product_pur)) {
                        // Product details fetched successfully
                        Log.d("BillingConnector", "Product fetched: " + productID);
                        Log.d("BillingConnector", "Product price: " + details.price);
                    }
                    AppClass.fetchedProductInfoList.add(details);
                }
            }

            // Only logs matching records, and keeps no state from them.
            @Override
            public void onPurchasedProductsFetched(ProductKind productType, List<PurchaseRecord> purchaseInfos) {
                for (PurchaseRecord purchaseInfo : purchaseInfos) {
                    String productID = purchaseInfo.productId;
                    if (productID.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Purchased product fetched: " + productID);
                    }
                }
            }

            // Completes a purchase of the app's product. It sets "keys" in the restore prefs and
            // marks "Mypend"/"Pend" as "comp", which stops onDestroy from restarting ServiceClass.
            // If "pen_pur" holds paths saved earlier, it restores them, raises finish_process and
            // stops the background service.
            @Override
            public void onPurchaseAcknowledged(PurchaseRecord purchaseInfo) {
                String productID = purchaseInfo.productId;

                if (productID.equalsIgnoreCase(AppClass.product_pur)) {
                    // The restore prefs may not exist yet if this callback fires before onCreate
                    // assigns them, so the write is skipped when they are null.
                    if (AppClass.getSharedPref_Restore() != null) {
                        AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                    }
                    SharedPreferences sharedPreferencespend = getSharedPreferences("Mypend", MODE_PRIVATE);
                    SharedPreferences.Editor editorspend = sharedPreferencespend.edit();
                    editorspend.putString("Pend", "comp");
                    editorspend.apply();
                    allMethod = new AllMethod(mContext);
                    // The saved list is read from prefs rather than from selected_pathn, because
                    // the purchase may finish after the in-memory selection was cleared or the
                    // activity was recreated.
                    if (allMethod.getArrayList("pen_pur", ListActivity.this) != null && allMethod.getArrayList("pen_pur", ListActivity.this).size() > 0) {
                        SharedPreferences sharedPreferencespaths = getSharedPreferences("DIR_Path", MODE_PRIVATE);
                        String dirname = sharedPreferencespaths.getString("dir_path", "");
                        ArrayList<String> selected_path = allMethod.getArrayList("pen_pur", ListActivity.this);
                        // Restores to the directory stored under "DIR_Path"/"dir_path". When
                        // nothing is stored there, the empty-string default is passed.
                        new Restore_class(allMethod, ListActivity.this, selected_path, "list", dirname).execute();
                        // finish_process is polled by the dialog_run countdown and checked by
                        // onBackPressed. Either one then opens RecoveredDataActivity.
                        AppClass.finish_process = true;
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        Intent intent = new Intent(ListActivity.this, Alarm_Notification.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        pendingFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(ListActivity.this, 10, intent, pendingFlags);
                        // RTC_WAKEUP takes an absolute wall-clock time. 2000L is two seconds after
                        // the epoch and so already in the past, and the alarm manager delivers a
                        // past-due alarm right away. Request code 10 with FLAG_UPDATE_CURRENT
                        // replaces any earlier pending intent of the same kind.
                        alarmManager.set(AlarmManager.RTC_WAKEUP, 2000L, pendingIntent);
                        // ServiceClass is started when a purchase is left pending (see
                        // onBillingError and onDestroy). Once the restore has begun it is no
                        // longer needed.
                        if (isServiceRunning(ListActivity.this, ListActivity.this)) {
                            Intent mserviceintent = new Intent(ListActivity.this, ServiceClass.class);
                            stopService(mserviceintent);
                        }
                    }
                    Log.d("BillingConnector", "Acknowledged: " + productID);
                }
            }

            // Only logs matching records, and keeps no state from them.
            @Override
            public void onPurchaseConsumed(PurchaseRecord purchaseInfo) {
                String productID = purchaseInfo.productId;

                if (productID.equalsIgnoreCase(AppClass.product_pur)) {
                    Log.d("BillingConnector", "Consumed: " + productID);
                }
            }

            // Handles errors by the ordinal of the error enum, so only two positions are acted on.
            // Reordering that enum's constants would change which errors reach these branches.
            // Every error, handled or not, is logged with its type, response code and message, and
            // shown as the same short toast.
            @Override
            public void onBillingError(BillingConnector connector, BillingError billingError) {
                int errorKind = billingError.errorType.ordinal();
                switch (errorKind) {
                    // Saves the selection the same way onProductsPurchased does, then marks it
                    // pending in "Mypend" with the selector. Unless the battery pref says
                    // "OnPermission", it shows the waiting dialog. Last, it starts ServiceClass.
                    // An empty selection still marks pending and starts the service.
                    case 6:
                        if (null != selected_pathn) {
                            Log.d("ASAFDE", "XDC" + selected_pathn + " mmmm   " + selector);
                            if (selected_pathn.size() > 0) {
                                SharedPreferences sharedPreferences = getSharedPreferences("MySearch", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("scanr", selector.equals("photo") ? "deep" : selector);
                                editor.apply();
                                allMethod = new AllMethod(mContext);
                                allMethod.saveArrayList(selected_pathn, "pen_pur");
                            }

                            // Cleared first so the waiting dialog's countdown does not pick up a
                            // completion flag left over from an earlier purchase.
                            AppClass.finish_process = false;
                            SharedPreferences sharedPreferencespend = getSharedPreferences("Mypend", MODE_PRIVATE);
                            SharedPreferences.Editor editorspend = sharedPreferencespend.edit();
                            editorspend.putString("Pend", "pend");
                            editorspend.putString("selection", selector);
                            editorspend.apply();

                            // The pref default "OffPermission" means the dialog is shown unless
                            // the user has explicitly turned that option on.
                            SharedPreferences batteryOptSP = getSharedPreferences("batteryoptimization", MODE_PRIVATE);
                            String batteryOptSound = batteryOptSP.getString("key_permission", "OffPermission");
                            if (!batteryOptSound.equals("OnPermission")) {
                                runDialog(ListActivity.this, selector);
                            }
                            Intent mserviceintent = new Intent(ListActivity.this, ServiceClass.class);
                            startService(mserviceintent);
                        }
                        break;
                    // Sets the same "keys" flag as an acknowledged purchase. The restore button
                    // reads "keys" to decide between a direct restore and a purchase.
                    case 15:
                        if (AppClass.getSharedPref_Restore() != null) {
                            AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                        }
                        break;
                }

                Log.d("BillingConnector", "Error type: " + String.valueOf(billingError.errorType) + " Response code: " + billingError.responseCode +
                        " Message: " + billingError.debugMessage);
                Toast.makeText(ListActivity.this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Static bridges into private instance methods, so helpers outside this class, or anonymous
     * classes, can reach them with an explicit activity reference.
     */
    public static void runDialog(ListActivity mActivity, String s) {
        mActivity.dialog_run(s);
    }

    public static boolean isServiceRunning(ListActivity mActivity, Context mContext) {
        return mActivity.isMyServiceRunning(mContext, ServiceClass.class);
    }

    public static void startBilling(ListActivity mActivity, Activity activity, String productId, BillingConnector billingConnector) {
        mActivity.setbill(activity, productId, billingConnector);
    }

    /**
     * Shows a single waiting dialog and keeps it in dialogc. While that field is non-null, later
     * calls only show the existing dialog again. They do not rebuild it, restart its countdown or
     * change its text.
     */
    private void dialog_run(String type) {
        if (dialogc == null) {
            dialogc = new Dialog(this);
            dialogc.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogc.setContentView(AppResources.layout.dialog_pg);
            dialogc.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogc.setTitle("Title...");
            final TextView text = (TextView) dialogc.findViewById(AppResources.id.textp);
            String typeSet = "";
            // Only "trash", "photo", "doc" and "Video" set a title, and the match is
            // case-sensitive. Any other type leaves the layout's own text in place.
            if (type.equals("trash") || type.equals("photo")) {
                typeSet = getResources().getString(AppResources.string.Images);
                text.setText(getResources().getString(AppResources.string.title_pend) + " " + typeSet);
            } else if (type.equals("doc")) {
                typeSet = getResources().getString(AppResources.string.Documents);
                text.setText(getResources().getString(AppResources.string.title_pend) + " " + typeSet);
            } else if (type.equals("Video")) {
                typeSet = getResources().getString(AppResources.string.Videos);
                text.setText(getResources().getString(AppResources.string.title_pend) + " " + typeSet);
            }

            final TextView text_aboutp = (TextView) dialogc.findViewById(AppResources.id.text_aboutp);
            text_aboutp.setText(getResources().getString(AppResources.string.msg_pend));
            final Button btn_try = (Button) dialogc.findViewById(AppResources.id.btn_try);
            // Dismissing also nulls dialogc, so the next dialog_run call builds a fresh dialog
            // with a new countdown.
            btn_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogc != null && dialogc.isShowing()) {
                        dialogc.dismiss();
                        dialogc = null;
                    }
                }
            });

            // 300000 ms at 1000 ms steps gives about 300 ticks over five minutes. Each tick polls
            // AppClass.finish_process. As soon as a restore sets it, the dialog closes,
            // RecoveredDataActivity opens, this activity finishes and the flag is cleared so it
            // fires only once.
            cTimerb = new CountDownTimer(300000, 1000) {
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    // The timer is not tied to the activity's lifecycle. Because of this it keeps
                    // ticking after the activity is destroyed, until it finishes or sees the flag.
                    if (AppClass.finish_process) {
                        if (dialogc != null && dialogc.isShowing()) {
                            dialogc.dismiss();
                            dialogc = null;
                        }
                        Intent intent = new Intent(ListActivity.this, RecoveredDataActivity.class);
                        intent.putExtra("can_notify", "no");
                        startActivity(intent);
                        ListActivity.this.finish();
                        AppClass.finish_process = false;
                    }
                }

                // After five minutes with no completion, the dialog switches to the failure text
                // and reveals the try button. It stops the animation and becomes dismissable by
                // back or an outside tap.
                @SuppressLint("SetTextI18n")
                public void onFinish() {
                    text.setText(getResources().getString(AppResources.string.faild));
                    text_aboutp.setVisibility(View.GONE);
                    btn_try.setVisibility(View.VISIBLE);
                    lottieAnimationView.cancelAnimation();
                    if (dialogc != null) {
                        dialogc.setCancelable(true);
                        dialogc.setCanceledOnTouchOutside(true);
                    }
                    if (cTimerb != null) {
                        cTimerb.cancel();
                    }
                }
            };
            cTimerb.start();
            // Overwrites the activity's lottieAnimationView field with the dialog's own view, so
            // onFinish stops the dialog animation. init(), called again in processFinish, points
            // the field back at the screen's view.
            lottieAnimationView = (LottieAnimationView) dialogc.findViewById(AppResources.id.anim);
            lottieAnimationView.setAnimation(AppResources.raw.pic_load);

            // Tint every layer of the animation with one color
            SimpleColorFilter filters = new SimpleColorFilter(Color.parseColor("#F6BE21"));
            KeyPath keyPath = new KeyPath("**");
            LottieValueCallback callback = new LottieValueCallback(filters);
            lottieAnimationView.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
            // Non-cancelable until the countdown ends, so the user cannot close the waiting dialog
            // during the first five minutes.
            if (dialogc != null) {
                dialogc.setCancelable(false);
                dialogc.setCanceledOnTouchOutside(false);
            }
            // show() can throw when the window cannot be attached, for example if the activity is
            // finishing. The exception is swallowed so the billing callback that called this does
            // not crash.
            try {
                if (dialogc != null && !dialogc.isShowing()) {
                    dialogc.show();
                }
            } catch (Exception e) {
                if (dialogc != null && dialogc.isShowing()) {
                    dialogc.dismiss();
                    dialogc = null;
                }
            }
        } else {
            // Re-showing an existing dialog also swallows show() failures.
            if (!dialogc.isShowing()) {
                try {
                    dialogc.show();
                } catch (Exception e) {
                    if (dialogc != null && dialogc.isShowing()) {
                        dialogc.dismiss();
                        dialogc = null;
                    }
                }
            }
        }
    }

    /**
     * Lets a checked Throwable escape a method that does not declare it. T is erased, so the cast
     * never checks anything at run time, and the original exception is thrown unchanged. The
     * RuntimeException return type only lets callers write "throw rethrow(t)" so the compiler sees
     * the path end. The method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds a watermarked HTML preview of a document. The branch is chosen by a case-sensitive
     * file-name suffix: ".doc", ".docx", ".txt" or ".pdf" (".docx" does not end with ".doc", so
     * the branches do not overlap). Every branch keeps at most 100 characters of text plus "...".
     * For example, 250 extracted characters become 103. Every branch escapes both the file name
     * and the text with TextUtils.htmlEncode. Any Throwable goes back to the caller unchecked
     * through rethrow.
     */
    public static String convert(Context mContext, String path) {
        try {
            File file = new File(path);
            // Only this branch returns directly. The other branches fall through to the shared
            // return at the end.
            if (path.endsWith(".doc")) {
                // Parse the OLE2 container of a legacy Word file and extract its text
                String absolutePath = file.getAbsolutePath();
                InputStream inputStream = new FileInputStream(absolutePath);
                // BufferedInputStream always supports mark, so after wrapping, the following check
                // does not throw. It is kept as the precondition FileMagic detection relies on.
                if (!inputStream.markSupported()) {
                    inputStream = new BufferedInputStream(inputStream);
                }
                if (!inputStream.markSupported()) {
                    throw new IOException("getFileMagic() only operates on streams which support mark(int)");
                }
                // Reads the first 8 bytes and resets the stream, so the POIFS reader below still
                // starts at byte 0.
                FileMagic fileFormat = FileMagic.valueOf(IOUtils.peekFirstNBytes(inputStream, 8));
                // A file named ".doc" that is really another format, such as an OOXML package,
                // stops here with IllegalArgumentException instead of failing deeper inside HWPF.
                if (fileFormat != FileMagic.OLE2) {
                    throw new IllegalArgumentException("The document is really a " + fileFormat + " file");
                }
                // The OLE2 container is read whole into memory, and the stream is closed once read.
                POIFSFileSystem fileSystem = new POIFSFileSystem(inputStream);
                HWPFDocument document = new HWPFDocument(fileSystem.getRoot());
                String extracted;
                try {
                    WordToTextConverter wordExtractor = new WordToTextConverter();
                    HeaderStories headerStories = new HeaderStories(document);
                    if (headerStories.getFirstHeaderSubrange() != null) {
                        wordExtractor.processDocumentPart(document, headerStories.getFirstHeaderSubrange());
                    }
                    if (headerStories.getEvenHeaderSubrange() != null) {
                        wordExtractor.processDocumentPart(document, headerStories.getEvenHeaderSubrange());
                    }
                    if (headerStories.getOddHeaderSubrange() != null) {
                        wordExtractor.processDocumentPart(document, headerStories.getOddHeaderSubrange());
                    }
                    // The main body comes after the first three stories, then the main text boxes,
                    // then the remaining stories.
                    wordExtractor.processDocument(document);
                    wordExtractor.processDocumentPart(document, document.getMainTextboxRange());
                    if (headerStories.getFirstFooterSubrange() != null) {
                        wordExtractor.processDocumentPart(document, headerStories.getFirstFooterSubrange());
                    }
                    if (headerStories.getEvenFooterSubrange() != null) {
                        wordExtractor.processDocumentPart(document, headerStories.getEvenFooterSubrange());
                    }
                    if (headerStories.getOddFooterSubrange() != null) {
                        wordExtractor.processDocumentPart(document, headerStories.getOddFooterSubrange());
                    }
                    extracted = wordExtractor.getText();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Writes the static text field, unlike the PDF branch, which truncates a local
                // copy.
                text = extracted;
                if (text.length() > 100) {
                    text = text.substring(0, 100) + "...";
                }
                htmlText = "<html><head><style>body { font-family: Arial, sans-serif; display: flex; flex-direction: column; align-items: center; justify-content: center; height: 100vh; }</style></head><body>" +
                        "<h1 id='filename' style='text-align: center; font-weight: bold; font-size: 36px; margin-top: 50px; margin-bottom: 20px; border-bottom: 2px solid black; padding-bottom: 10px; word-wrap: break-word; max-width: 70%; margin-left: auto; margin-right: auto;'>" + TextUtils.htmlEncode(new File(path).getName()) + "</h1>" +
                        "<div style=\"position: relative; top: 40%; left: 50%; transform: translate(-50%, -50%) rotate(-40deg); width: 80%; height: 80%; display: flex; justify-content: center; align-items: center; font-size: 60px; font-weight: bold; color: darkgray; opacity: 0.8; pointer-events: none; overflow: hidden; clip-path: polygon(0 0, 100% 0, 100% 100%, 0 100%);\">Restore document for full view.</div>" +
                        "<p style=\"font-size: 50px; line-height: 3.3; opacity: 0.2; display: flex; justify-content: center; align-items: center; width: 100%; font-weight: bold; text-align: center;\">" + TextUtils.htmlEncode(text) + "</p></body></html>";
                return htmlText;
            } else if (path.endsWith(".docx")) {
                // Mammoth extracts raw text only, with no styling. Any failure is printed, and
                // htmlText is not assigned in that case.
                try {
                    Result<String> result = new DocumentConverter().extractRawText(new File(path));
                    text = result.getValue();
                    if (text.length() > 100) {
                        text = text.substring(0, 100) + "...";
                    }
                    htmlText = "<html><head><style>body { font-family: Arial, sans-serif; display: flex; flex-direction: column; align-items: center; justify-content: center; height: 100vh; }</style></head><body>" +
                            "<h1 id='filename' style='text-align: center; font-weight: bold; font-size: 36px; margin-top: 50px; margin-bottom: 20px; border-bottom: 2px solid black; padding-bottom: 10px; word-wrap: break-word; max-width: 70%; margin-left: auto; margin-right: auto;'>" + TextUtils.htmlEncode(new File(path).getName()) + "</h1>" +
                            "<div style=\"position: relative; top: 40%; left: 50%; transform: translate(-50%, -50%) rotate(-40deg); width: 80%; height: 80%; display: flex; justify-content: center; align-items: center; font-size: 60px; font-weight: bold; color: darkgray; opacity: 0.8; pointer-events: none; overflow: hidden; clip-path: polygon(0 0, 100% 0, 100% 100%, 0 100%);\">Restore document for full view.</div>" +
                            "<p style=\"font-size: 50px; line-height: 3.3; opacity: 0.2; display: flex; justify-content: center; align-items: center; width: 100%; font-weight: bold; text-align: center;\">" + TextUtils.htmlEncode(text) + "</p></body></html>";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (path.endsWith(".txt")) {
                // The whole file is read into memory before truncation. Each line is followed by
                // System.lineSeparator(), so the 100-character limit counts those separators too.
                BufferedReader reader = new BufferedReader(new FileReader(file));
                StringBuilder content = new StringBuilder();
                String line = reader.readLine();
                while (line != null) {
                    content.append(line).append(System.lineSeparator());
                    line = reader.readLine();
                }
                String l = content.toString();
                if (l.length() > 100) {
                    l = l.substring(0, 100) + "...";
                }
                htmlText = "<html><head><style>body { font-family: Arial, sans-serif; display: flex; flex-direction: column; align-items: center; justify-content: center; height: 100vh; }</style></head><body>" +
                        "<h1 id='filename' style='text-align: center; font-weight: bold; font-size: 36px; margin-top: 50px; margin-bottom: 20px; border-bottom: 2px solid black; padding-bottom: 10px; word-wrap: break-word; max-width: 70%; margin-left: auto; margin-right: auto;'>" + TextUtils.htmlEncode(new File(path).getName()) + "</h1>" +
                        "<div style=\"position: relative; top: 30%; left: 50%; transform: translate(-50%, -50%) rotate(-40deg); width: 80%; height: 80%; display: flex; justify-content: center; align-items: center; font-size: 60px; font-weight: bold; color: darkgray; opacity: 0.8; pointer-events: none; overflow: hidden; clip-path: polygon(0 0, 100% 0, 100% 100%, 0 100%);\">Restore document for full view.</div>" +
                        "<p style=\"font-size: 55px; line-height: 3.3; opacity: 0.2; display: flex; justify-content: center; align-items: center; width: 100%; font-weight: bold; text-align: center;\">" + TextUtils.htmlEncode(l) + "</p></body></html>";
                reader.close();
            } else if (path.endsWith(".pdf")) {
                // PdfBox-Android needs its resource loader initialised with a Context before the
                // first load. Using the application context keeps the loader independent of any
                // activity.
                try {
                    // Load the PDF document
                    PDFBoxResourceLoader.init(mContext.getApplicationContext());
                    PDDocument doc = PDDocument.load(new File(path));
                    // Extract text from the PDF document
                    PDFTextStripper stripper = new PDFTextStripper();
                    // This local shadows the static text field, so a PDF conversion leaves that
                    // field unchanged.
                    String text = stripper.getText(doc);
                    if (text.length() > 100) {
                        text = text.substring(0, 100) + "...";
                    }
                    htmlText = "<html><head><style>body { font-family: Arial, sans-serif; display: flex; flex-direction: column; align-items: center; justify-content: center; height: 100vh; }</style></head><body>" +
                            "<h1 id='filename' style='text-align: center; font-weight: bold; font-size: 36px; margin-top: 50px; margin-bottom: 20px; border-bottom: 2px solid black; padding-bottom: 10px; word-wrap: break-word; max-width: 70%; margin-left: auto; margin-right: auto;'>" + TextUtils.htmlEncode(new File(path).getName()) + "</h1>" +
                            "<div style=\"position: relative; top: 30%; left: 50%; transform: translate(-50%, -50%) rotate(-40deg); width: 80%; height: 80%; display: flex; justify-content: center; align-items: center; font-size: 60px; font-weight: bold; color: darkgray; opacity: 0.8; pointer-events: none; overflow: hidden; clip-path: polygon(0 0, 100% 0, 100% 100%, 0 100%);\">Restore document for full view.</div>" +
                            "<p style=\"font-size: 55px; line-height: 3.3; opacity: 0.2; display: flex; justify-content: center; align-items: center; width: 50%; font-weight: bold; text-align: center;\">" + TextUtils.htmlEncode(text) + "</p></body></html>";
                    // Closes the PDF after its text has been extracted and the HTML built.
                    doc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return htmlText;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Starts the purchase only when netchecker reports a connected network. When it reports no
     * active network at all, nothing happens and no toast is shown. The productId argument is only
     * saved to "Myproduct". The connector is always called with AppClass.product_pur.
     */
    private void setbill(Activity activity, String productId, BillingConnector billingConnector) {
        SharedPreferences sharedPreferencesProd = getSharedPreferences("Myproduct", MODE_PRIVATE);
        SharedPreferences.Editor editorProd = sharedPreferencesProd.edit();
        NetworkInfo info;
        info = netchecker();
        if (info != null) {
            if (info.isConnected()) {
                // Saved before any battery-optimisation detour, so the ID is in prefs even if the
                // purchase starts later from onActivityResult.
                editorProd.putString("product_id", productId);
                editorProd.apply();
                SharedPreferences batteryOptSP = getSharedPreferences("batteryoptimization", MODE_PRIVATE);
                String batteryOptSound = batteryOptSP.getString("key_permission", "OffPermission");
                // When the user has turned on the battery option, the app first asks to be exempt
                // from battery optimisation. When that request returns, onActivityResult calls
                // setbill again. If the app is exempt by then, the purchase proceeds.
                if (batteryOptSound.equals("OnPermission")) {
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, AppClass.IGNORE_BATTERY_OPTIMIZATION_REQUEST);
                    } else {
                        // Reached when the app is already exempt, or when the power service is
                        // unavailable.
                        billingConnector
                                .l(activity, AppClass.product_pur);
                    }
                } else {
                    // Battery option off (the pref default): the purchase starts with no exemption
                    // prompt.
                    billingConnector
                            .l(activity, AppClass.product_pur);
                }
            } else {
                // There is an active network that is not connected. On API 29+, netchecker has
                // already opened the connectivity panel by this point.
                Toast.makeText(this, getResources().getString(AppResources.string.disconnect), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Two request codes are handled. The battery-exemption request re-enters setbill with the
     * shared connector, provided one exists. REQUEST_BATTERY_OPTIMIZATION records whether the
     * exemption is now held in "my_prefs"/"battery_opt_checked" and mirrors it on the switch. The
     * super call runs last for every code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppClass.IGNORE_BATTERY_OPTIMIZATION_REQUEST) {
            if (AppClass.billingConnector != null) {
                setbill(this, AppClass.product_pur, AppClass.billingConnector);
            }
        } else if (requestCode == REQUEST_BATTERY_OPTIMIZATION) {
            // The exemption is read back from PowerManager instead of from resultCode, because the
            // system settings screen does not report the user's choice through the result.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null && pm.isIgnoringBatteryOptimizations(getPackageName())) {
                // Permission has been granted
                SharedPreferences sharedPref = getSharedPreferences("my_prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("battery_opt_checked", true);
                editor.apply();
                batteryOptSwitch.setChecked(true);
            } else {
                // Permission has not been granted
                SharedPreferences sharedPref = getSharedPreferences("my_prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("battery_opt_checked", false);
                editor.apply();
                batteryOptSwitch.setChecked(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void usefulPublicMethods() {
        BillingConnector billingConnector = AppClass.billingConnector;
        if (billingConnector != null) {

            if (billingConnector.i()) {
                Log.d("BillingConnector", "Billing client is ready");

            }

            if (AppClass.billingConnector.j() == 1) {
                Log.d("BillingConnector", "Device subscription support: SUPPORTED");
            } else if (AppClass.billingConnector.j() == 2) {
                Log.d("BillingConnector", "Device subscription support: NOT_SUPPORTED");
            } else if (AppClass.billingConnector.j() == 3) {
                Log.d("BillingConnector", "Device subscription support: client DISCONNECTED");
            }

            for (ProductEntry skuDetails : AppClass.fetchedProductInfoList) {
                int purchaseStatus = AppClass.billingConnector.h(skuDetails);
                String id = skuDetails.productId;

                if (purchaseStatus == 3) {
                    Log.d("BillingConnector", "The product: " + id + " is purchased");
                } else if (AppClass.billingConnector.h(skuDetails) == 4) {
                    Log.d("BillingConnector", "The product: " + id + " is not purchased");
                } else if (AppClass.billingConnector.h(skuDetails) == 1) {
                    Log.d("BillingConnector", "Cannot check: " + id + " because client is not ready");
                } else if (AppClass.billingConnector.h(skuDetails) == 2) {
                    Log.d("BillingConnector", "Cannot check: " + id + " because purchased products are not fetched yet");
                }
            }

            for (PurchaseRecord info : AppClass.purchasedInfoList) {
            }

            for (PurchaseRecord info : AppClass.purchasedInfoList) {
                AppClass.billingConnector.c(info);
            }
        }
    }

    /**
     * Binds every view field from the current content view. processFinish calls it again to
     * restore fields that dialog_run may have pointed at the dialog's views.
     */
    public void init() {
        pin_lay = (LinearLayout) findViewById(AppResources.id.pin_layout);
        filter = (ImageView) findViewById(AppResources.id.filter);
        filterlay = (LinearLayout) findViewById(AppResources.id.filterlay);
        sizespinner = (Spinner) findViewById(AppResources.id.spinner_size);
        typeSpinner = (Spinner) findViewById(AppResources.id.spinner_type);
        // The type filter spinner is always hidden. Its listener still works, but users never see
        // it.
        typeSpinner.setVisibility(View.GONE);
        dateSpinner = (Spinner) findViewById(AppResources.id.spinner_date);
        nameSpinner = (Spinner) findViewById(AppResources.id.spinner_name);
        pin_img = (ImageView) findViewById(AppResources.id.pin_img);
        pin_recycler = (RecyclerView) findViewById(AppResources.id.pin_recycler);
        preview = (LinearLayout) findViewById(AppResources.id.preview);
        lay_webview = (RelativeLayout) findViewById(AppResources.id.lay_webview);
        progress_web = (ProgressBar) findViewById(AppResources.id.progress_web);
        cancel_webview = (ImageView) findViewById(AppResources.id.cancel_webview);
        webview = (WebView) findViewById(AppResources.id.webview);
        toolbar = (Toolbar) findViewById(AppResources.id.toolbar_list);
        super_txt = (TextView) toolbar.findViewById(AppResources.id.super_txt);
        after_loading_layout = (LinearLayout) findViewById(AppResources.id.after_loading_layout);
        show = (Button) findViewById(AppResources.id.show);
        show_gallery = (Button) findViewById(AppResources.id.show_gallery);
        selection_layout = (LinearLayout) findViewById(AppResources.id.selection_layout);
        select_all_btn = (LinearLayout) findViewById(AppResources.id.select_all_btn);
        deselect_all_btn = (LinearLayout) findViewById(AppResources.id.deselect_all_btn);
        recyclerview = (RecyclerView) findViewById(AppResources.id.recyclerview);
        btn_layout = (LinearLayout) findViewById(AppResources.id.btn_layout);
        delete_btn = (RelativeLayout) findViewById(AppResources.id.delete_btn);
        restore_btn = (RelativeLayout) findViewById(AppResources.id.restore_btn);
        txtfavcount = (TextView) findViewById(AppResources.id.txtfavcount);
        txtfilescount = (TextView) findViewById(AppResources.id.txtfilescount);
        favorite_btn = (RelativeLayout) findViewById(AppResources.id.favorite_btn);
        loading_layout = (LinearLayout) findViewById(AppResources.id.loading_layout);
        lottieAnimationView = (LottieAnimationView) findViewById(AppResources.id.lottieAnimationView);
        rec_layoutx = (RelativeLayout) findViewById(AppResources.id.rec_layoutx);
        image_main = (ImageView) findViewById(AppResources.id.image_main);
        favoriteicon = (ImageView) findViewById(AppResources.id.favoriteicon);
    }

    /**
     * Returns the active network as it was before any action was taken. The caller therefore sees
     * the old state, and null when no network is active. On API 29+, an unconnected state opens
     * the system Internet connectivity panel. Below API 29 the method tries to switch Wi-Fi on
     * instead. A denied switch only prints its SecurityException.
     */
    public NetworkInfo netchecker() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Apps cannot toggle Wi-Fi from API 29 on, so the settings panel is the only option there.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            if (networkInfo == null || !networkInfo.isConnected()) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                panelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(panelIntent);
            }
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && !wifiManager.isWifiEnabled()) {
                try {
                    wifiManager.setWifiEnabled(true);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return networkInfo;
    }

    @Override
    public void onBackPressed() {
        // An unfinished selection is dropped unless clickedn says it should be kept.
        if (!clickedn) {
            selected_pathn.clear();
        }

        // Sent before navigating away, so a registered folder screen receives the deleted list and
        // folder name, even though the next screen is chosen below.
        Intent deletedPathsIntent = new Intent("Deleted Paths");
        deletedPathsIntent.putExtra("Deleted List", saved_selected_pathn);
        deletedPathsIntent.putExtra("folder_name", folder_namex);
        LocalBroadcastManager.getInstance(this).sendBroadcast(deletedPathsIntent);
        Intent intentx = getIntent();
        String s_view = intentx.getStringExtra("s_viewx");
        // Only "Photo" mode goes back to FolderActivity. "Photolist" and document modes go to
        // HomeActivity. In every mode, a finished restore sends the user to RecoveredDataActivity
        // instead.
        if (s_view.equals("Photo")) {
            if (AppClass.finish_process) {
                Intent intent = new Intent(getApplicationContext(), RecoveredDataActivity.class);
                intent.putExtra("can_notify", "no");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent returnIntent = new Intent(ListActivity.this, FolderActivity.class);
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Forwards the "sizex" and "sx" extras this screen was started with, under
                // FolderActivity's own names "size" and "s", so the folder list can be rebuilt.
                int sizex = intentx.getIntExtra("sizex", 0);
                String sx = intentx.getStringExtra("sx");
                returnIntent.putExtra("size", sizex);
                returnIntent.putExtra("s", sx);
                returnIntent.putExtra("s_view", s_view);
                startActivity(returnIntent);
                finish();
            }
        } else {
            if (AppClass.finish_process) {
                Intent intent = new Intent(getApplicationContext(), RecoveredDataActivity.class);
                intent.putExtra("can_notify", "no");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                // This branch does not call finish(). The super.onBackPressed() call at the end
                // finishes the activity anyway.
                Intent mainpageintent = new Intent(ListActivity.this, HomeActivity.class);
                startActivity(mainpageintent);
            }
        }

        // Clears the app-wide current-activity and app-open-ad state, so no app-open ad is tied to
        // this closing screen.
        AppClass.currentActivityx = null;
        AppClass.AppOpenAdManager.appOpenAd = null;
        AppClass.AppOpenAdManager.isShowingAd = false;

        super.onBackPressed();
    }

    /**
     * Forces portrait whenever a configuration change reaches the activity, then lets the base
     * class handle the change.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sets up the window and toolbar, records the push token and connects billing when online. It
     * then loads the path list for the mode named in "s_viewx" and starts Asynctask_superlist.
     * Last, it wires the four spinners to this activity's onItemSelected.
     */
    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview. onPause
        // keeps it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Keeps the display on while a list loads or a restore runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(AppResources.layout.activity_super__list);
        Bundle params = new Bundle();
        params.putString("folderpicture_screen", "1");
        AppClass.mFirebaseAnalytics.logEvent("folderpicture_screen", params);

        init();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(AppResources.drawable.ic_arrowx);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //get current token for Firebase
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            // Stores the push token in the restore prefs. A failed fetch is only logged, and the
            // earlier stored token is kept.
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("ContentValues", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                SharedPreferences.Editor editor = AppClass.getSharedPref_Restore().edit();
                editor.putString("firebasetoken", token);
                editor.apply();
            }
        });
        // A new screen starts with no selection, even if an earlier screen left entries in these
        // static lists.
        selected_pathn.clear();
        selected_positionn.clear();
        // Opens the restore prefs that the billing callbacks and the restore button read through
        // AppClass.getSharedPref_Restore().
        AppClass.sharedPref_restore_ = getSharedPreferences("Restore_", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        int position = intent.getIntExtra("positionv", 0);
        String s_view = intent.getStringExtra("s_viewx");
        // Billing is set up only when a network is connected now. Offline, the connector is not
        // created, and purchase paths that find the static null do nothing.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            initializeBillingClient(ListActivity.this);
        }

        // The filter bar appears only in "Doc" mode. refresh() shows it in every mode once a sort
        // is chosen.
        if (s_view.equals("Doc")) {
            filterlay.setVisibility(View.VISIBLE);
        } else {
            filterlay.setVisibility(View.GONE);
        }

        // "Photolist" first takes the "doc" branch here. Its own branch below switches the
        // selector back to "photo".
        if (s_view.equals("Photo")) {
            selector = "photo";
            super_txt.setText(getResources().getString(AppResources.string.photo_txt));
        } else {
            selector = "doc";
            super_txt.setText(getResources().getString(AppResources.string.doc_txt));
        }

        // "Photo" shows the single folder at the "positionv" index of FolderActivity's static
        // lists. This requires those lists to have been filled by the folder screen at matching
        // indexes.
        if (s_view.equals("Photo")) {
            super_txt.setText(getResources().getString(AppResources.string.photo_txt));
            if (FolderActivity.picture_pathz.size() > 0) {
                folder = FolderActivity.picture_pathz.get(position);
                folder_namex = FolderActivity.folderl.get(position);
                asynctask_superlist = new Asynctask_superlist(allMethod, ListActivity.this, listValue, dateValue, namevalue, sizevalue, name_fromed, pin_img, pin_lay, pin_recycler, preview, progress_web, lay_webview, webview, folder, select_all_btn, deselect_all_btn, restore_btn, delete_btn, favorite_btn, recyclerview, toolbar, rec_layoutx, lottieAnimationView, show, show_gallery, loading_layout, after_loading_layout, btn_layout, s_view, filterlay, txtfavcount, favoriteicon, filter, txtfilescount);
                asynctask_superlist.delegate = this;
                // A newly built AsyncTask is always PENDING, so this check never cancels, and the
                // executor branch is the one that runs. The same holds in every later branch and
                // in refresh().
                if (asynctask_superlist.getStatus() == AsyncTask.Status.RUNNING) {
                    asynctask_superlist.cancel(true);
                } else {
                    try {
                        // Runs on the shared thread pool instead of the default serial executor,
                        // so a long listing does not wait behind other AsyncTasks. If the pool
                        // rejects the task, the error is only printed and the list is not loaded.
                        asynctask_superlist.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (RejectedExecutionException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                folder = new ArrayList<>();
            }
        } else if (s_view.equals("Photolist")) {
            // "Photolist" shows every scanned image from all folders as one list.
            selector = "photo";
            super_txt.setText(getResources().getString(AppResources.string.photo_txt));

            // The scan cache is copied into FolderActivity's static map first, so other screens
            // see the same data. Each folder's paths are then appended in the map's key order.
            if (FolderScanTask.cache.size() > 0) {
                FolderActivity.folderAllImage_.clear();
                FolderActivity.folderAllImage_.putAll(FolderScanTask.cache);
                list = FolderActivity.folderAllImage_;
                Set<String> set = list.keySet();
                for (String s : set) {
                    ArrayList<String> x = list.get(s);
                    if (x != null && x.size() > 0) {
                        for (int i = 0; i < x.size(); i++) {
                            folder.add(x.get(i));
                        }
                    }
                }
                // "Photo" is passed as the view type, so the task renders these paths as a photo
                // list rather than as a "Photolist".
                asynctask_superlist = new Asynctask_superlist(allMethod, ListActivity.this, listValue, dateValue, namevalue, sizevalue, name_fromed, pin_img, pin_lay, pin_recycler, preview, progress_web, lay_webview, webview, folder, select_all_btn, deselect_all_btn, restore_btn, delete_btn, favorite_btn, recyclerview, toolbar, rec_layoutx, lottieAnimationView, show, show_gallery, loading_layout, after_loading_layout, btn_layout, "Photo", filterlay, txtfavcount, favoriteicon, filter, txtfilescount);
                asynctask_superlist.delegate = this;
                if (asynctask_superlist.getStatus() == AsyncTask.Status.RUNNING) {
                    asynctask_superlist.cancel(true);
                } else {
                    try {
                        asynctask_superlist.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (RejectedExecutionException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                folder = new ArrayList<>();
            }
        } else {
            super_txt.setText(getResources().getString(AppResources.string.doc_txt));
            // listValue is always "All" here, because onCreate runs before any spinner selection.
            // The document list is therefore always built from every type.
            if (listValue.equals("All")) {
                if (FolderScanTask.pathCache.size() > 0) {
                    FolderActivity.folderAllDoc.clear();
                    FolderActivity.folderAllDoc.putAll(FolderScanTask.pathCache);
                    list = FolderActivity.folderAllDoc;
                    Set<String> set = list.keySet();
                    for (String s : set) {
                        ArrayList<String> x = list.get(s);
                        if (x != null && x.size() > 0) {
                            for (int i = 0; i < x.size(); i++) {
                                folder.add(x.get(i));
                            }
                        }
                    }
                    asynctask_superlist = new Asynctask_superlist(allMethod, ListActivity.this, listValue, dateValue, namevalue, sizevalue, name_fromed, pin_img, pin_lay, pin_recycler, preview, progress_web, lay_webview, webview, folder, select_all_btn, deselect_all_btn, restore_btn, delete_btn, favorite_btn, recyclerview, toolbar, rec_layoutx, lottieAnimationView, show, show_gallery, loading_layout, after_loading_layout, btn_layout, s_view, filterlay, txtfavcount, favoriteicon, filter, txtfilescount);
                    asynctask_superlist.delegate = this;
                    if (asynctask_superlist.getStatus() == AsyncTask.Status.RUNNING) {
                        asynctask_superlist.cancel(true);
                    } else {
                        try {
                            asynctask_superlist.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (RejectedExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    folder = new ArrayList<>();
                }
            }
        }

        // Hides the soft keyboard on touch-down and returns false, so the spinner still receives
        // the event and opens its dropdown.
        typeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        dateSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        // Each spinner gets an adapter that shows the closed view in white 12sp text and open rows
        // in blue 13sp. The row at the last chosen position is orange. Only the type and date
        // dropdowns also force a white row background.
        ArrayAdapter dataAdapter;
        dataAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getTypes()) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#007EE0"));
                        tv.setTextSize(13);
                        // The position compared here is the one stored by onItemSelected. Picking
                        // "Ascending" (row 1) in the date list therefore makes row 1 orange the
                        // next time it opens.
                        if (position == selectedListType(ListActivity.this)) {
                            tv.setTextColor(Color.parseColor("#F68B20"));
                            tv.setTextSize(13);
                        }
                        return view;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                        tv.setTextSize(12);
                        return view;
                    }
                };

        typeSpinner.setAdapter(dataAdapter);
        typeSpinner.setOnItemSelectedListener(this);

        dataAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getDates()) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#007EE0"));
                        tv.setTextSize(13);
                        if (position == selectedListDate(ListActivity.this)) {
                            tv.setTextColor(Color.parseColor("#F68B20"));
                            tv.setTextSize(13);
                        }
                        return view;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                        tv.setTextSize(12);
                        return view;
                    }
                };

        dateSpinner.setAdapter(dataAdapter);
        dateSpinner.setOnItemSelectedListener(this);

        dataAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getname()) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#007EE0"));
                        tv.setTextSize(13);
                        if (position == selectedListName(ListActivity.this)) {
                            tv.setTextColor(Color.parseColor("#F68B20"));
                            tv.setTextSize(13);
                        }
                        return view;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                        tv.setTextSize(12);
                        return view;
                    }
                };
        nameSpinner.setAdapter(dataAdapter);
        nameSpinner.setOnItemSelectedListener(this);

        dataAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getsize()) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#007EE0"));
                        tv.setTextSize(13);
                        if (position == selectedListSize(ListActivity.this)) {
                            tv.setTextColor(Color.parseColor("#F68B20"));
                            tv.setTextSize(13);
                        }
                        return view;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor(Color.parseColor("#FFFFFF"));
                        tv.setTextSize(12);
                        return view;
                    }
                };
        sizespinner.setAdapter(dataAdapter);
        sizespinner.setOnItemSelectedListener(this);
    }

    /**
     * On teardown the shared connector is handed back, and ServiceClass is restarted if a purchase
     * is still marked "pend". Then the static selection is cleared, the dialog is dismissed and
     * finish_process is reset.
     */
    @Override
    public void onDestroy() {
        // Release the billing connection
        BillingConnector billingConnector = AppClass.billingConnector;
        if (billingConnector != null) {
            billingConnector.m();
        }

        SharedPreferences sharedPreferencespend = getSharedPreferences("Mypend", MODE_PRIVATE);
        String pend = sharedPreferencespend.getString("Pend", "p");
        // The "p" default is never null, so this check always passes. Only the exact value "pend",
        // written by onBillingError, starts the service.
        if (null != pend) {
            Log.d("ASAFDE", "XDC" + pend + " bmmmm   ");
            // The running check avoids a second start while the service from onBillingError is
            // still alive.
            if (pend.equals("pend") && !isMyServiceRunning(ListActivity.this, ServiceClass.class)) {
                Intent mserviceintent = new Intent(ListActivity.this, ServiceClass.class);
                startService(mserviceintent);
            }
        }
        selected_pathn.clear();
        selected_positionn.clear();
        if (dialogc != null && dialogc.isShowing()) {
            dialogc.dismiss();
        }
        // Cleared after the pending check, so a restore still pending keeps its saved "pen_pur"
        // list in prefs even though the in-memory selection is dropped here.
        checkdest = true;
        AppClass.finish_process = false;
        super.onDestroy();
    }

    /**
     * One handler serves all four spinners, told apart by view ID. Spinner also calls this for the
     * initial row 0 after layout. Row 0 only resets the default value and does not call refresh(),
     * so the first load is not repeated.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Spinner spinner = (Spinner) parent;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The type choice is only stored, not refreshed. It takes effect with the next sort change
        // that calls refresh().
        if (spinner.getId() == AppResources.id.spinner_type) {
            listSpinnerValue = parent.getSelectedItem().toString();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (listSpinnerValue.equals("All")) {
                listValue = "All";
            } else if (listSpinnerValue.equals("Pdf")) {
                listValue = "Pdf";
            } else if (listSpinnerValue.equals("Doc")) {
                listValue = "Doc";
            } else if (listSpinnerValue.equals("Docx")) {
                listValue = "Docx";
            }
            mSelectedlisttype = position;
        }

        if (spinner.getId() == AppResources.id.spinner_name) {
            nameSpinnerValue = parent.getSelectedItem().toString();
            // Picking "Name" again restores the default value without a refresh, so the list keeps
            // its last order until another sort is chosen.
            if (nameSpinnerValue.equals("Name")) {
                namevalue = "Name";
            }
            // refresh() sends all four current values together. Choosing "A to Z" after
            // "Ascending" in the size spinner passes namevalue "A to Z" and sizevalue "Ascending"
            // to the same task.
            if (nameSpinnerValue.equals("A to Z")) {
                namevalue = "A to Z";
                refresh();
            } else if (nameSpinnerValue.equals("Z to A")) {
                namevalue = "Z to A";
                refresh();
            }
            mSelectedlistname = position;
        }

        // Same pattern as the name spinner: "Size" only resets, and the two directions re-run the
        // listing.
        if (spinner.getId() == AppResources.id.spinner_size) {
            sizeSpinnerValue = parent.getSelectedItem().toString();
            if (sizeSpinnerValue.equals("Size")) {
                sizevalue = "Size";
            }
            if (sizeSpinnerValue.equals("Ascending")) {
                sizevalue = "Ascending";
                refresh();
            } else if (sizeSpinnerValue.equals("Descending")) {
                sizevalue = "Descending";
                refresh();
            }
            mSelectedlistsize = position;
        }

        // Same pattern as the name spinner, with the soft keyboard also hidden.
        if (spinner.getId() == AppResources.id.spinner_date) {
            dateSpinnerValue = parent.getSelectedItem().toString();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (dateSpinnerValue.equals("Date")) {
                dateValue = "Date";
            } else if (dateSpinnerValue.equals("Ascending")) {
                dateValue = "Ascending";
                refresh();
            } else if (dateSpinnerValue.equals("Descending")) {
                dateValue = "Descending";
                refresh();
            }
            mSelectedlistdate = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefFitech", 0); // 0 - for private mode
        return pref.edit();
    }

    private SharedPreferences getPreferenceObject() {
        return getApplicationContext().getSharedPreferences("MyPrefFitech", 0); // 0 - for private mode
    }

    private void savePurchaseValueToPref(boolean value, String productID) {
        getPreferenceEditObject().putBoolean("purchase", value).commit();
        getPreferenceEditObject().putString("product", productID).commit();
    }

    private boolean getPurchaseValueFromPref() {
        return getPreferenceObject().getBoolean("purchase", false);
    }

    /**
     * The strings in these four lists must match the literals compared in onItemSelected exactly.
     * Their order must also match the positions stored in mSelectedlist*, with the default value
     * at row 0.
     */
    private List<String> getTypes() {
        List<String> dateTypes = new ArrayList<String>();
        dateTypes.add("All");
        dateTypes.add("Pdf");
        dateTypes.add("Doc");
        dateTypes.add("Docx");
        return dateTypes;
    }

    private List<String> getDates() {
        List<String> dateNames = new ArrayList<String>();
        dateNames.add("Date");
        dateNames.add("Ascending");
        dateNames.add("Descending");
        return dateNames;
    }

    private List<String> getname() {
        List<String> names = new ArrayList<String>();
        names.add("Name");
        names.add("A to Z");
        names.add("Z to A");
        return names;
    }

    private List<String> getsize() {
        List<String> names = new ArrayList<String>();
        names.add("Size");
        names.add("Ascending");
        names.add("Descending");
        return names;
    }

    /**
     * Builds a new listing task over the same folder list with the current filter and sort values,
     * and shows the filter bar. A task started by an earlier call keeps running, because only the
     * new instance's status is checked.
     */
    public void refresh() {
        filterlay.setVisibility(View.VISIBLE);
        Intent intentx = getIntent();
        String s_view = intentx.getStringExtra("s_viewx");
        // As in onCreate, "Photolist" is sent to the task as "Photo". The task for every other
        // mode gets the raw "s_viewx" value.
        if (s_view.equals("Photolist")) {
            asynctask_superlist = new Asynctask_superlist(allMethod, ListActivity.this, listValue, dateValue, namevalue, sizevalue, name_fromed, pin_img, pin_lay, pin_recycler, preview, progress_web, lay_webview, webview, folder, select_all_btn, deselect_all_btn, restore_btn, delete_btn, favorite_btn, recyclerview, toolbar, rec_layoutx, lottieAnimationView, show, show_gallery, loading_layout, after_loading_layout, btn_layout, "Photo", filterlay, txtfavcount, favoriteicon, filter, txtfilescount);
            asynctask_superlist.delegate = this;
            if (asynctask_superlist.getStatus() == AsyncTask.Status.RUNNING) {
                asynctask_superlist.cancel(true);
            } else {
                try {
                    asynctask_superlist.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
            }
        } else {
            asynctask_superlist = new Asynctask_superlist(allMethod, ListActivity.this, listValue, dateValue, namevalue, sizevalue, name_fromed, pin_img, pin_lay, pin_recycler, preview, progress_web, lay_webview, webview, folder, select_all_btn, deselect_all_btn, restore_btn, delete_btn, favorite_btn, recyclerview, toolbar, rec_layoutx, lottieAnimationView, show, show_gallery, loading_layout, after_loading_layout, btn_layout, s_view, filterlay, txtfavcount, favoriteicon, filter, txtfilescount);
            asynctask_superlist.delegate = this;
            if (asynctask_superlist.getStatus() == AsyncTask.Status.RUNNING) {
                asynctask_superlist.cancel(true);
            } else {
                try {
                    asynctask_superlist.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The whole preference file from AppClass.getSharedPreferences() is cleared before
     * "activesplash" and "active" are set to true. Any other key in that file is therefore lost on
     * every pause, start and stop.
     */
    @Override
    public void onPause() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onPause();
        // onStop runs after onPause when the screen is left, and writes false. The flags therefore
        // read true only while this screen is started or paused in front.
        SharedPreferences sharedPreference = AppClass.getSharedPreferences();
        SharedPreferences.Editor myEdit = sharedPreference.edit();
        myEdit.clear();
        myEdit.putBoolean("activesplash", true);
        myEdit.putBoolean("active", true);
        myEdit.apply();

    }

    /**
     * Re-attaches the restore button's handler on every resume. The view mode and the
     * "allow_encrypt" pref are captured at this point, so changing that pref takes effect only
     * from the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Intent intentx = getIntent();
        String s_view = intentx.getStringExtra("s_viewx");
        // "1" turns on encryption before purchase in the photo modes. The default "0" leaves it
        // off.
        SharedPreferences sharedPref_allow = getSharedPreferences("EncryptOrNot", MODE_PRIVATE);
        String allowz = sharedPref_allow.getString("allow_encrypt", "0");

        String s_view_ = s_view;

        // "Photolist" is treated as "Photo" so both photo modes take the encryption path.
        if (s_view.equals("Photolist")) {
            s_view_ = "Photo";
        }
        String finalS_view_ = s_view_;
        // Chooses between a direct restore and a purchase, using the "keys" flag in the restore
        // prefs. Both paths show a toast and do nothing more when no file is selected.
        restore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("restore_picture", "1");
                AppClass.mFirebaseAnalytics.logEvent("restore_picture", params);

                // The flag is copied into the static AppClass.click_restore_ only when the prefs
                // exist. Otherwise the value from the last read is used.
                if (AppClass.getSharedPref_Restore() != null) {
                    AppClass.click_restore_ = AppClass.getSharedPref_Restore().getBoolean("keys", false);
                }
                int size_selx = AppClass.getSharedPref_Restore().getInt("size_sel", 0);

                // Without the flag, the selection goes straight to Restore_class, aimed at
                // MainFragment.RESTORE_DIR.
                if (!AppClass.click_restore_) {
                    if (selected_pathn.size() != 0) {
                        new Restore_class(allMethod, ListActivity.this, selected_pathn, "list", MainFragment.RESTORE_DIR).execute();
                    } else {
                        Toast.makeText(ListActivity.this, getResources().getString(AppResources.string.plz_select_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With the flag set, the purchase flow starts. Photo modes with encryption
                    // allowed first encrypt the selection in the background.
                    if (selected_pathn.size() != 0) {
                        if (finalS_view_.equals("Photo")) {
                            if (allowz.equals("1")) {
                                // Up to API 29, writing to shared external storage needs
                                // WRITE_EXTERNAL_STORAGE. If it is missing, the request is made
                                // and nothing else happens, so the user has to tap restore again
                                // once it is granted.
                                if (Build.VERSION.SDK_INT <= 29) {
                                    if (ContextCompat.checkSelfPermission(ListActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        // Permission has not been granted, so request it
                                        ActivityCompat.requestPermissions(ListActivity.this,
                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_CODE_STORAGE);
                                    } else {
                                        // Encrypt the selected images, then start the purchase flow
                                        new AsyncTask<Void, Void, Void>() {
                                            // Encrypts each selected file that exists and is not
                                            // already under the encrypt folder. It then points the
                                            // selection entry at the encrypted copy. For example,
                                            // ".../DCIM/a.jpg" becomes "<external
                                            // storage>/Pictures/Encrpyt/a.jpg". A second tap skips
                                            // entries already rewritten. Missing files keep their
                                            // original path.
                                            @Override
                                            protected Void doInBackground(Void... params) {
                                                String encrypt_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Encrpyt/";
                                                for (int i = 0; i < selected_pathn.size(); i++) {
                                                    try {
                                                        File fdel = new File(selected_pathn.get(i));
                                                        if (fdel.exists()) {
                                                            if (!selected_pathn.get(i).contains(encrypt_path)) {
                                                                AllMethod.encrypt(selected_pathn.get(i));
                                                                selected_pathn.set(i, encrypt_path + fdel.getName());
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // Any encryption failure is rethrown on the worker
                                                        // thread, so onPostExecute never runs and billing is
                                                        // not started.
                                                        throw new RuntimeException(e);
                                                    }
                                                }
                                                return null;
                                            }

                                            @Override
                                            protected void onPostExecute(Void result) {
                                                super.onPostExecute(result);
                                                // Billing starts only after every file has been
                                                // processed, so the paths saved by the billing
                                                // callbacks are already the rewritten ones.
                                                if (AppClass.billingConnector != null) {
                                                    ListActivity.startBilling(ListActivity.this, ListActivity.this, AppClass.product_pur, AppClass.billingConnector);
                                                }
                                            }
                                        }.execute();
                                    }
                                } else {
                                    // Perform the encryption task in the background
                                    new AsyncTask<Void, Void, Void>() {
                                        // From API 30 on, the same encryption runs with no runtime
                                        // permission check.
                                        @Override
                                        protected Void doInBackground(Void... params) {
                                            String encrypt_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Encrpyt/";
                                            for (int i = 0; i < selected_pathn.size(); i++) {
                                                try {
                                                    File fdel = new File(selected_pathn.get(i));
                                                    if (fdel.exists()) {
                                                        if (!selected_pathn.get(i).contains(encrypt_path)) {
                                                            AllMethod.encrypt(selected_pathn.get(i));
                                                            selected_pathn.set(i, encrypt_path + fdel.getName());
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                            return null;
                                        }

                                        @Override
                                        protected void onPostExecute(Void result) {
                                            super.onPostExecute(result);
                                            if (AppClass.billingConnector != null) {
                                                ListActivity.startBilling(ListActivity.this, ListActivity.this, AppClass.product_pur, AppClass.billingConnector);
                                            }
                                        }
                                    }.execute();
                                }
                            } else {
                                // Encryption not allowed: billing starts with the paths exactly as
                                // the user selected them.
                                if (AppClass.billingConnector != null) {
                                    ListActivity.startBilling(ListActivity.this, ListActivity.this, AppClass.product_pur, AppClass.billingConnector);
                                }
                            }
                        } else {
                            // Document modes never encrypt and go straight to billing.
                            if (AppClass.billingConnector != null) {
                                ListActivity.startBilling(ListActivity.this, ListActivity.this, AppClass.product_pur, AppClass.billingConnector);
                            }
                        }
                    } else {
                        Toast.makeText(ListActivity.this, getResources().getString(AppResources.string.plz_select_data), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Clears the shared preference file, then marks both flags true.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreference = AppClass.getSharedPreferences();
        SharedPreferences.Editor myEdit = sharedPreference.edit();
        myEdit.clear();
        myEdit.putBoolean("active", true);
        myEdit.putBoolean("activesplash", true);
        myEdit.apply();
    }

    /**
     * Clears the shared preference file, then marks both flags false.
     */
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences sharedPreference = AppClass.getSharedPreferences();
        SharedPreferences.Editor myEdit = sharedPreference.edit();
        myEdit.clear();
        myEdit.putBoolean("activesplash", false);
        myEdit.putBoolean("active", false);
        myEdit.apply();
    }

    /**
     * Left empty, so a call to recreate() on this activity has no effect.
     */
    @Override
    public void recreate() {
    }

    /**
     * AsyncResponse callback from Asynctask_superlist, which sets this activity as its delegate.
     * An empty result leaves the screen untouched.
     */
    @Override
    public void processFinish(Context mContext, ArrayList<DataModel> outputResult) {
        if (outputResult.size() != 0) {
            // Rebind the views
            init();

            ArrayList<String> picture_path;
            picture_path = new ArrayList<>();
            // Keeps the latest result so other methods of this activity can use the loaded
            // entries.
            this.outputResult = outputResult;
            Intent intentx = getIntent();
            int position = intentx.getIntExtra("positionv", 0);
            String s_view = intentx.getStringExtra("s_viewx");

            // The close icon only hides the preview container. The WebView keeps its current
            // content.
            cancel_webview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lay_webview.setVisibility(View.GONE);
                }
            });
            if (selected_pathn.size() > 0) {
                int size = selected_pathn.size();
            }
        }
    }
}
