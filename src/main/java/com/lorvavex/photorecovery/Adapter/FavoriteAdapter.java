package com.lorvavex.photorecovery.Adapter;

import N0.m_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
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
import androidx.work.A_2;
import androidx.work.D_2;
import androidx.work.d_2;
import androidx.work.t_2;
import androidx.work.z_2;

import c3.u0_2;

import com.bumptech.glide.g_2;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.AppClass;
import com.lorvavex.photorecovery.Classes.PurWorker;
import com.lorvavex.photorecovery.Database.AppDatabase;
import com.lorvavex.photorecovery.Model.FavModel;
import com.lorvavex.photorecovery.R;

import h5.i_2;
import h5.j_2;

import j5.a_2;
import j5.b_2;
import j5.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import n5.s_2;

import t1.k_2;

import w.e_2;

public class FavoriteAdapter extends RecyclerView.Adapter {

    AllMethod allMethod;
    private Context mCtx;
    List<FavModel> languageModels;
    LinearLayout btndelete;
    LinearLayout btnrestore;
    LinearLayout btnfavorite;
    String lang;
    boolean LOGGED_IN = false;
    int row_index = 0;
    String sendtype;
    ArrayList<String> files_paths = new ArrayList<>();
    ArrayList <FavModel> listofitems = new ArrayList<>();

    int count = 0;
    String device_id = "";
    String Deleted_Images = "";
    String count_val = "";
    private Activity mActivity;
    AppDatabase db;

    public FavoriteAdapter(AllMethod allMethod, Context mCtx, List<FavModel> languageModels, LinearLayout btndelete, String sendtype, LinearLayout btnrestore, Activity mActivity) {
        this.mCtx = mCtx;
        this.allMethod = allMethod;
        this.languageModels = languageModels;
        this.btndelete = btndelete;
        this.sendtype = sendtype;
        this.btnrestore = btnrestore;
        this.mActivity = mActivity;
        this.db = (AppDatabase) u0_2.q(mCtx.getApplicationContext(),
                        AppDatabase.class, "my-database-name")
                .b();
        initializeBillingClient();
    }

