/*
 * Lists the folders from an earlier scan as a two-column grid, each cell with a thumbnail and an
 * item count, and opens ListActivity for the tapped folder. onCreate reads the "s" and "s_view"
 * extras and copies the photo or document folder map from FolderScanTask's static caches into
 * static maps. It keeps the non-empty folders in picture_pathz, largest first, and takes each
 * folder's first path as its thumbnail. The adapter reads those static lists by position. A local
 * "Deleted Paths" broadcast stores a list of deleted paths and a folder name. The window is kept
 * secure and awake.
 */
package com.lorvavex.photorecovery.Activities;

import app.recovery.FolderScanTask;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavex.photorecovery.Classes.AllMethod;
import com.lorvavex.photorecovery.Classes.ImageLoaderTask;
import com.lorvavex.photorecovery.Model.DataModel;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(AppCompatActivity.class)
public class FolderActivity extends Hilt_FolderActivity {
    /**
     * One path list per non-empty folder, sorted by size, largest first; the adapter uses the same
     * index for a cell's count and for the "positionv" extra sent to ListActivity.
     */
    public static ArrayList<ArrayList<String>> picture_pathz = new ArrayList<ArrayList<String>>();
    /**
     * Trailing name part of each folder's first path, in the same order as picture_pathz.
     */
    public static ArrayList<String> folderl = new ArrayList<String>();
    /**
     * First path of each folder, in picture_pathz order; it is the adapter's data list, so its
     * size sets the number of grid cells.
     */
    public static ArrayList<String> thumbnail_list = new ArrayList<String>();
    /**
     * s and s_view come from the launching intent: s must equal "NotZero" (case ignored) for any
     * folder data to load, and s_view "Photo" selects images while any other value selects
     * documents.
     */
    public static String finals, jsons, s_view, s, fileSizeText;
    /**
     * size is the "size" extra, passed on as "sizex"; position_all is reset to 0 in onCreate and
     * set by the adapter when it binds an empty entry.
     */
    public static int size = 0, position_all = 0;
    /**
     * Paths removed from each folder list while thumbnails are built; a "Deleted Paths" broadcast
     * replaces it with its "Deleted List" extra.
     */
    private ArrayList<String> deleted_images = new ArrayList<String>();

    private RecyclerView recyclerView;

    /**
     * Folder key to path list; stays an empty map unless the matching scan cache exists, in which
     * case it is replaced by folderAllImage_ or folderAllDoc.
     */
    private HashMap<String, ArrayList<String>> list = new HashMap<String, ArrayList<String>>();
    private Super_Folder_RecyclerViewAdapter rec_adapter;
    /**
     * Static copies of FolderScanTask.cache and pathCache, cleared and refilled on each onCreate
     * that finds the cache.
     */
    public static HashMap<String, ArrayList<String>> folderAllImage_ = new HashMap<String, ArrayList<String>>();
    public static HashMap<String, ArrayList<String>> folderAllDoc = new HashMap<String, ArrayList<String>>();
    /**
     * Set from the broadcast's "folder_name" extra.
     */
    private String selected_folder;
    /**
     * Provides the size conversions used in onCreate; FolderActivity_MembersInjector sets it.
     */
    @Inject
    AllMethod allMethod;
    float fileSize;

    private Toolbar toolbar;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Portrait is requested again on every configuration change, before the base handler runs.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the base handling, HomeActivity is started as well, and the toolbar's up arrow
        // calls this same method, so both paths lead there.
        Intent i = new Intent(FolderActivity.this, HomeActivity.class);
        startActivity(i);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before the first frame and kept while paused, so the recent-apps
        // preview stays blank. onResume sets it again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super__folder);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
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

        // Only local broadcasts with action "Deleted Paths" reach the receiver; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                receiver, new IntentFilter("Deleted Paths"));

        Intent i = getIntent();
        // Defaults to 0 when the extra is missing.
        size = i.getIntExtra("size", 0);

        s = getIntent().getStringExtra("s");
        s_view = getIntent().getStringExtra("s_view");

        // The static lists may still hold an earlier instance's data; without clearing, folders
        // would appear twice.
        list.clear();
        position_all = 0;
        folderl.clear();
        picture_pathz.clear();
        thumbnail_list.clear();

