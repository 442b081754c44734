/*
 * Shows the folders found by a scan as a two-column grid, and opens the list screen for a tapped
 * folder. Each cell shows the folder's first file as its thumbnail, or a fixed document icon, plus
 * the folder's file count. onCreate reads the size, s and s_view extras and copies
 * FolderScanTask's photo or document map into a static map. It then fills the static picture_pathz
 * and folderl lists, which are FolderActivity's own lists, along with thumbnail_list; the adapter
 * reads picture_pathz by row position. A local "Deleted Paths" broadcast, registered in onCreate
 * and released in onDestroy, stores deleted paths and a folder name in fields. Static helpers
 * format byte sizes.
 */
package com.lorvavex.photorecovery.Activities;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recovery.FolderScanTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorvavex.photorecovery.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;


public class Super_Folder extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Super_Folder_RecyclerViewAdapter rec_adapter;
    // The lists the list screen (ListActivity) reads its folder from.
    static public ArrayList<ArrayList<String>> picture_pathz = FolderActivity.picture_pathz;
    public static  ArrayList<String> folderl=FolderActivity.folderl;
    /**
     * Maps a folder key to its file paths; onCreate points it at folderAllImage_ or folderAllDoc.
     */
    private HashMap<String, ArrayList<String>> list = new HashMap<>();;
    private HashMap<String, ArrayList<String>> listagain = new HashMap<>();;
    public static ArrayList<String> nail_list = new ArrayList<>();
    static public ArrayList<ArrayList<String>> picture_paths = new ArrayList<>();
    public static ArrayList<String> thumbnail_list= new ArrayList<>();
    private Toolbar toolbar;
    /**
     * size, s and s_view hold this screen's intent extras and are forwarded to ListActivity on a
     * tap; s_view chooses Photo or document mode.
     */
    public static int size=0;
    public static String s,s_view;
    /**
     * Holds paths that onCreate removes from every folder list; the broadcast handler replaces it
     * with the received list.
     */
    private ArrayList<String> deleted_images = new ArrayList<>();
    /**
     * Holds the row of the last empty folder list seen while binding, or 0; rows at or past it
     * read their count from the next list.
     */
    public static int position_all=0;
    private String selected_folder;
    /**
     * folderAllImage_ and folderAllDoc are static copies of the scan's photo and document maps,
     * refilled on each onCreate.
     */
    public static HashMap<String, ArrayList<String>> folderAllImage_ = new HashMap<>();
    public static HashMap<String, ArrayList<String>> folderAllDoc = new HashMap<>();

    private FrameLayout adContainerView;
    private AdView adView;   ///Ad_Banner

    /**
     * Width in dp is pixels divided by density, e.g. 1080 px at density 3.0 gives 360; the
     * adaptive banner for the current orientation is sized from that width.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The banner size must be set before loadAd, so it is sized to the screen width first and then
     * loaded with a plain AdRequest.
     */
    private void loadBanner(AdView adView)
    {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdRequest adRequest = adRequestBuilder.build();

//-----------------------------------Adpatixve Banner---------------------------------------------

        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Divides by the largest of 1 GB, 1 MB or 1 KB (powers of 1024) that size reaches and returns
     * the quotient without a unit: 1536 gives 1.5, and 500 stays 500. convertStoragefor picks the
     * unit the same way, so the two agree.
     */
    public static float convertStoragefloat(long size) {
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);

        if (size >= gb) {
            return (float) size / gb;
        } else if (size >= mb) {
            return (float) size / mb;
        } else if (size >= kb) {
            return (float) size / kb;
        } else {
            return size;
        }
    }

    /**
     * Uses the same unit choice as convertStoragefloat, with two decimals, or none when the MB or
     * KB figure exceeds 1000. For example, 1,048,000 bytes is below 1 MB, so it is 1023.4 KB and
     * prints as "1023 KB". String.format uses the default locale, so the decimal mark can vary.
     */
    public static String convertStoragefor(long size) {
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);
        String ret = "";

        if (size >= gb) {
            ret = String.format("%.2f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            ret = String.format(f>1000?"%.0f MB":"%.2f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            ret = String.format(f>1000?"%.0f KB":"%.2f KB", f);
        } else {
            ret = String.format("%d B", size);
        }

        return ret;
    }

    public static  String jsons;

    public static String finals;
    float thumbnailSize;
    public static String thumbnailSizeText;

    /**
     * Picks the unit from the truncated base-1024 logarithm. For 1,500,000 bytes the log is about
     * 2.05, so group 2; 1,500,000 / 1,048,576 ≈ 1.43, shown as "1.4 MB". Zero or negative sizes
     * return "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024)) ;
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Being an inner class, its onHandleIntent writes the enclosing activity's deleted_images and
     * selected_folder from the "Deleted List" and "folder_name" extras.
     */
    public class MyIntentService extends IntentService {


        public MyIntentService(String name) {
            super(name);
        }

        @Override
        public void onHandleIntent(Intent intent) {
            deleted_images = intent.getStringArrayListExtra("Deleted List");
            selected_folder = intent.getStringExtra("folder_name");
        }
    }

   @Override
   public void onBackPressed() {
    super.onBackPressed();
       // After the default back handling finishes this screen, the main screen is started
       // explicitly.
       Intent intent = new Intent(Super_Folder.this, Super_MainActivity.class);
       startActivity(intent);
   }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Locks the screen to portrait whenever a configuration change is delivered here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super__folder);
        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getResources().getString(R.string.folder));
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
        // Registered here and released in onDestroy, so the receiver only hears broadcasts while
        // the activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("Deleted Paths"));

        // size defaults to 0 when absent; s and s_view have no default, and s is compared just
        // below.
        size=getIntent().getIntExtra("size",0);
          s= getIntent().getStringExtra("s");
          s_view= getIntent().getStringExtra("s_view");

        Log.d("EDSS",size+s+"\n"+s_view+"\n"+FolderScanTask.cache.size());



        // The static lists still hold the previous visit's folders, so they are emptied first;
        // otherwise folders would be listed twice. position_all is reset for the same reason.
        list.clear();
        position_all=0;
        folderl.clear();
        picture_pathz.clear();
        thumbnail_list.clear();

        // Any s other than "NotZero" leaves list as the empty map, so the grid shows no folders.
        if (s.equalsIgnoreCase("NotZero"))
        {
            if (s_view.equals("Photo"))
            {
                // putAll copies only the map entries, so the path lists are shared with the scan's
                // FolderScanTask.cache, and removals below change them too.
                folderAllImage_.clear();
                folderAllImage_.putAll(FolderScanTask.cache);
              //saved All Files
                list = folderAllImage_;
            }
            else
            {
                // finish() does not end onCreate, so the code below still runs, over the empty
                // list.
                if (FolderScanTask.pathCache == null)
                {  startActivity(new Intent(this, Super_MainActivity.class));
                    finish();
                }
                else {
                    folderAllDoc.clear();
                    folderAllDoc.putAll(FolderScanTask.pathCache);
                    list = folderAllDoc;
                }
            }
        }

        // Only folders with at least one path are kept; their order comes from the HashMap and is
        // then fixed by the sort below.
        for (String folder : list.keySet()) {
            // Check if the folder contains any images

            if (list.get(folder).size() > 0) {
                // Add the images to the picture_pathz ArrayList
                picture_pathz.add((list.get(folder)));
            }
        }

        // Sizes are never negative, so the subtraction cannot overflow; Collections.sort is
        // stable, so equal-sized folders keep their map order.
        Collections.sort(picture_pathz, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> list1, ArrayList<String> list2) {
                return list2.size() - list1.size();
            }
        });
