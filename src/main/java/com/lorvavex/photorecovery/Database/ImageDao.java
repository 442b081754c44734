/*
 * Room DAO contract for image_table rows: insert, delete by image path, a blocking list read and a
 * LiveData read.
 */
package com.lorvavex.photorecovery.Database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ImageDao {
    void insert(Image_Table image_table);

    void deleteByImagePath(String imagePath);

    List<Image_Table> getImages();

    LiveData<List<Image_Table>> getAllImages();

}