        // For any other value of s, list stays empty and the grid shows no cells.
        if (s.equalsIgnoreCase("NotZero")) {
            if(s_view.equals("Photo")) {
                // Without a photo cache, the activity starts HomeActivity and finishes, and the
                // rest of onCreate then runs on the empty list.
                if (FolderScanTask.cache == null) {
                    startActivity(new Intent(FolderActivity.this, HomeActivity.class));
                    finish();
                } else {
                    // Cleared first, so folders gone since an earlier scan don't come back.
                    folderAllImage_.clear();
                    folderAllImage_.putAll(FolderScanTask.cache);
                    list = folderAllImage_;
                }
            }
            else {
                if (FolderScanTask.pathCache == null) {
                    startActivity(new Intent(FolderActivity.this, HomeActivity.class));
                    finish();
                } else {
                    folderAllDoc.clear();
                    folderAllDoc.putAll(FolderScanTask.pathCache);
                    list = folderAllDoc;
                }
            }
        }

        // Only folders with at least one path are kept.
        for (String folderName : list.keySet()) {
            if (list.get(folderName).size() > 0) {
                picture_pathz.add(list.get(folderName));
            }
        }
        // Sorts by item count, largest first: folders with 3, 40 and 12 paths end up as 40, 12, 3.
        // Collections.sort is stable, so ties keep their HashMap iteration order.
        Collections.sort(picture_pathz, new Comparator<ArrayList<String>>() {
            @Override
            public int compare(ArrayList<String> lhs, ArrayList<String> rhs) {
                return rhs.size() - lhs.size();
            }
        });

        for(ArrayList<String> path_list : picture_pathz){
            // List.remove(Object) drops one matching entry per call.
            for(String image : deleted_images){
                path_list.remove(image);
            }
            // The folder's first remaining path serves as its thumbnail and as the source of the
            // size fields.
            String path = path_list.get(0);
            File file = new File(path);
            // fileSize and fileSizeText are overwritten on each pass, so only the last folder's size
            // remains.
            fileSize = allMethod.convertStoragefloat(file.length());
            fileSizeText = allMethod.convertStoragefor(file.length());
            thumbnail_list.add(path);
            // With "/sdcard/Pics/a.jpg", the last split part is "a.jpg", and the substring of that
            // length taken from the end gives "a.jpg".
            String[] fileName = path.split("/");
            folderl.add(path.substring(path.length() - fileName[fileName.length - 1].length()));
        }

