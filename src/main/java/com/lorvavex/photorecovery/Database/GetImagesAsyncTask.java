/*
 * Loads every image_table row through getImages on the AsyncTask background thread and then, on
 * the main thread, logs each row's path, name and size.
 */
package com.lorvavex.photorecovery.Database;

import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

public class GetImagesAsyncTask extends AsyncTask<Void, Void, List<Image_Table>> {
    private ImageDao imageDao;

    public GetImagesAsyncTask(ImageDao imageDao) {
        this.imageDao = imageDao;
    }

    @Override
    public List<Image_Table> doInBackground(Void... voids) {
        return imageDao.getImages();
    }

    @Override
    public void onPostExecute(List<Image_Table> imageList) {

        for (Image_Table image : imageList) {
            // Logs at error level under the tag "logdataget", with the fields separated by spaces;
            // a null name or size prints as "null".
            Log.e("logdataget", image.getImage_path() + " " + image.getImage_name() + " " + image.getImage_size());
        }
    }
}
