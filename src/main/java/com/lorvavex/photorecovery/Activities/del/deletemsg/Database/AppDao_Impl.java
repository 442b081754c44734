/*
 * Maps whatsapp_class objects to rows of the SQLite table `Whats` and back, through the
 * RoomDatabase handed to the constructor. The constructor builds the insert, delete, update and
 * delete-by-id statement holders once, and each write method later reuses them inside a
 * transaction on that shared database. Reads do one of three things: copy every row into a list
 * (getItems), read a single number (isDataExist), or return a live Cursor that the caller must
 * close. Every string argument is bound as a query parameter, and a null argument is bound as SQL
 * NULL.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.Database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements AppDao; AppDatabase_Impl.WhatsDAO creates one instance per database and keeps it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // Database that every statement runs against; all transactions below begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfwhatsapp_class;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfwhatsapp_class;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfwhatsapp_class;

  // Reusable DELETE-by-id statement; acquire hands out the compiled statement and release must
  // give it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT assigns a
    // fresh id, e.g. id 0 inserts a new row while id 5 targets row 5. OR REPLACE means a row that
    // clashes on id or on the unique (name, message, time) index is deleted and replaced instead
    // of making the insert fail.
    this.__insertionAdapterOfwhatsapp_class = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Whats` (`id`,`name`,`Key`,`message`,`image_string`,`time`,`msgcount`,`count`,`group`,`value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object item) {
        whatsapp_class value = (whatsapp_class) item;
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getKey());
        }
        if (value.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMessage());
        }
        if (value.getImaBitmap() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImaBitmap());
        }
        if (value.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTime());
        }
        if (value.getMsgcount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getMsgcount());
        }
        if (value.getTimelong_() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTimelong_());
        }
        if (value.getGroup_nam() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGroup_nam());
        }
        if (value.getValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getValue());
        }
      }
    };
    // Delete adapter matches on the primary key only, so the other fields of the passed object
    // play no part.
    this.__deletionAdapterOfwhatsapp_class = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Whats` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object item) {
        whatsapp_class value = (whatsapp_class) item;
        statement.bindLong(1, value.getId());
      }
    };
    // Update adapter rewrites all ten columns of the row whose id equals the object's id; OR ABORT
    // makes a clash with the unique (name, message, time) index fail the statement instead of
    // replacing another row.
    this.__updateAdapterOfwhatsapp_class = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Whats` SET `id` = ?,`name` = ?,`Key` = ?,`message` = ?,`image_string` = ?,`time` = ?,`msgcount` = ?,`count` = ?,`group` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object item) {
        whatsapp_class value = (whatsapp_class) item;
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getKey());
        }
        if (value.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMessage());
        }
        if (value.getImaBitmap() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImaBitmap());
        }
        if (value.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTime());
        }
        if (value.getMsgcount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getMsgcount());
        }
        if (value.getTimelong_() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTimelong_());
        }
        if (value.getGroup_nam() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getGroup_nam());
        }
        if (value.getValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getValue());
        }
        // Parameter 11 is the WHERE id and gets the same id as parameter 1, so the updated row
        // keeps its key.
        statement.bindLong(11, value.getId());
      }
    };
    // The table name is lowercase here; SQLite matches table names regardless of case, so this
    // still targets `Whats`.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM whats WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final whatsapp_class whatsapp_class) {
    // Refuses to run inside a suspending transaction; if the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfwhatsapp_class.insert(whatsapp_class);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final whatsapp_class whatsapp_class) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfwhatsapp_class.handle(whatsapp_class);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final whatsapp_class whatsapp_class) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfwhatsapp_class.handle(whatsapp_class);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The parameter is bound before the transaction starts; the outer finally returns the
    // statement to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<whatsapp_class> getItems() {
    // Copies the whole table into memory; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM Whats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "Key");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImaBitmap = CursorUtil.getColumnIndexOrThrow(_cursor, "image_string");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
      // The `count` column carries what whatsapp_class calls Timelong.
      final int _cursorIndexOfTimelong = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfGroupNam = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Presized to the row count so the list does not have to grow while filling.
      final List<whatsapp_class> _result = new ArrayList<whatsapp_class>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final whatsapp_class _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpMsgcount;
        if (_cursor.isNull(_cursorIndexOfMsgcount)) {
          _tmpMsgcount = null;
        } else {
          _tmpMsgcount = _cursor.getString(_cursorIndexOfMsgcount);
        }
        final String _tmpTimelong;
        if (_cursor.isNull(_cursorIndexOfTimelong)) {
          _tmpTimelong = null;
        } else {
          _tmpTimelong = _cursor.getString(_cursorIndexOfTimelong);
        }
        // The constructor takes name, message, time, msgcount and the `count` value; id, Key,
        // image_string, group and value are then set through setters.
        _item = new whatsapp_class(_tmpName,_tmpMessage,_tmpTime,_tmpMsgcount,_tmpTimelong);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _item.setKey(_tmpKey);
        final String _tmpImaBitmap;
        if (_cursor.isNull(_cursorIndexOfImaBitmap)) {
          _tmpImaBitmap = null;
        } else {
          _tmpImaBitmap = _cursor.getString(_cursorIndexOfImaBitmap);
        }
        _item.setImaBitmap(_tmpImaBitmap);
        final String _tmpGroup_nam;
        if (_cursor.isNull(_cursorIndexOfGroupNam)) {
          _tmpGroup_nam = null;
        } else {
          _tmpGroup_nam = _cursor.getString(_cursorIndexOfGroupNam);
        }
        _item.setGroup_nam(_tmpGroup_nam);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isDataExist(final String name) {
    final String _sql = "SELECT * FROM whats WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor rawQuery(final String string) {
    final String _sql = "SELECT * FROM Whats WHERE name=? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, string);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor rawQueryD(final String s) {
    final String _sql = "SELECT * FROM Whats WHERE name=? ORDER BY time ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (s == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor findEarliest() {
    final String _sql = "SELECT * FROM Whats  ORDER BY time ASC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public Cursor rawQueryall() {
    final String _sql = "SELECT * FROM Whats  ORDER BY time ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public Cursor rawQuerys(final String key) {
    final String _sql = "SELECT * FROM Whats WHERE `Key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor findBetweenTimes(final String timeStart, final String timeEnd) {
    final String _sql = "SELECT * FROM Whats WHERE time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (timeStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStart);
    }
    _argIndex = 2;
    if (timeEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeEnd);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor findByTime(final String time) {
    final String _sql = "SELECT * FROM Whats WHERE time = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    return __db.query(_statement);
  }

  @Override
  public Cursor findByName(final String string) {
    final String _sql = "SELECT * FROM Whats WHERE name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, string);
    }
    return __db.query(_statement);
  }

  // Type converters this DAO needs, which is none; AppDatabase_Impl reports this list under
  // AppDao.class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