        // One cell per thumbnail; counts are read from picture_pathz at the same position.
        rec_adapter = new Super_Folder_RecyclerViewAdapter(this, thumbnail_list, s_view);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(rec_adapter);
    }

    /**
     * Each "Deleted Paths" broadcast is handed, with its extras, to MyIntentService's handler. The
     * system cannot create that inner service, so the receiver runs the handler itself.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The handler only copies the extras into this activity's fields; lists already built
            // in onCreate are not rebuilt.
            new MyIntentService("Deleted Paths").onHandleIntent(intent);
        }
    };

    /**
     * Inner IntentService that the receiver uses as a plain object; its handler stores the deleted
     * list and folder name in the enclosing activity.
     */
    public class MyIntentService extends IntentService {

        public MyIntentService(String name) {
            super(name);
        }

        @Override
        public void onHandleIntent(Intent intent) {

            // Replaces the whole list, and getStringArrayListExtra gives null when the extra is
            // absent.
            deleted_images = intent.getStringArrayListExtra("Deleted List");
            selected_folder = intent.getStringExtra("folder_name");

        }
    }


    /**
     * Grid adapter: photos show the file through ImageLoaderTask, documents show a fixed folder
     * drawable, and each cell has a count label and a click that opens ListActivity.
     */
    public class Super_Folder_RecyclerViewAdapter extends RecyclerView.Adapter<Super_Folder_RecyclerViewAdapter.ViewHolder> {

        private final Context mContext;
        private List<String> Folder_list;
        String s_view;

        public Super_Folder_RecyclerViewAdapter(Context context, List<String> thumbnailPaths, String s_view) {
            this.Folder_list = thumbnailPaths;
            mContext = context;
            this.s_view = s_view;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView mImageView;
            private final TextView countTextView;
            private final ImageView check_img;

            private ViewHolder(View itemView) {
                super(itemView);

                mImageView = (ImageView) itemView.findViewById(R.id.image);
                countTextView = (TextView) itemView.findViewById(R.id.folder_counts);
                check_img = (ImageView) itemView.findViewById(R.id.check_img);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }

        // Involves populating data into the item through holder
        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The check mark stays hidden in every cell of this grid.
            holder.check_img.setVisibility(View.GONE);
            try {
                if(s_view.equals("Photo")) {
                    // Past an empty folder entry, counts are taken from the following entry
                    if(picture_pathz.get(position).size() != 0) {
                        // position_all still 0 means no empty entry has been bound, so the count
                        // comes from the same index.
                        if (position_all == 0) {
                            holder.countTextView.setText(picture_pathz.get(position).size() + " Picture");
                        } else {
                            // After an empty entry at position_all, later positions read the next
                            // entry: with position_all 2, position 3 shows the count of
                            // picture_pathz index 4.
                            if (position >= position_all) {
                                holder.countTextView.setText(picture_pathz.get(position + 1).size() + " Picture");
                            } else {
                                holder.countTextView.setText(picture_pathz.get(position).size() + " Picture");
                            }
                        }
                    } else {
                        // Remembers the empty entry's position for later binds.
                        position_all = position;
                        holder.countTextView.setText(picture_pathz.get(position + 1).size() + " Picture");
                    }
                    new ImageLoaderTask(mContext, holder.mImageView,
                            new DataModel(Folder_list.get(position)),null).execute(new File(Folder_list.get(position)));
                }
                else {
                    if(picture_pathz.get(position).size() != 0) {
                        if (position_all == 0) {
                            holder.countTextView.setText(picture_pathz.get(position).size() + " Doc");
                        } else {
                            if (position >= position_all) {
                                holder.countTextView.setText((picture_pathz.get(position + 1).size()) + " Doc");
                            } else {
                                holder.countTextView.setText(picture_pathz.get(position).size() + " Doc");
                            }
                        }
                    }
                    else {
                        position_all = position;
                        holder.countTextView.setText(picture_pathz.get(position + 1).size() + " Doc");
                    }
                    // Every document cell shows the same doc_fol drawable, scaled to 150 by 150,
                    // with black as placeholder and error image.
                    RequestOptions options = new RequestOptions();
                    Glide.with(holder.mImageView.getContext())
                            .load(
                                    R.drawable.doc_fol)
                            .thumbnail(0.1f)
                            .override(150, 150)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .apply(options.placeholder(R.color.black).error(R.color.black)).into(holder.mImageView);
                }

                holder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            mIntent = new Intent(mContext, ListActivity.class);
                            // For an empty entry the next index is sent, matching the count shown
                            // in that cell.
                            if(picture_pathz.get(position).size() != 0) {
                                mIntent.putExtra("positionv", position);
                            }
                            else {
                                mIntent.putExtra("positionv", position + 1);
                            }
                            // Passes on the launch extras, so ListActivity receives the same size,
                            // s and s_view.
                            mIntent.putExtra("sizex", size);
                            mIntent.putExtra("sx", s);
                            mIntent.putExtra("s_viewx", s_view);
                            startActivity(mIntent);

                        } catch (Exception e) {
                            // A launch error is shown as a long toast prefixed "e" and logged
                            // under tag "CFF".
                            Toast.makeText(mContext, "e" + e.getMessage(), Toast.LENGTH_LONG).show();
                            Log.d("CFF", e.getMessage() + "");
                        }
                    }
                });

            }catch (Exception e){
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero cells.
            return Folder_list == null ? 0 : Folder_list.size();
        }

        // Create new views (invoked by the layout manager)
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflate the custom layout
            View contactView;

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the item view itself.
            contactView = inflater.inflate(R.layout.super_folder_item, parent, false);
            // Return a new holder instance
            return new ViewHolder(contactView);
        }

        /**
         * Shared by all click listeners of this adapter, and each click replaces it.
         */
        Intent mIntent;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Kept while paused, when the recent-apps preview is taken.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets FLAG_SECURE again each time the activity returns to the foreground.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

}
