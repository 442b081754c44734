/*
 * Loads every video row through getVideos on the AsyncTask background thread, so the blocking
 * query stays off the main thread. The resulting list is then handed to onPostExecute on the main
 * thread.
 */
package com.lorvavex.photorecovery.Database;

import android.os.AsyncTask;

import java.util.List;

public class GetVideoAsyncTask  extends AsyncTask<Void, Void, List<Video_Table>> {
    private VideoDao videoDao;

    public GetVideoAsyncTask(VideoDao videoDao) {
        this.videoDao = videoDao;
    }

    @Override
    public List<Video_Table> doInBackground(Void... voids) {
        return videoDao.getVideos();
    }

    @Override
    public void onPostExecute(List<Video_Table> videolist) {

        for ( Video_Table video : videolist) {
            video.getVideo_path();
            video.getVideo_name();
            video.getVideo_size();
        }
    }
}
