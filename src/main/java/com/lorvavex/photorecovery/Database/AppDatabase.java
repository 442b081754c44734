/*
 * Room database declaration with one DAO getter each for images, documents and videos.
 */
package com.lorvavex.photorecovery.Database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ImageDao imageDao();
    public abstract DocumentDao documentDao();
    public abstract VideoDao videoDao();
}
