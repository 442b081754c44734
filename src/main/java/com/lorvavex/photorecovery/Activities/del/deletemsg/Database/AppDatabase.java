package com.lorvavex.photorecovery.Activities.del.deletemsg.Database;

import androidx.room.b0_2;

/**
 * WhatsDAO gives access to the Whats table. AppDatabase_Impl builds one DAO per database and
 * reuses it.
 */
public abstract class AppDatabase extends b0_2 {
    public abstract AppDao WhatsDAO();
}
