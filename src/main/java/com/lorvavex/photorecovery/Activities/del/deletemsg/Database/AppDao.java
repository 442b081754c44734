package com.lorvavex.photorecovery.Activities.del.deletemsg.Database;

import android.database.Cursor;

import com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class;

import java.util.List;

/**
 * Access to the Whats table; the SQL of each method is in AppDao_Impl. Methods returning a Cursor
 * hand it back open.
 */
public interface AppDao {
    void insert(whatsapp_class whatsapp_class);

    void deletem(whatsapp_class whatsapp_class);

    void update(whatsapp_class whatsapp_class);

    void deleted(int id);

    List<whatsapp_class> getItems();

    int isDataExist(String name);

    Cursor rawQuery(String string);

    Cursor rawQueryD(String s);

    Cursor adding();

    Cursor rawQueryall();

    Cursor rawQuerys(String key);

    Cursor findUsersBornBetweentime(String timeStart, String timeEnd);

    Cursor getItemId(String timelong_);

    Cursor specificedelete(String string);
}
