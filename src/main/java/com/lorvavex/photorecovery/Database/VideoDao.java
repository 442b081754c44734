/*
 * Declares the video_table operations: insert, delete by path, and reading all rows either as
 * LiveData or as a one-shot list.
 */
package com.lorvavex.photorecovery.Database;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract interface VideoDao {
    void insert(Video_Table videoTable);

    void deleteByvideoPath(String videoPath);


    LiveData<List<Video_Table>> getAllVideos();

    public List<Video_Table> getVideos();

}
