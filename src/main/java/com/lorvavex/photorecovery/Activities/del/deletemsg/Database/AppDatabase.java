/*
 * Abstract Room database exposing WhatsDAO, the AppDao for the `Whats` table.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.Database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AppDao WhatsDAO();
}
