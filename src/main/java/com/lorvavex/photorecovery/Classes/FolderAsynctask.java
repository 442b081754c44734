/*
 * Lists the recovered files of one category and shows them in a three-column grid. The constructor
 * turns the category into a folder name. onPreExecute may show a spinner. doInBackground resolves
 * the restore folder, publishes it in MainFragment.RESTORE_DIR and collects matching files through
 * FetchImages. onPostExecute switches between the found and not-found layouts and binds the paths
 * to a new adapter. FetchImages also saves the list through AllMethod under
 * "Arraylist_imagespath", so each finished background step replaces both that saved list and the
 * static folder value.
 */
package com.lorvavex.photorecovery.Classes;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavex.photorecovery.Activities.RecoveredDataActivity;
import com.lorvavex.photorecovery.Adapter.RecyclerViewRestoreAdapter;
import com.lorvavex.photorecovery.Fragment.MainFragment;
import com.lorvavex.photorecovery.Model.DataModel;
import com.lorvavex.photorecovery.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import com.kaopiz.kprogresshud.KProgressHUD;

public class FolderAsynctask extends AsyncTask<Void, Void, ArrayList<String>> {

    /**
     * v_type is the category passed in; scan is the folder name derived from it, used for the
     * restore path and handed to the adapter.
     */
    String v_type,scan;
    public static boolean taskdataFinished = false;
    ArrayList<DataModel> folderItems;
    ArrayList<String> imagePaths, restoredPaths;
    LinearLayout img_found_layout,img_notfound_layout;
    AllMethod allMethod;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    Context context;
    KProgressHUD progressDialog;


    SwipeRefreshLayout swipeRefreshLayout_img;

    public FolderAsynctask(SwipeRefreshLayout swipeRefreshLayout_img, AllMethod allMethod, Context context, RecyclerView recyclerView, LinearLayout img_found_layout, LinearLayout img_notfound_layout, String v_type) {
        this.context = context;
        this.swipeRefreshLayout_img = swipeRefreshLayout_img;
        this.allMethod = allMethod;
        this.recyclerView = recyclerView;
        this.img_found_layout=img_found_layout;
        this.img_notfound_layout=img_notfound_layout;
        this.v_type = v_type;




        // Only the four known categories set scan, with "Data" mapped to the "Recent" folder; null
        // or any other value leaves scan unset.
        if (this.v_type!=null){

            if (this.v_type.equals("Data")){
                this.scan = "Recent";
            }else if (this.v_type.equals("Photo")){
                this.scan = "Photo";
            }else if (this.v_type.equals("Video")){
                this.scan = "Video";
            }else if (this.v_type.equals("Doc")){
                this.scan = "Doc";
            }
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The spinner appears only while RecoveredDataActivity.isFragLoaded is true; onPostExecute
        // checks the same flag, and a null dialog, before dismissing it.
        if (RecoveredDataActivity.isFragLoaded)
        {
            KProgressHUD loadingDialog = new KProgressHUD(context);
            loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            loadingDialog.label = "Please wait";
            loadingDialog.cancellable = false;
            loadingDialog.animationSpeed = 2;
            loadingDialog.dimAmount = 0.5f;
            loadingDialog.show();
            progressDialog = loadingDialog;
        }
    }

    @Override
    public ArrayList<String> doInBackground(Void... voids) {
        restoredPaths = new ArrayList<>();

        SessionManagement myPref = new SessionManagement(context);
        // A chosen custom location wins, and its stored path gets the category folder appended,
        // e.g. "Photo/" for v_type "Photo". Otherwise the folder sits under external storage, e.g.
        // ".../Examplesoft Restored Files/Photo/". The trailing "/" matters because FetchImages
        // joins folder and file name directly.
        if (myPref.isCheckedd()) {
            MainFragment.RESTORE_DIR = (myPref.getPath()+scan+"/");
            restoredPaths = FetchImages(context, MainFragment.RESTORE_DIR );
        } else {
            MainFragment.RESTORE_DIR = (Environment.getExternalStorageDirectory().toString() + "/Examplesoft Restored Files/" + scan + "/");
            restoredPaths = FetchImages(context, MainFragment.RESTORE_DIR );
        }

        return restoredPaths;

    }


    @Override
    public void onPostExecute(ArrayList<String> imgs) {
        super.onPostExecute(imgs);
        if (RecoveredDataActivity.isFragLoaded) {
            if (progressDialog!=null)
            {
                progressDialog.dismiss();
            }
        }


       // An empty list, including the one returned for a missing folder, shows the not-found
       // layout instead of the grid.
       if (imgs.size()>0)
        {
            img_notfound_layout.setVisibility(View.GONE);
            img_found_layout.setVisibility(View.VISIBLE);

            layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            // A new layout manager and adapter are built on every run, replacing whatever the grid
            // showed before.
            RecyclerViewRestoreAdapter adapter = new RecyclerViewRestoreAdapter(allMethod, context, scan, imgs, R.layout.super_folder_item, "ViewPhotos");
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setAdapter(adapter);

        }else
        {
            img_notfound_layout.setVisibility(View.VISIBLE);
            img_found_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns full paths built from the folder and each accepted file name, and also leaves them
     * in imagePaths. listFiles returns null when the folder is absent or unreadable; then nothing
     * is saved and an empty list comes back.
     */
    private ArrayList<String> FetchImages(Context context, String path) {
        folderItems = new ArrayList<>();
        imagePaths = new ArrayList<>();
        ArrayList<String> imgs = new ArrayList<>();
        try {
            File[] listFile = new File(path).listFiles(new ImageFileFilter());
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {
                    if (listFile[i].exists()) {
                        imgs.add(listFile[i].getName());
                    }
                }
                if (imgs.size() != 0) {
                    for (int i = 0; i < imgs.size(); i++) {
                        // Folder "…/Photo/" plus name "a.jpg" gives "…/Photo/a.jpg", so path must
                        // end with a separator.
                        String data = path + imgs.get(i);
                        imagePaths.add(data);
                    }
                }
                // The saved list is replaced even when empty, as long as the folder could be
                // listed.
                allMethod.saveArrayList(imagePaths, "Arraylist_imagespath");
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return imagePaths;
    }

    /**
     * Directories are rejected and files are accepted by extension alone, so subfolders are never
     * scanned.
     */
    public class ImageFileFilter implements FileFilter {
        private ImageFileFilter() {}

        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) {
                return false;
            }

            return isImageFile(file.getAbsolutePath());
        }
    }


    /**
     * The match is case-sensitive and covers every category at once: "IMG.JPG" is rejected, while
     * an ".mp4" file is accepted even in the Photo folder.
     */
    private boolean isImageFile(String path) {

        return path.endsWith(".jpg")
                || path.endsWith(".png")
                || path.endsWith(".0")
                || path.endsWith(".jpeg")
                ||path.endsWith(".doc")
                ||path.endsWith(".docx")
                ||path.endsWith(".pdf")
                ||path.endsWith(".mp4");
    }

}
