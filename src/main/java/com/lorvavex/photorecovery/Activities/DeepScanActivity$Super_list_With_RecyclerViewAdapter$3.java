package com.lorvavex.photorecovery.Activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;

class DeepScanActivity$Super_list_With_RecyclerViewAdapter$3 implements View.OnClickListener {
    final DeepScanActivity.Super_list_With_RecyclerViewAdapter adapter;
    public DeepScanActivity$Super_list_With_RecyclerViewAdapter$3(DeepScanActivity.Super_list_With_RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        Log.e("logfavbutn", DeepScanActivity.searching + " mou" + ListActivity.selected_pathn);
        if (DeepScanActivity.searching.equals("Video")) {
            Iterator it = DeepScanActivity.getSelectedPath(adapter.activity).iterator();
            while (it.hasNext()) {
                File file = new File((String) it.next());
                if (file.exists()) {
                    String name = file.getName();
                    String path = file.getPath();
                    // These fields are overwritten for each file, so after the loop they hold the
                    // last file's sizes.
                    adapter.activity.p = adapter.allMethod.convertStoragefloat(file.length());
                    adapter.activity.ps = adapter.allMethod.convertStoragefor(file.length());
                    Log.e("logfavo", "video_Name: " + name + " Video_Path: " + path + " Doc_Size: " + adapter.activity.p);

                    Video_Table video_table = new Video_Table();
                    video_table.setVideo_name(name);
                    video_table.setVideo_size(String.valueOf(adapter.activity.p));
                    video_table.setVideo_path(path);
                    // Shows the total selection size, not the number of rows inserted so far.
                    adapter.activity.txtfavcount.setText(String.valueOf(((ArrayList) DeepScanActivity.getSelectedPath(adapter.activity)).size()));
                    // The insert runs on its own single-thread executor to stay off the UI thread.
                    // The first argument is 0 here and 1 in the image branch.
                    Executors.newSingleThreadExecutor().execute(new SelectionTask(0,this,video_table));
                }
            }
            // Shown even when no selected file exists.
            Toast.makeText(adapter.activity, "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();
        } else {
            Iterator it = DeepScanActivity.getSelectedPath(adapter.activity).iterator();
            while (it.hasNext()) {
                File file2 = new File((String) it.next());
                if (file2.exists()) {
                    String name2 = file2.getName();
                    String path2 = file2.getPath();
                    adapter.activity.p = adapter.allMethod.convertStoragefloat(file2.length());
                    adapter.activity.ps = adapter.allMethod.convertStoragefor(file2.length());
                    Log.e("logfavo", "Photo_Name: " + name2 + " Photo_Path: " + path2 + " Photo_Size: " + adapter.activity.p);

                    Image_Table image_table = new Image_Table();
                    image_table.setImage_name(name2);
                    image_table.setImage_size(String.valueOf(adapter.activity.p));
                    image_table.setImage_path(path2);
                    adapter.activity.txtfavcount.setText(String.valueOf(((ArrayList) DeepScanActivity.getSelectedPath(adapter.activity)).size()));
                    Executors.newSingleThreadExecutor().execute(new SelectionTask(1,this,image_table));
                }
            }
            Toast.makeText(adapter.activity, "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static entry points let the background task reach the private insert methods.
     */
    public static void runVideoInsert(DeepScanActivity$Super_list_With_RecyclerViewAdapter$3 listener, Video_Table videoTable) {
        listener.insertVideo(videoTable);
    }
    private void insertVideo(Video_Table videoTable) {
        adapter.activity.db.videoDao().insert(videoTable);
    }
    public static void runImageInsert(DeepScanActivity$Super_list_With_RecyclerViewAdapter$3 listener, Image_Table imageTable) {
        listener.insertImage(imageTable);
    }
    private void insertImage(Image_Table imageTable) {
        adapter.activity.db.imageDao().insert(imageTable);
    }
}
