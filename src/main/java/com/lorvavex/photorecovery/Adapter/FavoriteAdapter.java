/*
 * Shows saved FavModel entries as thumbnails in a RecyclerView and lets the user tap rows to
 * select them. A tap toggles a check mark, and the selection is kept in two lists: files_paths and
 * listofitems. The screen's delete and restore buttons act on that selection. Delete removes each
 * selected file from disk and drops its row from the Room table that matches sendtype, then
 * restarts the activity. Restore either hands files_paths straight to Restore_class or opens the
 * purchase flow, depending on the shared "keys" flag. The billing callbacks set up in the
 * constructor write that same flag.
 */
package com.lorvavex.photorecovery.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.PurWorker;
import com.lorvavex.photorecovery.Classes.Restore_class;
import com.lorvavex.photorecovery.Classes.SessionManagement;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Model.FavModel;
import com.lorvavex.photorecovery.R;

import h5.BillingConnector;
import h5.BillingCallback;

import j5.BillingError;
import j5.ProductEntry;
import j5.PurchaseRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class FavoriteAdapter extends RecyclerView.Adapter {

    AllMethod allMethod;
    private Context mCtx;
    List<FavModel> favModels;
    LinearLayout btndelete;
    LinearLayout btnrestore;
    LinearLayout btnfavorite;
    String lang;
    boolean LOGGED_IN = false;
    int row_index = 0;
    /**
     * Tab kind. "Image", "Video", "Audio" and "Document" choose the thumbnail. Delete handles only
     * Image, Document and Video. Restore maps Video to "Video/", Document to "Doc/" and every
     * other value to "Photo/".
     */
    String sendtype;
    /**
     * Paths of rows whose check mark is showing, in tap order. Restore passes this list to
     * Restore_class, and billing error ordinal 6 saves it under "pen_pur".
     */
    ArrayList<String> files_paths = new ArrayList<>();
    /**
     * Selected models, kept in step with files_paths by the row click listener. Delete walks this
     * list, not files_paths.
     */
    ArrayList <FavModel> listofitems = new ArrayList<>();

    int count = 0;
    String device_id = "";
    String Deleted_Images = "";
    String count_val = "";
    private Activity mActivity;
    /**
     * Each adapter instance opens its own Room database. The delete handler calls its image,
     * document and video DAOs from worker threads, because this builder does not allow main-thread
     * queries.
     */
    AppDatabase db;

    /**
     * Opens the database, sets up billing, then attaches the restore listener. The delete listener
     * is attached later, in each row bind.
     */
    public FavoriteAdapter(AllMethod allMethod, Context mCtx, List<FavModel> favModels, LinearLayout btndelete, String sendtype, LinearLayout btnrestore, Activity mActivity) {
        this.mCtx = mCtx;
        this.allMethod = allMethod;
        this.favModels = favModels;
        this.btndelete = btndelete;
        this.sendtype = sendtype;
        this.btnrestore = btnrestore;
        this.mActivity = mActivity;
        this.db = Room.databaseBuilder(mCtx.getApplicationContext(),
                        AppDatabase.class, "my-database-name")
                .build();
        // Must run before any restore tap: setbill launches the purchase through
        // AppClass.billingConnector, which this call assigns.
        initializeBillingClient();
        // As in ListActivity: with "keys" false the selection is restored at once, with "keys"
        // true the click goes through the purchase.
        btnrestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is reread on every tap, so a value written by a billing callback takes
                // effect on the next tap. If the preferences object is null, the last static value
                // of click_restore_ is kept.
                if (AppClass.getSharedPref_Restore() != null) {
                    AppClass.click_restore_ = AppClass.getSharedPref_Restore().getBoolean("keys", false);
                }
                // An empty selection only shows a toast; nothing is restored or bought.
                if (files_paths.size() == 0) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.plz_select_data), Toast.LENGTH_SHORT).show();
                } else if (!AppClass.click_restore_) {
                    // Into the tab's own kind's folder under the restore folder, as the scans name them.
                    SessionManagement session = new SessionManagement(mActivity);
                    // For example, "Document" gives "Doc/", while "Audio" or "Image" both give
                    // "Photo/".
                    String kind = sendtype.equals("Video") ? "Video/" : sendtype.equals("Document") ? "Doc/" : "Photo/";
                    // When isCheckedd() is true, the session path is used as is, so it needs its
                    // own trailing slash for the kind suffix to form a subfolder.
                    new Restore_class(allMethod, mActivity, files_paths, "list", (session.isCheckedd() ? session.getPath() : Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/") + kind).execute();
                } else {
                    // The purchase starts only if setbill finds a connected network; otherwise the
                    // tap does nothing visible beyond what netchecker opens.
                    setbill(AppClass.product_pur);
                }
            }
        });
    }

    /**
     * Builds a BillingConnector for the single product AppClass.product_pur and sets its i, j and
     * k flags. It then calls e() and publishes the connector in AppClass.billingConnector for
     * setbill. The callback d is assigned after e() runs.
     */
    private void initializeBillingClient() {
        List<String> product_ids = new ArrayList<>();
        product_ids.add(AppClass.product_pur);

        BillingConnector connector = new BillingConnector(mActivity, AppClass.base64Key);
        connector.e = product_ids;
        connector.i = true;
        connector.j = true;
        connector.k = true;

        connector.e();
        AppClass.billingConnector = connector;

        connector.d = new BillingCallback() {
            @Override
            public void onBillingError(BillingConnector billingConnector, BillingError response) {

                // Branches on the ordinal of the error type, so the cases depend on that enum's
                // declaration order. Reordering the enum changes which branch runs.
                switch (response.errorType.ordinal()) {
                    // Ordinal 6 stores sendtype under "scanr" in the "MySearch" preferences and
                    // saves the selection as "pen_pur". It then schedules PurWorker once and
                    // periodically.
                    case 6:
                        // files_paths is set at declaration and never reassigned here, so this
                        // check always passes. An empty selection is saved too.
                        if (files_paths != null) {
                            SharedPreferences preferences = getActivity(FavoriteAdapter.this).getSharedPreferences("MySearch", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("scanr", sendtype);
                            editor.apply();
                            allMethod.saveArrayList(files_paths, "pen_pur");
                        }

                        // Both requests share these constraints: a connected network and a battery
                        // that is not low.
                        Constraints constraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(true)
                                .build();
                        // Runs PurWorker once, 60000 ms after enqueue, tagged JOB1. enqueue is not
                        // unique, so each ordinal-6 error adds another one-time run.
                        OneTimeWorkRequest.Builder workRequest = new OneTimeWorkRequest.Builder(PurWorker.class)
                                .setInitialDelay(60000L, TimeUnit.MILLISECONDS);

                        workRequest.setConstraints(constraints);
                        workRequest.addTag("JOB1");
                        OneTimeWorkRequest work = workRequest.build();

                        WorkManager.getInstance(getActivity(FavoriteAdapter.this).getApplicationContext())
                                .enqueue(work);

                        // WorkManager raises any periodic interval below its 15-minute minimum to
                        // that minimum, so the 9000 ms given here does not make it run every 9
                        // seconds.
                        PeriodicWorkRequest.Builder workRequest1 = new PeriodicWorkRequest.Builder(PurWorker.class,
                                9000L
                                , TimeUnit.MILLISECONDS);

                        workRequest1.setConstraints(constraints);
                        PeriodicWorkRequest workRequest2 = workRequest1.build();


                        WorkManager workManager = WorkManager.getInstance(getActivity(FavoriteAdapter.this).getApplicationContext());
                        // The unique name "my_work" with REPLACE keeps a single periodic job. A
                        // repeat error cancels the earlier one and schedules a new one.
                        workManager.enqueueUniquePeriodicWork("my_work", ExistingPeriodicWorkPolicy.REPLACE, workRequest2);


                        break;

                    // Ordinal 15 sets "keys" to true, so later restore taps go through setbill. It
                    // is the last case, so control leaves the switch without a break.
                    case 15:
                        if (AppClass.getSharedPref_Restore() != null) {
                            AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                        }

                }
                // Every error, matched by a case or not, is logged and toasted with its type,
                // response code and debug message.
                Log.d("BillingConnector", "Error type: " + response.errorType +
                        " Response code: " + response.responseCode + " Message: " + response.debugMessage);
                Toast.makeText(getActivity(FavoriteAdapter.this), "Error type: " + response.errorType +
                        " Response code: " + response.responseCode + " Message: " + response.debugMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProductsFetched(List<ProductEntry> fetchedProductInfoList) {
                // Every fetched product is appended to the static AppClass.fetchedProductInfoList,
                // not only product_pur. Nothing here clears that list, so each fetch adds to it.
                for (ProductEntry fetchedProductInfo : fetchedProductInfoList) {
                    String id = fetchedProductInfo.productId;
                    if (id.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Product fetched: " + id);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Product fetched: " + id, Toast.LENGTH_SHORT).show();

                        String price = fetchedProductInfo.price;
                        Log.d("BillingConnector", "Product price: " + price);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Product price: " + price, Toast.LENGTH_SHORT).show();
                    }
                    AppClass.fetchedProductInfoList.add(fetchedProductInfo);
                }
            }

            @Override
            public void onProductsPurchased(List<PurchaseRecord> purchases) {
                // As with fetched products, every purchase goes into the static
                // AppClass.purchasedInfoList, whatever its id.
                for (PurchaseRecord purchase : purchases) {
                    String id = purchase.productId;
                    if (id.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Product purchased: " + id);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Product purchased: " + id, Toast.LENGTH_SHORT).show();

                        String token = purchase.purchaseToken;
                        Log.d("BillingConnector", "Purchase token received");
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Purchase token: " + token, Toast.LENGTH_SHORT).show();
                    }
                    AppClass.purchasedInfoList.add(purchase);
                }
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseRecord purchase) {
                // Acknowledging product_pur writes the same "keys" flag as ordinal 15. That flag
                // decides which branch the next restore tap takes.
                String id = purchase.productId;
                if (id.equalsIgnoreCase(AppClass.product_pur)) {
                    if (AppClass.getSharedPref_Restore() != null) {
                        AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                    }
                    Log.d("BillingConnector", "Acknowledged: " + id);
                    Toast.makeText(getActivity(FavoriteAdapter.this), "Acknowledged: " + id, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPurchaseConsumed(PurchaseRecord purchase) {
                String id = purchase.productId;
                if (id.equalsIgnoreCase(AppClass.product_pur)) {
                    Log.d("BillingConnector", "Consumed: " + id);
                    Toast.makeText(getActivity(FavoriteAdapter.this), "Consumed: " + id, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPurchasedProductsFetched(i5.ProductKind productTypes, List<PurchaseRecord> purchases) {
                // The switch has only a default case, so the product kind has no effect; the loop
                // below only logs and toasts.
                switch (productTypes) {
                    default:
                        break;
                }

                for (PurchaseRecord purchase : purchases) {
                    String id = purchase.productId;
                    if (id.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Purchased product fetched: " + id);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Purchased product fetched: " + id, Toast.LENGTH_SHORT).show();
                    }
                }
            }


        };
    }

    /**
     * Launches the purchase for AppClass.product_pur through the connector's l() only when
     * netchecker reports a connected network, and first saves ok under "product_id" in
     * "Myproduct". Without a connection nothing is saved and no purchase starts. The argument is
     * stored, but the launch always uses AppClass.product_pur.
     */
    private void setbill(String ok) {

        String SEARCH_TYPE = "product_id";
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("Myproduct", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        NetworkInfo activeNetwork = netchecker();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {

            editor.putString(SEARCH_TYPE, ok);
            editor.apply();

            AppClass.billingConnector.l(mActivity, AppClass.product_pur);

        }

    }
    /**
     * Static accessor used by the anonymous listeners and billing callbacks to reach the host
     * activity.
     */
    public static Activity getActivity(FavoriteAdapter favoriteAdapter) {
        return favoriteAdapter.mActivity;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the item layout's root are
        // not applied.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.favorite_itemlayout, null);
        return new FavoriteViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return favModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((FavoriteViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return favModels.size();
    }

    public static Context getContext(FavoriteAdapter favoriteAdapter) {
        return favoriteAdapter.mCtx;
    }

    /**
     * Returns the active NetworkInfo, which may be null, read before any of the actions below. On
     * Android 10 and later, a missing or disconnected network opens the system internet
     * connectivity panel. Below that version, Wi-Fi is switched on if it is off. The returned
     * value never reflects these actions.
     */
    public NetworkInfo netchecker() {
        ConnectivityManager connMgr =
                (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (networkInfo != null) {
                if (!networkInfo.isConnected()) {
                    Intent internetIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    internetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(internetIntent);
                }
            } else {
                Intent internetIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                internetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(internetIntent);
            }
        } else {
            WifiManager wifi = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (!wifi.isWifiEnabled()) {
                wifi.setWifiEnabled(true);
            }
        }

        return networkInfo;
    }

    /**
     * Sets the name and thumbnail, adds the selection toggle, and reassigns the shared delete
     * button listener. Each bind replaces the previous delete listener, so the one in effect
     * captures the holder of the most recently bound row.
     */
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        Log.e("logsendo", sendtype);
        final FavModel favModel = favModels.get(position);
        String image = favModel.getFile_path();
        String name = favModel.getFile_name();
        String size = favModel.getFile_size();
        Log.e("logfavorites", "Fav_Name: " + name + "Fav_Path:" + image + "File_Size: " + size + "mou");


        // Both an empty name and the text "null" show "N/A". A null name throws here, before that
        // check can run.
        if (!name.equals("") && !name.equals("null")) {
            holder.txt_name.setText(name);
        } else {
            holder.txt_name.setText("N/A");
        }

        Log.e("logaudio", name);


        // Image, Video and Audio rows load the stored file path through Glide. Document rows load
        // a fixed drawable. Any other sendtype leaves the ImageView untouched.
        if (sendtype.equals("Image")) {
            Glide.with(mCtx)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.black)
                    .fitCenter()
                    .override(150, 150)
                    .dontAnimate().centerCrop()
                    .into(holder.image);
        } else if (sendtype.equals("Video")) {
            Glide.with(mCtx)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.black)
                    .fitCenter()
                    .override(150, 150)
                    .dontAnimate().centerCrop()
                    .into(holder.image);
        } else if (sendtype.equals("Audio")) {
            Glide.with(mCtx)
                    .load(image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.black)
                    .fitCenter()
                    .override(150, 150)
                    .dontAnimate().centerCrop()
                    .into(holder.image);
        } else if (sendtype.equals("Document")) {
            Glide.with(mCtx).load(R.drawable.pdf_new)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.black)
                    .fitCenter()
                    .override(150, 150)
                    .dontAnimate().centerCrop()
                    .into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check mark's visibility is the selection state. Showing it appends the item
                // to both lists; hiding it removes the first equal entry from each.
                if (holder.chkmark.getVisibility() != View.VISIBLE) {
                    holder.chkmark.setVisibility(View.VISIBLE);
                    String itemPath = favModel.getFile_path();
                    listofitems.add(favModel);
                    files_paths.add(itemPath);
                } else {
                    holder.chkmark.setVisibility(View.GONE);
                    String itemPath = favModel.getFile_path();
                    listofitems.remove(favModel);
                    files_paths.remove(itemPath);
                }
            }
        });
        // One listener for the whole button, replaced on every bind. It deletes what listofitems
        // holds at click time.
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // total is set to listofitems.size() inside the loop, so it counts selected items,
                // not deleted ones. With 3 selected and 1 file missing, the toast still says 3.
                // With nothing selected, or for Audio, it stays 0.
                int total = 0;
                List<FavModel> itemsToDelete = new ArrayList<>();
                if (sendtype.equals("Image")) {
                    for (int i = 0; i < listofitems.size(); i++) {
                        FavModel favModel1 = listofitems.get(i);
                        final String fi = favModel1.getFile_path();
                        total = listofitems.size();

                        Log.e("logfilehere", fi);


                        File favFile = new File(fi);
                        // The file is deleted first, and the database row only after a successful
                        // delete. A missing file or a failed delete leaves both the model and the
                        // row in place.
                        if (favFile.exists()) {
                            if (favFile.delete()) {
                                Log.e("File Deleted", fi);
                                // Each deleted file gets its own new single-thread executor. The
                                // activity restart below does not wait for these removals.
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        db.imageDao().deleteByImagePath(fi);
                                    }
                                });


                                // Only the holder captured at the last bind is hidden, whichever
                                // rows were selected.
                                holder.chkmark.setVisibility(View.GONE);
                                itemsToDelete.add(favModel1);
                                Log.e("logyeshere", "yeso");

                            } else {
                                Log.e("Failed to Delete File", fi);
                            }
                        } else {
                            Log.e("File Not Found", fi);
                        }
                    }

                    // Removal happens after the loop, so the loop's indexes over listofitems stay
                    // valid. Items that failed to delete stay in listofitems.
                    favModels.removeAll(itemsToDelete);
                    listofitems.removeAll(itemsToDelete);
                    notifyDataSetChanged();
                    // Finishing and restarting with the same intent plus "sendType" rebuilds the
                    // screen from the stored data. The notifyDataSetChanged above covers only the
                    // moment before finish.
                    Intent intent = getActivity(FavoriteAdapter.this).getIntent();
                    intent.putExtra("sendType", "Image");
                    getActivity(FavoriteAdapter.this).finish();
                    getActivity(FavoriteAdapter.this).startActivity(intent);
                } else if (sendtype.equals("Document")) {
                    for (int i = 0; i < listofitems.size(); i++) {
                        FavModel favModel1 = listofitems.get(i);
                        final String fi = favModel1.getFile_path();
                        total = listofitems.size();

                        Log.e("logfilehere", fi);


                        File favFile = new File(fi);
                        if (favFile.exists()) {
                            if (favFile.delete()) {
                                Log.e("File Deleted", fi);
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        db.documentDao().deleteBydocumentPath(fi);
                                    }
                                });

                                holder.chkmark.setVisibility(View.GONE);
                                itemsToDelete.add(favModel1);
                                Log.e("logyeshere", "yeso");

                            } else {
                                Log.e("Failed to Delete File", fi);
                            }
                        } else {
                            Log.e("File Not Found", fi);
                        }
                    }

                    favModels.removeAll(itemsToDelete);
                    listofitems.removeAll(itemsToDelete);
                    notifyDataSetChanged();
                    Intent intent = getActivity(FavoriteAdapter.this).getIntent();
                    intent.putExtra("sendType", "Document");
                    getActivity(FavoriteAdapter.this).finish();
                    getActivity(FavoriteAdapter.this).startActivity(intent);
                } else if (sendtype.equals("Video")) {
                    for (int i = 0; i < listofitems.size(); i++) {
                        FavModel favModel1 = listofitems.get(i);
                        final String fi = favModel1.getFile_path();
                        total = listofitems.size();

                        Log.e("logfilehere", fi);


                        File favFile = new File(fi);
                        if (favFile.exists()) {
                            if (favFile.delete()) {
                                Log.e("File Deleted", fi);
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        db.videoDao().deleteByvideoPath(fi);
                                    }
                                });

                                holder.chkmark.setVisibility(View.GONE);
                                itemsToDelete.add(favModel1);
                                Log.e("logyeshere", "yeso");

                            } else {
                                Log.e("Failed to Delete File", fi);
                            }
                        } else {
                            Log.e("File Not Found", fi);
                        }
                    }
                    favModels.removeAll(itemsToDelete);
                    listofitems.removeAll(itemsToDelete);
                    notifyDataSetChanged();
                    Intent intent = getActivity(FavoriteAdapter.this).getIntent();
                    intent.putExtra("sendType", "Video");
                    getActivity(FavoriteAdapter.this).finish();
                    getActivity(FavoriteAdapter.this).startActivity(intent);
                }

                // Shown for every sendtype, including those with no delete branch.
                Toast.makeText(getContext(FavoriteAdapter.this), "( " + total + " ) Files are Deleted Successfully", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Looks up the thumbnail, check mark and name views once per inflated row.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {


        TextView txt_name;
        ImageView image;
        ImageView chkmark;

        public FavoriteViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            chkmark = view.findViewById(R.id.chkmark);
            txt_name = view.findViewById(R.id.txt_name);


        }
    }
}
