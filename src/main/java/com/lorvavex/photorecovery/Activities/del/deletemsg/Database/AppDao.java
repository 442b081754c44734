/*
 * Declares the Room operations that work on whatsapp_class rows. These cover insert, delete and
 * update of whole entities, removal by id, a full list and a count by name. There are also Cursor
 * queries by raw text, key, name, a single time, a time range and the earliest row.
 */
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

    void delete(whatsapp_class whatsapp_class);

    void update(whatsapp_class whatsapp_class);

    void deleteById(int id);

    List<whatsapp_class> getItems();

    int isDataExist(String name);

    Cursor rawQuery(String string);

    Cursor rawQueryD(String s);

    Cursor findEarliest();

    Cursor rawQueryall();

    Cursor rawQuerys(String key);

    Cursor findBetweenTimes(String timeStart, String timeEnd);

    Cursor findByTime(String time);

    Cursor findByName(String string);
}
