package com.lorvavex.photorecovery.Database;

import A0.a_2;
import A0.d_2;

import B0.i_2;

import N0.b_2;

import androidx.room.c_2;
import androidx.room.l_2;
import androidx.room.r_2;
import androidx.room.s_2;
import androidx.room.t_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y0.h;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ImageDao _imageDao;

  private volatile DocumentDao _documentDao;

  private volatile VideoDao _videoDao;

  @Override
  public d_2 createOpenHelper(c_2 configuration) {
    // Each table is keyed by file path. The name and size columns may be null.
    final t_2 _openCallback = new t_2(configuration, new r_2(1) {
      @Override
      public void createAllTables(a_2 db) {
        // The path is NOT NULL and the primary key. Size is stored as TEXT, not as a number.
        db.i("CREATE TABLE IF NOT EXISTS `image_table` (`image_path` TEXT NOT NULL, `image_name` TEXT, `image_size` TEXT, PRIMARY KEY(`image_path`))");
        db.i("CREATE TABLE IF NOT EXISTS `document_table` (`document_path` TEXT NOT NULL, `document_name` TEXT, `document_size` TEXT, PRIMARY KEY(`document_path`))");
        db.i("CREATE TABLE IF NOT EXISTS `video_table` (`video_path` TEXT NOT NULL, `video_name` TEXT, `video_size` TEXT, PRIMARY KEY(`video_path`))");
        // The row with id 42 holds the schema identity hash. It must stay equal to the first hash
        // string passed at the end of this constructor call.
        db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2fa7d19c659e73ac97269ab5d2d04a8')");
      }

      @Override
      public void dropAllTables(a_2 db) {
        // Drops only the three entity tables. room_master_table is left in place.
        db.i("DROP TABLE IF EXISTS `image_table`");
        db.i("DROP TABLE IF EXISTS `document_table`");
        db.i("DROP TABLE IF EXISTS `video_table`");
      }

      @Override
      public void onCreate(a_2 db) {
      }

      @Override
      public void onOpen(a_2 db) {
        // The database is recorded and invalidation tracking set up before any registered callback
        // runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((b_2) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(a_2 db) {
        y0.b_2.a(db);
      }

      @Override
      public void onPostMigrate(a_2 db) {
      }

      // Checks the tables in order and stops at the first mismatch. That result carries both the
      // expected and found descriptions, and later tables are not checked.
      @Override
      public s_2 onValidateSchema(a_2 db) {
        final HashMap<String, y0.d_2> _columnsImageTable = new HashMap<String, y0.d_2>(3);
        // These entries must match the CREATE TABLE text above. Changing only one side makes
        // validation fail on every open.
        _columnsImageTable.put("image_path", new y0.d_2(1, "image_path", "TEXT", null, true, 1));
        _columnsImageTable.put("image_name", new y0.d_2(0, "image_name", "TEXT", null, false, 1));
        _columnsImageTable.put("image_size", new y0.d_2(0, "image_size", "TEXT", null, false, 1));
        // No foreign keys or indices are expected, so existing tables that have any will not
        // match.
        final HashSet _foreignKeysImageTable = new HashSet(0);
        final HashSet _indicesImageTable = new HashSet(0);
        final h _infoImageTable = new h("image_table", _columnsImageTable, _foreignKeysImageTable, _indicesImageTable);
        final h _existingImageTable = h.a(db, "image_table");
        if (!_infoImageTable.equals(_existingImageTable)) {
          return new s_2("image_table(com.lorvavex.photorecovery.Database.Image_Table).\n"
                  + " Expected:\n" + _infoImageTable + "\n"
                  + " Found:\n" + _existingImageTable, false);
        }
        final HashMap<String, y0.d_2> _columnsDocumentTable = new HashMap<String, y0.d_2>(3);
        _columnsDocumentTable.put("document_path", new y0.d_2(1, "document_path", "TEXT", null, true, 1));
        _columnsDocumentTable.put("document_name", new y0.d_2(0, "document_name", "TEXT", null, false, 1));
        _columnsDocumentTable.put("document_size", new y0.d_2(0, "document_size", "TEXT", null, false, 1));
        final HashSet _foreignKeysDocumentTable = new HashSet(0);
        final HashSet _indicesDocumentTable = new HashSet(0);
        final h _infoDocumentTable = new h("document_table", _columnsDocumentTable, _foreignKeysDocumentTable, _indicesDocumentTable);
        final h _existingDocumentTable = h.a(db, "document_table");
        if (!_infoDocumentTable.equals(_existingDocumentTable)) {
          return new s_2("document_table(com.lorvavex.photorecovery.Database.Document_Table).\n"
                  + " Expected:\n" + _infoDocumentTable + "\n"
                  + " Found:\n" + _existingDocumentTable, false);
        }
        final HashMap<String, y0.d_2> _columnsVideoTable = new HashMap<String, y0.d_2>(3);
        _columnsVideoTable.put("video_path", new y0.d_2(1, "video_path", "TEXT", null, true, 1));
        _columnsVideoTable.put("video_name", new y0.d_2(0, "video_name", "TEXT", null, false, 1));
        _columnsVideoTable.put("video_size", new y0.d_2(0, "video_size", "TEXT", null, false, 1));
        final HashSet _foreignKeysVideoTable = new HashSet(0);
        final HashSet _indicesVideoTable = new HashSet(0);
        final h _infoVideoTable = new h("video_table", _columnsVideoTable, _foreignKeysVideoTable, _indicesVideoTable);
        final h _existingVideoTable = h.a(db, "video_table");
        if (!_infoVideoTable.equals(_existingVideoTable)) {
          return new s_2("video_table(com.lorvavex.photorecovery.Database.Video_Table).\n"
                  + " Expected:\n" + _infoVideoTable + "\n"
                  + " Found:\n" + _existingVideoTable, false);
        }
        // Reached only when all three tables match.
        return new s_2(null, true);
      }
    }, "a2fa7d19c659e73ac97269ab5d2d04a8", "dae06599e5ecaea4c6bb50841bfbd139");
    final A0.b_2 _sqliteConfig = new A0.b_2(configuration.a, configuration.b, _openCallback, false, false);
    final d_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public l_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these three tables are what observable queries such as getAlldocuments react to.
    return new l_2(this, _shadowTablesMap, _viewTables, "image_table","document_table","video_table");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread is rejected.
    super.assertNotMainThread();
    final a_2 _db = ((i_2) super.getOpenHelper()).a();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.i("DELETE FROM `image_table`");
      _db.i("DELETE FROM `document_table`");
      _db.i("DELETE FROM `video_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete. The transaction is ended first, then the full WAL
      // checkpoint runs, then VACUUM if the check allows it.
      super.endTransaction();
      _db.I("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.v()) {
        _db.i("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DocumentDao_Impl returns an empty list here, so the document DAO needs no converters.
    _typeConvertersMap.put(ImageDao.class, ImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<x0.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<x0.a_2> _autoMigrations = new ArrayList<x0.a_2>();
    return _autoMigrations;
  }

  @Override
  public ImageDao imageDao() {
    // Lazy creation with a double check. The volatile read skips the lock once the DAO is set. The
    // second null check inside the lock stops two threads from each building a DAO.
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  @Override
  public DocumentDao documentDao() {
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }

  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }
}
