/*
 * Implements VideoDao on a Room database for video_table rows of path, name and size strings. The
 * constructor wires one insertion adapter and one shared delete statement to the given
 * RoomDatabase. Writes each run in a transaction of their own. getVideos reads once and blocks the
 * caller. getAllVideos hands back a LiveData whose Callable re-queries each time the invalidation
 * tracker reports video_table as changed. Both read paths turn each cursor row into a new
 * Video_Table, copying NULL columns as null fields.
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

public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Video_Table> __insertionAdapterOfVideo_Table;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByvideoPath;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo_Table = new EntityInsertionAdapter<Video_Table>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when a row would break a uniqueness constraint, SQLite drops the old
        // row and keeps this one.
        return "INSERT OR REPLACE INTO `video_table` (`video_path`,`video_name`,`video_size`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Video_Table value) {
        if (value.video_path == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.video_path);
        }
        if (value.video_name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.video_name);
        }
        if (value.video_size == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.video_size);
        }
      }
    };
    // Built once per DAO. deleteByvideoPath borrows it with acquire and gives it back with
    // release.
    this.__preparedStmtOfDeleteByvideoPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video_table WHERE video_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Video_Table videoTable) {
    // Refuses to run inside a coroutine (suspending) transaction, since this call blocks and
    // starts a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideo_Table.insert(videoTable);
      // Without this call, endTransaction would roll the insert back. An exception from insert
      // skips it, and the row is discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByvideoPath(final String videoPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByvideoPath.acquire();
    // Binding NULL matches nothing, because "video_path = NULL" never evaluates true, so no row is
    // removed.
    if (videoPath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, videoPath);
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
      // Release sits in the outer finally, so the shared statement returns to the pool whether the
      // delete succeeds or throws.
      __preparedStmtOfDeleteByvideoPath.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Video_Table>> getAllVideos() {
    final String _sql = "SELECT * FROM video_table";
    // Acquired with 0 arguments because the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only video_table. While the LiveData is active, every change to that table runs
    // call() again with the same _statement.
    return __db.getInvalidationTracker().createLiveData(new String[] {"video_table"}, new Callable<List<Video_Table>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Video_Table> call() throws Exception {
        // Runs the query without copying the cursor up front and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups throw at once if a column is missing, instead of silently reading the
          // wrong field.
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
          final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
          // Capacity equals the cursor's row count, so no resizing happens in the loop.
          final List<Video_Table> _result = new ArrayList<Video_Table>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video_Table _item;
            _item = new Video_Table();
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _item.video_path = null;
            } else {
              _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
            }
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _item.video_name = null;
            } else {
              _item.video_name = _cursor.getString(_cursorIndexOfVideoName);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSize)) {
              _item.video_size = null;
            } else {
              _item.video_size = _cursor.getString(_cursorIndexOfVideoSize);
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
  public List<Video_Table> getVideos() {
    final String _sql = "SELECT * FROM video_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check comes before the query runs. The caller waits for the whole table to be read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final List<Video_Table> _result = new ArrayList<Video_Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video_Table _item;
        _item = new Video_Table();
        if (_cursor.isNull(_cursorIndexOfVideoPath)) {
          _item.video_path = null;
        } else {
          _item.video_path = _cursor.getString(_cursorIndexOfVideoPath);
        }
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _item.video_name = null;
        } else {
          _item.video_name = _cursor.getString(_cursorIndexOfVideoName);
        }
        if (_cursor.isNull(_cursorIndexOfVideoSize)) {
          _item.video_size = null;
        } else {
          _item.video_size = _cursor.getString(_cursorIndexOfVideoSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed straight after the single read, unlike the LiveData path, which keeps its statement
      // alive.
      _statement.release();
    }
  }

  /**
   * Returns an empty list: all three columns are plain strings and need no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
