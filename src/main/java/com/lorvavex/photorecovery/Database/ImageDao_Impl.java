/*
 * Implements ImageDao on a Room database for image_table rows, each holding a path, a name and a
 * size string. The constructor builds one EntityInsertionAdapter and one reusable
 * SharedSQLiteStatement around the same RoomDatabase. insert and deleteByImagePath each run their
 * single statement inside their own transaction. Reads come in two forms. getImages queries once
 * on the caller's thread, while getAllImages returns a LiveData that the invalidation tracker
 * re-runs whenever image_table changes. Both map cursor columns to Image_Table fields in the same
 * way and keep SQL NULL as Java null.
 */
package com.lorvavex.photorecovery.Database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageDao_Impl implements ImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Image_Table> __insertionAdapterOfImage_Table;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByImagePath;

  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImage_Table = new EntityInsertionAdapter<Image_Table>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a constraint conflict delete the clashing row and store this one,
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `image_table` (`image_path`,`image_name`,`image_size`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Image_Table value) {
        if (value.image_path == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.image_path);
        }
        if (value.image_name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.image_name);
        }
        if (value.image_size == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.image_size);
        }
      }
    };
    // The DELETE is compiled once and handed out through acquire and release, so repeated deletes
    // reuse one statement.
    this.__preparedStmtOfDeleteByImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_table WHERE image_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Image_Table image) {
    // Rejects being called inside a suspending transaction, because this method blocks and opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImage_Table.insert(image);
      // Marking success before endTransaction makes it commit. If insert throws, this line is
      // skipped and endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByImagePath(final String imagePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImagePath.acquire();
    // A null path binds NULL, and "image_path = NULL" is never true in SQL, so this deletes no
    // rows.
    if (imagePath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, imagePath);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the pooled statement even when execution or the transaction
      // throws.
      __preparedStmtOfDeleteByImagePath.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Image_Table>> getAllImages() {
    final String _sql = "SELECT * FROM image_table";
    // 0 arguments: the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only image_table. Each invalidation of that table while the LiveData is
    // observed runs call() again with the same _statement.
    return __db.getInvalidationTracker().createLiveData(new String[] {"image_table"}, new Callable<List<Image_Table>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Image_Table> call() throws Exception {
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking each column up by name means a missing column throws here instead of reading a
          // wrong index.
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
          // Presized to the row count, so the list never grows while rows are added.
          final List<Image_Table> _result = new ArrayList<Image_Table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Image_Table _item;
            _item = new Image_Table();
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _item.image_path = null;
            } else {
              _item.image_path = _cursor.getString(_cursorIndexOfImagePath);
            }
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _item.image_name = null;
            } else {
              _item.image_name = _cursor.getString(_cursorIndexOfImageName);
            }
            if (_cursor.isNull(_cursorIndexOfImageSize)) {
              _item.image_size = null;
            } else {
              _item.image_size = _cursor.getString(_cursorIndexOfImageSize);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Image_Table> getImages() {
    final String _sql = "SELECT * FROM image_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after acquiring the query but before running it. This one-shot read blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_name");
      final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_size");
      final List<Image_Table> _result = new ArrayList<Image_Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Image_Table _item;
        _item = new Image_Table();
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _item.image_path = null;
        } else {
          _item.image_path = _cursor.getString(_cursorIndexOfImagePath);
        }
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _item.image_name = null;
        } else {
          _item.image_name = _cursor.getString(_cursorIndexOfImageName);
        }
        if (_cursor.isNull(_cursorIndexOfImageSize)) {
          _item.image_size = null;
        } else {
          _item.image_size = _cursor.getString(_cursorIndexOfImageSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single run, unlike getAllImages, which keeps its query for
      // re-runs.
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to a String field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
