package com.lorvavex.photorecovery.Activities.del.deletemsg.Database;

import android.content.Context;

import androidx.room.c0_2;
import androidx.room.d0_2;
import androidx.room.e0_2;
import androidx.room.p_2;

import bh.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.d_2;

import q1.b_2;
import q1.c_2;
import q1.e_2;

import r1.g_2;

/**
 * Creates and validates the Whats schema when the file is opened, and hands out a single AppDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile AppDao _appDao;

  @Override
  public e_2 createOpenHelper(androidx.room.e_2 configuration) {
    final e0_2 _openCallback = new e0_2(configuration, new c0_2(2) {
      @Override
      public void createAllTables(b_2 _db) {
        // The columns and types here must match the expectation in onValidateSchema, or opening an
        // existing file reports a mismatch.
        _db.v("CREATE TABLE IF NOT EXISTS `Whats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `Key` TEXT, `message` TEXT, `image_string` TEXT, `time` TEXT, `msgcount` TEXT, `count` TEXT, `group` TEXT, `value` TEXT)");
        // Together with INSERT OR REPLACE in the DAO, this index turns a repeat of the same name,
        // message and time into a replacement. SQLite treats NULLs as distinct, so rows with a
        // NULL in any of these columns never collide.
        _db.v("CREATE UNIQUE INDEX IF NOT EXISTS `index_Whats_name_message_time` ON `Whats` (`name`, `message`, `time`)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed as the first hash to the open callback below.
        // Change both together.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a808ae567a0d6de5bde2821e2dee377')");
      }

      @Override
      public void dropAllTables(b_2 _db) {
        _db.v("DROP TABLE IF EXISTS `Whats`");
        List<? extends b2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (b2.b_2 _callback : _callbacks) {
          }
        }
      }

      @Override
      public void onCreate(b_2 _db) {
        List<? extends b2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (b2.b_2 _callback : _callbacks) {
          }
        }
      }

      @Override
      public void onOpen(b_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<? extends b2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (b2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(b_2 _db) {
        a_2.f(_db);
      }

      @Override
      public void onPostMigrate(b_2 _db) {
      }

      @Override
      public d0_2 onValidateSchema(b_2 _db) {
        // Describes the expected Whats table, including its unique index. It is compared as a
        // whole with what the open file reports.
        final HashMap<String, o1.a_2> _columnsWhats = new HashMap<String, o1.a_2>(10);
        _columnsWhats.put("id", new o1.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsWhats.put("name", new o1.a_2(0, 1, "name", "TEXT", null, false));
        _columnsWhats.put("Key", new o1.a_2(0, 1, "Key", "TEXT", null, false));
        _columnsWhats.put("message", new o1.a_2(0, 1, "message", "TEXT", null, false));
        _columnsWhats.put("image_string", new o1.a_2(0, 1, "image_string", "TEXT", null, false));
        _columnsWhats.put("time", new o1.a_2(0, 1, "time", "TEXT", null, false));
        _columnsWhats.put("msgcount", new o1.a_2(0, 1, "msgcount", "TEXT", null, false));
        _columnsWhats.put("count", new o1.a_2(0, 1, "count", "TEXT", null, false));
        _columnsWhats.put("group", new o1.a_2(0, 1, "group", "TEXT", null, false));
        _columnsWhats.put("value", new o1.a_2(0, 1, "value", "TEXT", null, false));
        final HashSet _foreignKeysWhats = new HashSet(0);
        final HashSet<d_2> _indicesWhats = new HashSet<d_2>(1);
        _indicesWhats.add(new d_2("index_Whats_name_message_time", true, Arrays.asList("name", "message", "time"), Arrays.asList("ASC", "ASC", "ASC")));
        final o1.e_2 _infoWhats = new o1.e_2("Whats", _columnsWhats, _foreignKeysWhats, _indicesWhats);
        final o1.e_2 _existingWhats = o1.e_2.a(_db, "Whats");
        // Any difference in columns or index fails validation. The message lists both the expected
        // and the found table.
        if (! _infoWhats.equals(_existingWhats)) {
          return new d0_2(false, "Whats(com.lorvavex.photorecovery.Activities.del.deletemsg.whatsapp_class).\n"
                  + " Expected:\n" + _infoWhats + "\n"
                  + " Found:\n" + _existingWhats);
        }
        return new d0_2(true, null);
      }
    }, "4a808ae567a0d6de5bde2821e2dee377", "480918331b44a1b0ee522f79208899dc");
    final Context _context = configuration.a;
    final String _name = configuration.b;
    final c_2 _sqliteConfig = new c_2(_context, _name, _openCallback, false, false);
    final e_2 _helper = configuration.c.c(_sqliteConfig);
    return _helper;
  }

  @Override
  public p_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the Whats table is tracked, as there are no shadow tables or views.
    return new p_2(this, _shadowTablesMap, _viewTables, "Whats");
  }

  @Override
  public void clearAllTables() {
    // Clearing all rows is refused on the main thread.
    super.assertNotMainThread();
    final b_2 _db = ((g_2) super.getOpenHelper()).a();
    try {
      super.beginTransaction();
      _db.v("DELETE FROM `Whats`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction, even if the DELETE threw. SQLite does
      // not allow VACUUM inside an open transaction.
      _db.h0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.I()) {
        _db.v("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends n1.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<n1.b_2> getAutoMigrations(
      Map<Class<? extends n1.a_2>, n1.a_2> autoMigrationSpecsMap) {
    List<n1.b_2> _autoMigrations = new ArrayList<n1.b_2>();
    return _autoMigrations;
  }

  @Override
  public AppDao WhatsDAO() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the lock ensures only one AppDao_Impl is created.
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
