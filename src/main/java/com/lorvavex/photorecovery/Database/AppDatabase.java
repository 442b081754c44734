package com.lorvavex.photorecovery.Database;

import androidx.room.q_2;

/**
 * Declares one DAO accessor per table: images, documents and videos.
 */
public abstract class AppDatabase extends q_2 {

    public abstract ImageDao imageDao();
    public abstract DocumentDao documentDao();
    public abstract VideoDao videoDao();
}