    private void initializeBillingClient() {
        List<String> product_ids = new ArrayList<>();
        product_ids.add(AppClass.product_pur);

        i_2 connector = new i_2(mActivity, AppClass.base64Key);
        connector.e = product_ids;
        connector.i = true;
        connector.j = true;
        connector.k = true;

        connector.e();
        AppClass.billingConnector = connector;

        connector.d = new j_2() {
            @Override
            public void onBillingError(i_2 billingConnector, a_2 response) {

                switch (e_2.c(response.a)) {
                    case 6:
                        if (files_paths != null) {
                            SharedPreferences preferences = getActivity(FavoriteAdapter.this).getSharedPreferences("MySearch", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("scanr", sendtype);
                            editor.apply();
                            allMethod.saveArrayList(files_paths, "pen_pur");
                        }

                        Set contentUriTriggers = new LinkedHashSet<>();
                        if (Build.VERSION.SDK_INT >= 24)
                            contentUriTriggers = n5.i_2.k0(contentUriTriggers);
                        else {
                            contentUriTriggers = s_2.c;
                        }

                        d_2 constraints = new d_2(
                                2,
                                false,
                                false,
                                true,
                                false,
                                -1L,
                                -1L,
                                contentUriTriggers
                        );
                        t_2 workRequest = (t_2) new t_2(PurWorker.class)
                                .c(60000L, TimeUnit.MILLISECONDS);

                        workRequest.b.j = constraints;
                        workRequest.c.add("JOB1");
                        D_2 work = workRequest.a();

                        N0.s_2.E0(getActivity(FavoriteAdapter.this).getApplicationContext())
                                .S(work);

                        z_2 workRequest1 = new z_2(
                                9000L
                                , TimeUnit.MILLISECONDS);

                        workRequest1.b.j = constraints;
                        A_2 workRequest2 = (A_2) workRequest1.a();


                        N0.s_2 workManager = N0.s_2.E0(getActivity(FavoriteAdapter.this).getApplicationContext());
                        m_2 workContinuation = new m_2(workManager, "my_work", 1, Collections.singletonList(workRequest2));
                        workContinuation.O();


                        break;

                    case 15:
                        if (AppClass.getSharedPref_Restore() != null) {
                            AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                        }

                }
                Log.d("BillingConnector", "Error type: " + androidx.fragment.app.s_2.F(response.a) +
                        " Response code: " + response.c + " Message: " + response.b);
                Toast.makeText(getActivity(FavoriteAdapter.this), "Error type: " + androidx.fragment.app.s_2.F(response.a) +
                        " Response code: " + response.c + " Message: " + response.b, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProductsFetched(List<b_2> fetchedProductInfoList) {
                for (b_2 fetchedProductInfo : fetchedProductInfoList) {
                    String id = fetchedProductInfo.c;
                    if (id.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Product fetched: " + id);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Product fetched: " + id, Toast.LENGTH_SHORT).show();

                        String price = fetchedProductInfo.d;
                        Log.d("BillingConnector", "Product price: " + price);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Product price: " + price, Toast.LENGTH_SHORT).show();
                    }
                    AppClass.fetchedProductInfoList.add(fetchedProductInfo);
                }
            }

            @Override
            public void onProductsPurchased(List<c_2> purchases) {
                for (c_2 purchase : purchases) {
                    String id = purchase.c;
                    if (id.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Product purchased: " + id);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Product purchased: " + id, Toast.LENGTH_SHORT).show();

                        String token = purchase.d;
                        Log.d("BillingConnector", "Purchase token received");
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Purchase token: " + token, Toast.LENGTH_SHORT).show();
                    }
                    AppClass.purchasedInfoList.add(purchase);
                }
            }

            @Override
            public void onPurchaseAcknowledged(c_2 purchase) {
                String id = purchase.c;
                if (id.equalsIgnoreCase(AppClass.product_pur)) {
                    if (AppClass.getSharedPref_Restore() != null) {
                        AppClass.getSharedPref_Restore().edit().putBoolean("keys", true).apply();
                    }
                    Log.d("BillingConnector", "Acknowledged: " + id);
                    Toast.makeText(getActivity(FavoriteAdapter.this), "Acknowledged: " + id, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPurchaseConsumed(c_2 purchase) {
                String id = purchase.c;
                if (id.equalsIgnoreCase(AppClass.product_pur)) {
                    Log.d("BillingConnector", "Consumed: " + id);
                    Toast.makeText(getActivity(FavoriteAdapter.this), "Consumed: " + id, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPurchasedProductsFetched(i5.a_2 productTypes, List<c_2> purchases) {
                switch (productTypes) {
                    default:
                        break;
                }

                for (c_2 purchase : purchases) {
                    String id = purchase.c;
                    if (id.equalsIgnoreCase(AppClass.product_pur)) {
                        Log.d("BillingConnector", "Purchased product fetched: " + id);
                        Toast.makeText(getActivity(FavoriteAdapter.this), "Purchased product fetched: " + id, Toast.LENGTH_SHORT).show();
                    }
                }
            }


        };
    }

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
    public static Activity getActivity(FavoriteAdapter favoriteAdapter) {
        return favoriteAdapter.mActivity;
    }

    @Override
    public languageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.favorite_itemlayout, null);
        return new languageViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return languageModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((languageViewHolder) holder, position);
    }

    @Override
    public long getItemId(int position) {
        return languageModels.size();
    }

    public static Context getContext(FavoriteAdapter favoriteAdapter) {
        return favoriteAdapter.mCtx;
    }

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

    public void onBindViewHolder(languageViewHolder holder, int position) {
        Log.e("logsendo", sendtype);
        final FavModel favModel = languageModels.get(position);
        String image = favModel.getFile_path();
        String name = favModel.getFile_name();
        String size = favModel.getFile_size();
        Log.e("logfavorites", "Fav_Name: " + name + "Fav_Path:" + image + "File_Size: " + size + "mou");


        if (!name.equals("") && !name.equals("null")) {
            holder.txt_name.setText(name);
        } else {
            holder.txt_name.setText("N/A");
        }

        Log.e("logaudio", name);


        if (sendtype.equals("Image")) {
            ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) com.bumptech.glide.b_2.e(mCtx)
                    .l(image)
                    .g(k_2.b))
                    .m(R.color.black))
                    .h())
                    .l(150, 150))
                    .f()).c())
                    .C(holder.image);
        } else if (sendtype.equals("Video")) {
            ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) com.bumptech.glide.b_2.e(mCtx)
                    .l(image)
                    .g(k_2.b))
                    .m(R.color.black))
                    .h())
                    .l(150, 150))
                    .f()).c())
                    .C(holder.image);
        } else if (sendtype.equals("Audio")) {
            ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) com.bumptech.glide.b_2.e(mCtx)
                    .l(image)
                    .g(k_2.b))
                    .m(R.color.black))
                    .h())
                    .l(150, 150))
                    .f()).c())
                    .C(holder.image);
        } else if (sendtype.equals("Document")) {
            ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) ((g_2) com.bumptech.glide.b_2.e(mCtx).k(R.drawable.pdf_new)
                    .g(k_2.b))
                    .m(R.color.black))
                    .h())
                    .l(150, 150))
                    .f()).c())
                    .C(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.chkmark.getVisibility() != View.VISIBLE) {
                    holder.chkmark.setVisibility(View.VISIBLE);
                    String imgname = favModel.getFile_path();
                    String path = favModel.getFile_name();
                    String sizee= favModel.getFile_size();
                    listofitems.add(favModel);
                    files_paths.add(imgname);
                } else {
                    holder.chkmark.setVisibility(View.GONE);
                    String imgname = favModel.getFile_path();
                    String path = favModel.getFile_name();
                    String sizee= favModel.getFile_size();
                    listofitems.remove(favModel);
                    files_paths.remove(imgname);
                }
            }
        });
        btndelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int total = 0;
                List<FavModel> imagesToDELETE = new ArrayList<>();
                if (sendtype.equals("Image")) {
                    for (int i = 0; i < listofitems.size(); i++) {
                        FavModel favModel1 = listofitems.get(i);
                        final String fi = favModel1.getFile_path();
                        total = listofitems.size();

                        Log.e("logfilehere", fi);


                        File filed = new File(fi);
                        if (filed.exists()) {
                            if (filed.delete()) {
                                Log.e("File Deleted", fi);
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        db.imageDao().deleteByImagePath(fi);
                                    }
                                });


                                holder.chkmark.setVisibility(View.GONE);
                                imagesToDELETE.add(favModel1);
                                Log.e("logyeshere", "yeso");

                            } else {
                                Log.e("Failed to Delete File", fi);
                            }
                        } else {
                            Log.e("File Not Found", fi);
                        }
                    }

                    languageModels.removeAll(imagesToDELETE);
                    listofitems.removeAll(imagesToDELETE);
                    notifyDataSetChanged();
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


                        File filed = new File(fi);
                        if (filed.exists()) {
                            if (filed.delete()) {
                                Log.e("File Deleted", fi);
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        db.documentDao().deleteBydocumentPath(fi);
                                    }
                                });

                                holder.chkmark.setVisibility(View.GONE);
                                imagesToDELETE.add(favModel1);
                                Log.e("logyeshere", "yeso");

                            } else {
                                Log.e("Failed to Delete File", fi);
                            }
                        } else {
                            Log.e("File Not Found", fi);
                        }
                    }

                    languageModels.removeAll(imagesToDELETE);
                    listofitems.removeAll(imagesToDELETE);
                    notifyDataSetChanged();
                    Intent intent = getActivity(FavoriteAdapter.this).getIntent();
                    intent.putExtra("sendType", "Image");
                    getActivity(FavoriteAdapter.this).finish();
                    getActivity(FavoriteAdapter.this).startActivity(intent);
                } else if (sendtype.equals("Video")) {
                    for (int i = 0; i < listofitems.size(); i++) {
                        FavModel favModel1 = listofitems.get(i);
                        final String fi = favModel1.getFile_path();
                        total = listofitems.size();

                        Log.e("logfilehere", fi);


                        File filed = new File(fi);
                        if (filed.exists()) {
                            if (filed.delete()) {
                                Log.e("File Deleted", fi);
                                Executors.newSingleThreadExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        db.videoDao().deleteByvideoPath(fi);
                                    }
                                });

                                holder.chkmark.setVisibility(View.GONE);
                                imagesToDELETE.add(favModel1);
                                Log.e("logyeshere", "yeso");

                            } else {
                                Log.e("Failed to Delete File", fi);
                            }
                        } else {
                            Log.e("File Not Found", fi);
                        }
                    }
                    languageModels.removeAll(imagesToDELETE);
                    listofitems.removeAll(imagesToDELETE);
                    notifyDataSetChanged();
                    Intent intent = getActivity(FavoriteAdapter.this).getIntent();
                    intent.putExtra("sendType", "Image");
                    getActivity(FavoriteAdapter.this).finish();
                    getActivity(FavoriteAdapter.this).startActivity(intent);
                }

                Toast.makeText(getContext(FavoriteAdapter.this), "( " + total + " ) Files are Deleted Successfully", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public class languageViewHolder extends RecyclerView.ViewHolder {


        TextView txt_name;
        ImageView image;
        ImageView chkmark;

        public languageViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
            chkmark = view.findViewById(R.id.chkmark);
            txt_name = view.findViewById(R.id.txt_name);


        }
    }
}