// Sorts picture_pathz in descending order based on the number of images in each folder

        for (ArrayList<String> folderPaths : picture_pathz)
        {
            // Deleted paths are removed from each folder list before its first entry is used.
            for (String element : deleted_images) {
                if (folderPaths.contains(element))
                    folderPaths.remove(element);
            }
            // The first remaining path stands for the folder as its thumbnail and label.
            // thumbnailSize and thumbnailSizeText are overwritten on each pass and end with the
            // last folder's values.
            String first= folderPaths.get(0);

            File file = new File(first);
            thumbnailSize=convertStoragefloat(file.length());
            //This is for converting from B to KB,KB to MB and so forth
            //This is the variable suffix
            thumbnailSizeText=convertStoragefor(file.length());

            thumbnail_list.add( first);
            String []
                    pathParts = first.split("/");
            String folderName = pathParts[pathParts.length - 1];
            // The substring keeps the last folderName.length() characters, which is folderName
            // itself; for /sdcard/DCIM/x.jpg both are x.jpg.
            String parentfolderName = first.substring(first.length()-folderName.length());
            folderl.add(parentfolderName);

        }


        // thumbnail_list has one entry per kept folder, in sorted order, so adapter position k
        // matches picture_pathz.get(k).
        rec_adapter=new Super_Folder_RecyclerViewAdapter(Super_Folder.this,thumbnail_list,s_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(rec_adapter);




    }
    /**
     * Binds one grid cell per entry of Folder_list, reads each cell's count from the static
     * picture_pathz by position, and opens ListActivity on a tap.
     */
    public class Super_Folder_RecyclerViewAdapter extends RecyclerView.Adapter<Super_Folder_RecyclerViewAdapter.ViewHolder> {


        private List<String> Folder_list;
        private final Context mContext;
        Intent mIntent;
        String s_view;


     public   class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView mImageView;
            private final TextView countTextView;
            private final ImageView check_img;

            private  ViewHolder(View itemView) {
                super(itemView);
                mImageView = (ImageView)itemView.findViewById(R.id.image);
                countTextView =(TextView) itemView.findViewById(R.id.folder_counts);
                check_img= (ImageView) itemView.findViewById(R.id.check_img);
            }

            @Override
            public String toString() {
                return super.toString();
            }

        }

        public Super_Folder_RecyclerViewAdapter(Context context, List<String> Items,String s_views) {
            Folder_list = Items;
            mContext = context;
            s_view=s_views;
        }

        @Override
        public Super_Folder_RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.super_folder_item, viewGroup, false);
            return new ViewHolder(view);
        }



        @Override
        public void onBindViewHolder(ViewHolder holder,final int position) {

            // The selection mark is not used on this screen, so it is hidden on every bind,
            // including for recycled views.
            holder.check_img.setVisibility(View.GONE);
            try
            {

                if (s_view.equals("Photo"))
                {
                    // When this row's list is empty, the row is stored in position_all and the
                    // next list's count is shown; later rows at or past position_all also read one
                    // ahead. For example, with position_all 3, row 4 shows the size of
                    // picture_pathz.get(5).
                    if (picture_pathz.get(position).size()!=0)
                    {
                        if (position_all==0)
                            holder.countTextView.setText( picture_pathz.get(position).size()+" Picture");
                        else if (position>=position_all)
                            holder.countTextView.setText( picture_pathz.get(position+1).size()+" Picture");
                        else
                            holder.countTextView.setText( picture_pathz.get(position).size()+" Picture");

                    }
                    else
                    {
                        position_all=position;
                        holder.countTextView.setText( picture_pathz.get(position+1).size()+" Picture");
                    }


                    // Loads the folder's first file at 150x150, centre-cropped, with a 10%
                    // thumbnail first and no disk cache; the view stays black while loading or on
                    // error.
                    Glide.with(  holder.mImageView.getContext())
                            .load(Folder_list.get(position))
                            .thumbnail( 0.10f )
                            .override( 150, 150 )
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply
                                    (new RequestOptions()
                                            .placeholder(R.color.black)
                                            .error(R.color.black)
                                    )
                            .centerCrop()
                            .into(holder.mImageView);
                }
                else {

                    if (picture_pathz.get(position).size()!=0)
                    {
                        if (position_all==0)
                            holder.countTextView.setText( picture_pathz.get(position).size()+" Doc");
                        else if (position>=position_all)
                            holder.countTextView.setText( picture_pathz.get(position+1).size()+" Doc");
                        else
                            holder.countTextView.setText( picture_pathz.get(position).size()+" Doc");

                    }
                    else
                    {
                        position_all=position;
                        holder.countTextView.setText( picture_pathz.get(position+1).size()+" Doc");
                    }



                    // Documents show a fixed folder icon instead of a preview of a file.
                    Glide.with(  holder.mImageView.getContext())
                            .load(R.drawable.doc_fol)
                            .thumbnail( 0.10f )
                            .override( 150, 150 )
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .apply
                                    (new RequestOptions()
                                            .placeholder(R.color.black)
                                            .error(R.color.black)
                                    )
                            .into(holder.mImageView);
                }
                holder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        try{
                            mIntent = new Intent(mContext, ListActivity.class);
                            // The position sent follows the same shift as the count: when this
                            // row's list is empty, the next row's index is sent.
                            if (picture_pathz.get(position).size()!=0)
                                mIntent.putExtra("positionv",position);
                            else
                                mIntent.putExtra("positionv",position+1);
                            // The original intent values are forwarded under new keys for
                            // ListActivity.
                            mIntent.putExtra("sizex",size);

                            mIntent.putExtra("sx",s);
                            mIntent.putExtra("s_viewx",s_view);
                            startActivity(mIntent);}
                        catch (Exception e){
                            Toast.makeText(mContext, "e"+e.getMessage(), Toast.LENGTH_LONG).show();

                            Log.d("CFF",""+e.getMessage());
                        }
                    }
                });
            }
            catch (Exception e)
            {
            }
        }

        @Override
        public int getItemCount() {
            // A null Folder_list gives zero rows.
            return Folder_list== null ? 0 :(Folder_list.size());
        }
    }




    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast, with its extras, to MyIntentService's handler. The system
            // cannot create that inner service, so the receiver runs the handler itself.
            new MyIntentService("Deleted Paths").onHandleIntent(intent);
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it, the manager would keep holding the
        // receiver and, through it, this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears FLAG_SECURE on pause whether or not it was set; onCreate sets only
        // FLAG_KEEP_SCREEN_ON.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume()
    {

        super.onResume();

    }

}
