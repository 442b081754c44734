/*
 * Adds the files selected on the outer list screen to the favorites database when the favorite
 * control is clicked. onClick uses the static Super_List_with_zero.searching value to choose
 * between video and image rows. It builds one Video_Table or Image_Table row for each selected
 * path whose file exists, and inserts each row through the outer activity's db on a fresh
 * single-thread executor. Each pass also overwrites the outer fields p and ps and the favorite
 * counter text. The closing toast appears once the inserts are queued, without waiting for them to
 * finish.
 */
package com.lorvavex.photorecovery.Activities;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvavex.photorecovery.Database.Image_Table;
import com.lorvavex.photorecovery.Database.Video_Table;

import java.io.File;
import java.util.concurrent.Executors;

class FavoriteClickListener implements View.OnClickListener {
    final Super_List_with_zero.Super_list_With_RecyclerViewAdapter adapter;

    public FavoriteClickListener(Super_List_with_zero.Super_list_With_RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Log.e("logfavbutn", Super_List_with_zero.searching + " mou" + Super_List.selected_pathn);
        // Any value other than exactly "Video" takes the image branch.
        if (Super_List_with_zero.searching.equals("Video")) {
            for (String path : adapter.outer.selected_path) {

                File file = new File(path);
                if (file.exists()) {
                    String video_Name = file.getName();
                    String Video_Path = file.getPath();
                    // p is the size scaled to its largest whole unit, and ps is the same value
                    // formatted with its unit: a 2,621,440-byte file gives p 2.5 and ps "2.50 MB".
                    // Only p, without its unit, is stored in the row.
                    adapter.outer.p = Super_Folder.convertStoragefloat(file.length());
                    //This is for converting from B to KB,KB to MB and so forth
                    //This is the variable suffix
                    adapter.outer.ps = Super_Folder.convertStoragefor(file.length());
                    Log.e("logfavo", "video_Name: " + video_Name + " Video_Path: " + Video_Path + " Doc_Size: " + adapter.outer.p);

                    Video_Table videoModel_ = new Video_Table();
                    videoModel_.setVideo_name(video_Name);
                    videoModel_.setVideo_size(adapter.outer.p + "");
                    videoModel_.setVideo_path(Video_Path);
                    // The counter shows how many paths are selected, not how many exist or were
                    // inserted, and it is set again with the same value on every pass.
                    String adapterValue = String.valueOf(adapter.outer.selected_path.size());
                    adapter.outer.txtfavcount.setText(adapterValue);
                    // Each row gets its own new executor, so the insert runs off the UI thread and
                    // the inserts are not ordered against one another.
                    Executors.newSingleThreadExecutor().execute(() -> insertVideo(videoModel_));
                }
            }
        } else {
            for (String path : adapter.outer.selected_path) {

                File file = new File(path);
                if (file.exists()) {
                    String img_nam = file.getName();
                    String img_url = file.getPath();
                    adapter.outer.p = Super_Folder.convertStoragefloat(file.length());
                    //This is for converting from B to KB,KB to MB and so forth
                    //This is the variable suffix
                    adapter.outer.ps = Super_Folder.convertStoragefor(file.length());
                    Log.e("logfavo", "Photo_Name: " + img_nam + " Photo_Path: " + img_url + " Photo_Size: " + adapter.outer.p);

                    Image_Table imageModel_ = new Image_Table();
                    imageModel_.setImage_name(img_nam);
                    imageModel_.setImage_size(adapter.outer.p + "");
                    imageModel_.setImage_path(img_url);

                    String adapterValue = String.valueOf(adapter.outer.selected_path.size());
                    adapter.outer.txtfavcount.setText(adapterValue);
                    // The image branch mirrors the video one, but writes through imageDao.
                    Executors.newSingleThreadExecutor().execute(() -> insertImage(imageModel_));
                }
            }
        }
        Toast.makeText(adapter.outer, "Added to Favorites Successfully!", Toast.LENGTH_LONG).show();

    }

    private void insertVideo(Video_Table videoModel) {
        adapter.outer.db.videoDao().insert(videoModel);
    }

    private void insertImage(Image_Table imageModel) {
        adapter.outer.db.imageDao().insert(imageModel);
    }
}
