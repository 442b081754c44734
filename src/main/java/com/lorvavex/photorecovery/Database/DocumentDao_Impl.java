/*
 * Implements DocumentDao on document_table, with an insert statement and a delete statement built
 * once in the constructor and reused. insert and deleteBydocumentPath each run in their own
 * transaction. getdocuments reads on the calling thread, while getAlldocuments returns LiveData
 * that reruns the same query whenever the invalidation tracker reports a write to document_table.
 * Both reads fill Document_Table objects column by column and keep SQL NULLs as null fields.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  private final RoomDatabase __db;

  // Holds a compiled INSERT that is bound once per entity, so repeated inserts skip recompiling
  // the SQL.
  private final EntityInsertionAdapter<Document_Table> __insertionAdapterOfDocumentTable;

  // One compiled DELETE shared across calls; every acquire must be paired with a release.
  private final SharedSQLiteStatement __deleteStatementOfDeleteBydocumentPath;

  public DocumentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentTable = new EntityInsertionAdapter<Document_Table>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing path: inserting ("/a.pdf","a","10") and then
        // ("/a.pdf","b","12") leaves one row with name "b" and size "12".
        return "INSERT OR REPLACE INTO `document_table` (`document_path`,`document_name`,`document_size`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Document_Table entity) {
        // Binding indices 1 to 3 follow the column order in the query. A null path meets the NOT
        // NULL primary key, which has no default, so the insert aborts with a constraint error.
        if (entity.getDocument_path() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDocument_path());
        }
        if (entity.getDocument_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocument_name());
        }
        if (entity.getDocument_size() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDocument_size());
        }
      }
    };
    this.__deleteStatementOfDeleteBydocumentPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_table WHERE document_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Document_Table document_table) {
    // Rejects a blocking call made from inside a suspending transaction, where it could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentTable.insert(document_table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBydocumentPath(final String documentPath) {
    __db.assertNotSuspendingTransaction();
    // Release sits in the outer finally, so the shared statement is returned even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __deleteStatementOfDeleteBydocumentPath.acquire();
    // SQL "= NULL" matches no row, so a null path deletes nothing and raises no error.
    if (documentPath == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, documentPath);
    }
    try {
      __db.beginTransaction();
      try {
        // A path not in the table deletes zero rows and still commits normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteStatementOfDeleteBydocumentPath.release(_stmt);
    }
  }

  @Override
  public List<Document_Table> getdocuments() {
    final String _sql = "SELECT * FROM document_table";
    // Borrows a pooled query object with zero bind arguments, and the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the column is missing from the cursor, so a schema mismatch fails here rather
      // than producing half-filled rows.
      final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "document_path");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
      final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "document_size");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<Document_Table> _result = new ArrayList<Document_Table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Document_Table _item;
        _item = new Document_Table();
        final String _tmpDocument_path;
        if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
          _tmpDocument_path = null;
        } else {
          _tmpDocument_path = _cursor.getString(_cursorIndexOfDocumentPath);
        }
        _item.setDocument_path(_tmpDocument_path);
        final String _tmpDocument_name;
        if (_cursor.isNull(_cursorIndexOfDocumentName)) {
          _tmpDocument_name = null;
        } else {
          _tmpDocument_name = _cursor.getString(_cursorIndexOfDocumentName);
        }
        _item.setDocument_name(_tmpDocument_name);
        final String _tmpDocument_size;
        if (_cursor.isNull(_cursorIndexOfDocumentSize)) {
          _tmpDocument_size = null;
        } else {
          _tmpDocument_size = _cursor.getString(_cursorIndexOfDocumentSize);
        }
        _item.setDocument_size(_tmpDocument_size);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Document_Table>> getAlldocuments() {
    final String _sql = "SELECT * FROM document_table";
    // This query object is kept for the whole life of the returned LiveData, not released after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"document_table"},
        new Callable<List<Document_Table>>() {
          @Override
          public List<Document_Table> call() throws Exception {
            // Runs off the main thread each time the LiveData becomes active and each time
            // document_table is invalidated while it is observed.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "document_path");
              final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
              final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "document_size");
              final List<Document_Table> _result = new ArrayList<Document_Table>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final Document_Table _item;
                _item = new Document_Table();
                final String _tmpDocument_path;
                if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
                  _tmpDocument_path = null;
                } else {
                  _tmpDocument_path = _cursor.getString(_cursorIndexOfDocumentPath);
                }
                _item.setDocument_path(_tmpDocument_path);
                final String _tmpDocument_name;
                if (_cursor.isNull(_cursorIndexOfDocumentName)) {
                  _tmpDocument_name = null;
                } else {
                  _tmpDocument_name = _cursor.getString(_cursorIndexOfDocumentName);
                }
                _item.setDocument_name(_tmpDocument_name);
                final String _tmpDocument_size;
                if (_cursor.isNull(_cursorIndexOfDocumentSize)) {
                  _tmpDocument_size = null;
                } else {
                  _tmpDocument_size = _cursor.getString(_cursorIndexOfDocumentSize);
                }
                _item.setDocument_size(_tmpDocument_size);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            // The pooled query is released only when the callable is garbage-collected.
            _statement.release();
          }
        });
  }

  // All columns are Strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
