package com.lorvavex.photorecovery.Activities;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.lorvavex.photorecovery.R;
import com.lorvavex.photorecovery.Classes.Alarm_Notification;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.Restore_class;
import com.lorvavex.photorecovery.Classes.ScanRepository;
import com.lorvavex.photorecovery.Classes.ServiceClass;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Model.DataModel;
import com.lorvavex.photorecovery.Model.ScanViewModel;
import com.lorvavex.photorecovery.Model.ScanViewModelFactory;

import dagger.hilt.android.AndroidEntryPoint;

import h5.BillingCallback;
import h5.BillingConnector;

import i5.ProductKind;

import j5.BillingError;
import j5.ProductEntry;
import j5.PurchaseRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Results of the deep, trash and video scans. MainFragment passes the mode in the "search" extra
 * ("deep", "trash" or "Video"). ScanViewModel runs the scan, and the files it finds fill a grid
 * where they can be selected, added to favourites, deleted or restored.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class DeepScanActivity extends Hilt_DeepScanActivity {
    public static String searching;
    /**
     * Restore_class clears it when a restore started here has finished.
     */
    public static boolean temporary = false;
    @Inject
    AllMethod allMethod;
    AppDatabase db;
    float fileSize;
    String fileSizeText;
    TextView txtfavcount, txtfilescount, super_txt;
    RelativeLayout restore_btn, delete_btn, favorite_btn;
    LinearLayout loading_layout, selection_layout, select_all_btn, deselect_all_btn, btn_layout;
    RecyclerView recyclerview;
    private Toolbar toolbar;
    Super_list_With_RecyclerViewAdapter rec_adapter;
    private final ArrayList<DataModel> picture_list = new ArrayList<>();
    private final ArrayList<String> selected_path = new ArrayList<>();
    private final ArrayList<Integer> selected_position = new ArrayList<>();
    private final ArrayList<String> saved_selected_path = new ArrayList<>();
    private boolean clicked = false;

    public static ArrayList<String> getSelectedPath(DeepScanActivity activity) {
        return activity.selected_path;
    }

    public static ArrayList<Integer> getSelectedPosition(DeepScanActivity activity) {
        return activity.selected_position;
    }

    public static ArrayList<String> getSavedSelectedPath(DeepScanActivity activity) {
        return activity.saved_selected_path;
    }

    public static void markClicked(DeepScanActivity activity) {
        activity.clicked = true;
    }

    /**
     * Observer of ScanViewModel.getIsLoading(): the animation shows while the scan runs, and the
     * selection and action buttons only once it has finished.
     */
    public static void handleLoadingChange(DeepScanActivity activity, Boolean isLoading) {
        if (isLoading) {
            activity.loading_layout.setVisibility(View.VISIBLE);
            activity.selection_layout.setVisibility(View.GONE);
            activity.btn_layout.setVisibility(View.GONE);
        } else {
            activity.loading_layout.setVisibility(View.GONE);
            activity.selection_layout.setVisibility(View.VISIBLE);
            activity.btn_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observer of ScanViewModel.getScanned(): the running count of files found.
     */
    public static void updateScannedCount(DeepScanActivity activity, Integer count) {
        activity.super_txt.setText(activity.getResources().getString(R.string.detect) + " " + count);
    }

    /**
     * Same billing set-up as ListActivity: the selection is saved under "pen_pur" when bought and
     * restored once the purchase is acknowledged. A pending payment starts ServiceClass.
     */
    private void initializeBillingClient() {
        ArrayList<String> productIDs = new ArrayList<>();
        productIDs.add(AppClass.product_pur);

        BillingConnector billingConnector = new BillingConnector(this, AppClass.base64Key);
        billingConnector.e = productIDs;
        billingConnector.i = true;
        billingConnector.j = true;
        billingConnector.k = true;
        billingConnector.e();

        AppClass.billingConnector = billingConnector;

        billingConnector.d = new BillingCallback() {
            @Override
            public void onProductsPurchased(List<PurchaseRecord> purchases) {
                for (PurchaseRecord purchaseInfo : purchases) {
                    if (purchaseInfo.productId.equalsIgnoreCase(AppClass.product_pur) && selected_path.size() > 0) {
                        getSharedPreferences("MySearch", MODE_PRIVATE).edit().putString("scanr", searching).apply();
                        allMethod.saveArrayList(selected_path, "pen_pur");
                    }
                    AppClass.purchasedInfoList.add(purchaseInfo);
                }
            }

            @Override
            public void onProductsFetched(List<ProductEntry> skuDetails) {
                AppClass.fetchedProductInfoList.addAll(skuDetails);
            }

            @Override
            public void onPurchasedProductsFetched(ProductKind productType, List<PurchaseRecord> purchaseInfos) {
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseRecord purchaseInfo) {
                if (purchaseInfo.productId.equalsIgnoreCase(AppClass.product_pur)) {
                    if (AppClass.getSharedPref_Restore() != null) {
                        AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                    }
                    getSharedPreferences("Mypend", MODE_PRIVATE).edit().putString("Pend", "comp").apply();
                    ArrayList<String> pen_pur = allMethod.getArrayList("pen_pur", DeepScanActivity.this);
                    if (pen_pur != null && pen_pur.size() > 0) {
                        String dirname = getSharedPreferences("DIR_Path", MODE_PRIVATE).getString("dir_path", "");
                        new Restore_class(allMethod, DeepScanActivity.this, pen_pur, "super", dirname).execute();
                        // As in ListActivity, an alarm at once posts the "restored" notification.
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        Intent intent = new Intent(DeepScanActivity.this, Alarm_Notification.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(DeepScanActivity.this, 10, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, 2000L, pendingIntent);
                        stopService(new Intent(DeepScanActivity.this, ServiceClass.class));
                    }
                }
            }

            @Override
            public void onPurchaseConsumed(PurchaseRecord purchaseInfo) {
            }

            @Override
            public void onBillingError(BillingConnector connector, BillingError billingError) {
                // 6 is a pending payment, 15 an item already owned (as in ListActivity).
                switch (billingError.errorType.ordinal()) {
                    case 6:
                        if (selected_path.size() > 0) {
                            getSharedPreferences("MySearch", MODE_PRIVATE).edit().putString("scanr", searching).apply();
                            allMethod.saveArrayList(selected_path, "pen_pur");
                        }
                        getSharedPreferences("Mypend", MODE_PRIVATE).edit().putString("Pend", "pend").putString("selection", searching).apply();
                        startService(new Intent(DeepScanActivity.this, ServiceClass.class));
                        break;
                    case 15:
                        if (AppClass.getSharedPref_Restore() != null) {
                            AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                        }
                        break;
                }
                Log.d("BillingConnector", "Error type: " + billingError.errorType + " Message: " + billingError.debugMessage);
                Toast.makeText(DeepScanActivity.this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        };
    }

    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_list);
        super_txt = (TextView) toolbar.findViewById(R.id.super_txt);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        loading_layout = (LinearLayout) findViewById(R.id.loading_layout);
        selection_layout = (LinearLayout) findViewById(R.id.selection_layout);
        select_all_btn = (LinearLayout) findViewById(R.id.select_all_btn);
        deselect_all_btn = (LinearLayout) findViewById(R.id.deselect_all_btn);
        btn_layout = (LinearLayout) findViewById(R.id.btn_layout);
        restore_btn = (RelativeLayout) findViewById(R.id.restore_btn);
        delete_btn = (RelativeLayout) findViewById(R.id.delete_btn);
        favorite_btn = (RelativeLayout) findViewById(R.id.favorite_btn);
        txtfavcount = (TextView) findViewById(R.id.txtfavcount);
        txtfilescount = (TextView) findViewById(R.id.txtfilescount);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super__list_with_zero);
        searching = getIntent().getStringExtra("search");

        init();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_arrowx);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "my-database-name").build();
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            initializeBillingClient();
        }

        rec_adapter = new Super_list_With_RecyclerViewAdapter(this, allMethod, picture_list, txtfilescount);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setAdapter(rec_adapter);

        // The repository calls back on its own thread; the model posts to these observers.
        ScanViewModel scanViewModel = new ViewModelProvider(this, new ScanViewModelFactory(new ScanRepository(allMethod))).get(ScanViewModel.class);
        scanViewModel.getIsLoading().observe(this, new ActivityResultDispatcher(this, 0));
        scanViewModel.getScanned().observe(this, new ActivityResultDispatcher(this, 1));
        scanViewModel.getScannedImages().observe(this, images -> {
            picture_list.clear();
            picture_list.addAll(images);
            rec_adapter.notifyDataSetChanged();
        });
        if (savedInstanceState == null) {
            // In trash mode "recentphoto" keeps images and leaves out videos.
            scanViewModel.startScan(this, searching, ScanViewModel.showrecent, true);
        }

        // As in ListActivity: with "keys" false the selection is restored at once, with "keys"
        // true the click goes through the purchase.
        restore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClass.getSharedPref_Restore() != null) {
                    AppClass.click_restore_ = AppClass.getSharedPref_Restore().getBoolean("keys", false);
                }
                if (selected_path.size() == 0) {
                    Toast.makeText(DeepScanActivity.this, getResources().getString(R.string.plz_select_data), Toast.LENGTH_SHORT).show();
                } else if (!AppClass.click_restore_) {
                    new Restore_class(allMethod, DeepScanActivity.this, selected_path, "super", MainFragment.RESTORE_DIR).execute();
                } else if (AppClass.billingConnector != null) {
                    AppClass.billingConnector.l(DeepScanActivity.this, AppClass.product_pur);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (AppClass.billingConnector != null) {
            AppClass.billingConnector.m();
        }
        super.onDestroy();
    }

    public static class Super_list_With_RecyclerViewAdapter extends RecyclerView.Adapter<Super_list_With_RecyclerViewAdapter.ViewHolderz> {
        final DeepScanActivity activity;
        final AllMethod allMethod;
        final TextView txtfilescount;
        private final ArrayList<DataModel> picture_list;

        /**
         * Also sets the listeners of the select-all, deselect-all, favourite and delete buttons.
         */
        @SuppressLint("NotifyDataSetChanged")
        public Super_list_With_RecyclerViewAdapter(DeepScanActivity activity, AllMethod allMethod, ArrayList<DataModel> picture_list, TextView txtfilescount) {
            this.activity = activity;
            this.allMethod = allMethod;
            this.picture_list = picture_list;
            this.txtfilescount = txtfilescount;

            activity.select_all_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selected_path.clear();
                    activity.selected_position.clear();
                    for (int i = 0; i < picture_list.size(); i++) {
                        picture_list.get(i).setCheck(true);
                        activity.selected_path.add(picture_list.get(i).getPath());
                        activity.selected_position.add(i);
                    }
                    txtfilescount.setText("Selected( " + activity.selected_path.size() + " )");
                    notifyDataSetChanged();
                }
            });
            activity.deselect_all_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.selected_path.clear();
                    activity.selected_position.clear();
                    for (int i = 0; i < picture_list.size(); i++) {
                        picture_list.get(i).setCheck(false);
                    }
                    txtfilescount.setText("Selected( 0 )");
                    notifyDataSetChanged();
                }
            });
            activity.favorite_btn.setOnClickListener(new View.OnClickListener() {
                final DeepScanActivity.Super_list_With_RecyclerViewAdapter adapter = Super_list_With_RecyclerViewAdapter.this;

                @Override
                public void onClick(View view) {
                    Log.e("logfavbutn", DeepScanActivity.searching + " mou" + ListActivity.selected_pathn);
                    if (DeepScanActivity.searching.equals("Video")) {
                        Iterator<String> it = DeepScanActivity.getSelectedPath(adapter.activity).iterator();
                        while (it.hasNext()) {
                            File file = new File(it.next());
                            if (file.exists()) {
                                String name = file.getName();
                                String path = file.getPath();
                                // These fields are overwritten for each file, so after the loop they hold the
                                // last file's sizes.
                                adapter.activity.fileSize = adapter.allMethod.convertStoragefloat(file.length());
                                adapter.activity.fileSizeText = adapter.allMethod.convertStoragefor(file.length());
                                Log.e("logfavo", "video_Name: " + name + " Video_Path: " + path + " Doc_Size: " + adapter.activity.fileSize);

                                Video_Table video_table = new Video_Table();
                                video_table.setVideo_name(name);
                                video_table.setVideo_size(String.valueOf(adapter.activity.fileSize));
                                video_table.setVideo_path(path);
                                // Shows the total selection size, not the number of rows inserted so far.
                                adapter.activity.txtfavcount.setText(String.valueOf(DeepScanActivity.getSelectedPath(adapter.activity).size()));
                                // The insert runs on its own single-thread executor to stay off the UI thread.
                                // The first argument is 0 here and 1 in the image branch.
                                Executors.newSingleThreadExecutor().execute(new ScanTaskRunnable(0,adapter,video_table));
                            }
                        }
                        // Shown even when no selected file exists.
                        Toast.makeText(adapter.activity, "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();
                    } else {
                        Iterator<String> it = DeepScanActivity.getSelectedPath(adapter.activity).iterator();
                        while (it.hasNext()) {
                            File file = new File(it.next());
                            if (file.exists()) {
                                String name = file.getName();
                                String path = file.getPath();
                                adapter.activity.fileSize = adapter.allMethod.convertStoragefloat(file.length());
                                adapter.activity.fileSizeText = adapter.allMethod.convertStoragefor(file.length());
                                Log.e("logfavo", "Photo_Name: " + name + " Photo_Path: " + path + " Photo_Size: " + adapter.activity.fileSize);

                                Image_Table image_table = new Image_Table();
                                image_table.setImage_name(name);
                                image_table.setImage_size(String.valueOf(adapter.activity.fileSize));
                                image_table.setImage_path(path);
                                adapter.activity.txtfavcount.setText(String.valueOf(DeepScanActivity.getSelectedPath(adapter.activity).size()));
                                Executors.newSingleThreadExecutor().execute(new ScanTaskRunnable(1,adapter,image_table));
                            }
                        }
                        Toast.makeText(adapter.activity, "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();
                    }
                }
            });
            activity.delete_btn.setOnClickListener(new View.OnClickListener() {
                final DeepScanActivity.Super_list_With_RecyclerViewAdapter adapter = Super_list_With_RecyclerViewAdapter.this;

                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onClick(View view) {
                    Bundle params = new Bundle();
                    params.putString("listImage_clickTodelete","1");
                    AppClass.mFirebaseAnalytics.logEvent("listImage_clickTodelete", params);
                    // An empty selection does nothing.
                    if (DeepScanActivity.getSelectedPath(adapter.activity).size() != 0) {
                        try {
                            // Sorted ascending so positions can be matched in order, each with the path
                            // selected at it. Each earlier removal shifts later rows up by one, so index,
                            // the rows removed so far, is subtracted. For example, positions 2 and 5
                            // remove rows 2 and then 4.
                            ArrayList<Integer> selectedOrder = new ArrayList<>(DeepScanActivity.getSelectedPosition(adapter.activity));
                            Collections.sort(DeepScanActivity.getSelectedPosition(adapter.activity));
                            Iterator<Integer> iterator = DeepScanActivity.getSelectedPosition(adapter.activity).iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                int position = iterator.next();
                                String path = DeepScanActivity.getSelectedPath(adapter.activity).get(selectedOrder.indexOf(position));
                                File file = new File(path);
                                if (file.exists() && file.delete()) {
                                    adapter.activity.rec_adapter.removeImageAt(position - index);
                                    // A fresh thread is used for each deleted file so the media store learns
                                    // of the deletion off the UI thread.
                                    HandlerThread handlerThread = new HandlerThread("MediaScannerThread");
                                    handlerThread.start();
                                    new Handler(handlerThread.getLooper()).post(new ScanTaskRunnable(2,adapter,path));
                                    // quitSafely still delivers the scan already posted before the looper
                                    // stops.
                                    handlerThread.quitSafely();
                                    DeepScanActivity.getSavedSelectedPath(adapter.activity).add(path);
                                    index++;
                                }
                            }
                            DeepScanActivity.markClicked(adapter.activity);
                            Toast.makeText(adapter.activity, index + " file(s) deleted", Toast.LENGTH_LONG).show();
                            DeepScanActivity.getSelectedPosition(adapter.activity).clear();
                            DeepScanActivity.getSelectedPath(adapter.activity).clear();
                            adapter.Rate_Us_Dialog();
                            adapter.txtfilescount.setText("Selected( 0 )");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        /**
         * Static entry points for ScanTaskRunnable, which runs the favourite inserts and the media
         * scan off the UI thread.
         */
        public static void runVideoInsert(Super_list_With_RecyclerViewAdapter adapter, Video_Table videoTable) {
            adapter.activity.db.videoDao().insert(videoTable);
        }

        public static void runImageInsert(Super_list_With_RecyclerViewAdapter adapter, Image_Table imageTable) {
            adapter.activity.db.imageDao().insert(imageTable);
        }

        public static void runMediaScan(Super_list_With_RecyclerViewAdapter adapter, String path) {
            MediaScannerConnection.scanFile(adapter.activity, new String[]{path}, null, null);
        }

        void Rate_Us_Dialog() {
            allMethod.Rate_Us_Dialog(activity);
        }

        public void removeImageAt(int position) {
            picture_list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, picture_list.size());
        }

        @Override
        public ViewHolderz onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.super_folder_item, parent, false);
            return new ViewHolderz(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderz holderz, @SuppressLint("RecyclerView") final int position) {
            DataModel current = picture_list.get(position);
            holderz.check_img.setImageResource(R.drawable.checkgd);
            holderz.check_img.setVisibility(current.isCheck() ? View.VISIBLE : View.GONE);
            Glide.with(activity).load(current.getPath()).placeholder(R.color.black).error(R.color.black).into(holderz.mImageView);
            holderz.countTextView.setText(current.getBytesvalue());

            holderz.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path and this row's position are added and removed together, as in
                    // the list screen.
                    if (!current.isCheck()) {
                        current.setCheck(true);
                        activity.selected_path.add(current.getPath());
                        activity.selected_position.add(position);
                        holderz.check_img.setVisibility(View.VISIBLE);
                    } else {
                        current.setCheck(false);
                        activity.selected_path.remove(current.getPath());
                        activity.selected_position.remove(Integer.valueOf(position));
                        holderz.check_img.setVisibility(View.GONE);
                    }
                    txtfilescount.setText("Selected( " + activity.selected_path.size() + " )");
                }
            });
        }

        @Override
        public int getItemCount() {
            return picture_list.size();
        }

        public static class ViewHolderz extends RecyclerView.ViewHolder {
            private final ImageView mImageView, check_img;
            private final TextView countTextView;

            private ViewHolderz(View itemView) {
                super(itemView);
                mImageView = (ImageView) itemView.findViewById(R.id.image);
                countTextView = (TextView) itemView.findViewById(R.id.folder_counts);
                check_img = (ImageView) itemView.findViewById(R.id.check_img);
            }
        }
    }
}
