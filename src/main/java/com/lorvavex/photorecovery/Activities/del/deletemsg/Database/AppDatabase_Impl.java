/*
 * Supplies the concrete Room database behind AppDatabase: it tells Room how to create, open and
 * check the single `Whats` table, watches that table for change notification, and hands out one
 * shared AppDao_Impl. createOpenHelper builds a version 2 schema delegate. On create, that
 * delegate makes the table and its unique (name, message, time) index. On open, it checks that the
 * stored table matches the expected layout exactly. onOpen stores the open database and starts the
 * invalidation tracker before notifying callbacks. clearAllTables empties the table and then
 * compacts the file.
 */
package com.lorvavex.photorecovery.Activities.del.deletemsg.Database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first check in WhatsDAO sees a fully built DAO published by
  // another thread.
  private volatile AppDao _appDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2; the first hash passed at the end must equal the value
    // written to room_master_table in createAllTables for Room to accept an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Whats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `Key` TEXT, `message` TEXT, `image_string` TEXT, `time` TEXT, `msgcount` TEXT, `count` TEXT, `group` TEXT, `value` TEXT)");
        // A second insert with the same name, message and time replaces the first under the DAO's
        // INSERT OR REPLACE; rows with NULL in any of the three never collide, because SQLite
        // treats NULLs as distinct in unique indexes.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Whats_name_message_time` ON `Whats` (`name`, `message`, `time`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a808ae567a0d6de5bde2821e2dee377')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Whats`");
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and change tracking initialised before callbacks run, so a callback's
        // onOpen can already use both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: id is INTEGER, non-null and the first primary-key column; the other
        // nine columns are nullable TEXT with no default.
        final HashMap<String, TableInfo.Column> _columnsWhats = new HashMap<String, TableInfo.Column>(10);
        _columnsWhats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("Key", new TableInfo.Column("Key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("image_string", new TableInfo.Column("image_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("msgcount", new TableInfo.Column("msgcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhats.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysWhats = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWhats = new HashSet<TableInfo.Index>(1);
        _indicesWhats.add(new TableInfo.Index("index_Whats_name_message_time", true, Arrays.asList("name", "message", "time"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoWhats = new TableInfo("Whats", _columnsWhats, _foreignKeysWhats, _indicesWhats);
        // Reads the live table layout; any difference in columns, types, nullability, keys or
        // indexes fails validation, and the message shows both layouts.
        final TableInfo _existingWhats = TableInfo.read(_db, "Whats");
        if (! _infoWhats.equals(_existingWhats)) {
          return new RoomOpenHelper.ValidationResult(false, "Whats(com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class).\n"
                  + " Expected:\n" + _infoWhats + "\n"
                  + " Found:\n" + _existingWhats);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a808ae567a0d6de5bde2821e2dee377", "480918331b44a1b0ee522f79208899dc");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Uses the database name from the configuration; a null name makes SupportSQLiteOpenHelper
    // open an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `Whats` is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Whats");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Whats`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file; VACUUM runs only outside any still-open outer transaction, because SQLite refuses
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps AppDao to its converter list, which is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations likewise returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AppDao WhatsDAO() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }
}
