/*
 * Defines a Room database at schema version 2 with four tables, BoardSource, Cell, Game and
 * SerializedCommand, and hands out one DAO for each. createOpenHelper wires a RoomOpenHelper
 * delegate that builds the tables in a new file and drops them on a destructive migration. On
 * every open, the delegate checks that each live table matches the expected columns before the
 * database is used. The same four table names appear in createAllTables, dropAllTables,
 * onValidateSchema, the invalidation tracker and clearAllTables, so a table change has to be made
 * in each of these places. DAOs are created on first use and then shared by all callers of this
 * database instance.
 */
package com.example.st.sudoku.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.st.sudoku.data.persistence.BoardSourceDao;
import com.example.st.sudoku.data.persistence.BoardSourceDao_Impl;
import com.example.st.sudoku.data.persistence.CellDao;
import com.example.st.sudoku.data.persistence.CellDao_Impl;
import com.example.st.sudoku.data.persistence.GameDao;
import com.example.st.sudoku.data.persistence.GameDao_Impl;
import com.example.st.sudoku.data.persistence.SerializedCommandDao;
import com.example.st.sudoku.data.persistence.SerializedCommandDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field is volatile and is filled at most once by its getter under a lock on this
 * database, so all threads share one DAO object of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Db_Impl extends Db {
  private volatile GameDao _gameDao;

  private volatile CellDao _cellDao;

  private volatile BoardSourceDao _boardSourceDao;

  private volatile SerializedCommandDao _serializedCommandDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is compared with the version stored in the file. The two hash arguments at the end are
    // the identity and legacy hashes that Room checks against room_master_table when the file is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs when Room creates the database from scratch; IF NOT EXISTS keeps each statement
      // harmless if its table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Puzzle ids repeat across the four difficulty files, so a board is keyed on id and
        // difficulty together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BoardSource` (`id` INTEGER NOT NULL, `solved` TEXT NOT NULL, `game` TEXT NOT NULL, `active` INTEGER NOT NULL, `difficulty` TEXT NOT NULL, `playedAt` INTEGER NOT NULL, PRIMARY KEY(`id`, `difficulty`))");
        // Cell has no column that links it to a Game or BoardSource row; rows are keyed on id
        // alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cell` (`id` INTEGER NOT NULL, `row` INTEGER NOT NULL, `col` INTEGER NOT NULL, `block` INTEGER NOT NULL, `readOnly` INTEGER NOT NULL, `value` INTEGER NOT NULL, `correctValue` INTEGER NOT NULL, `initialValue` INTEGER NOT NULL, `noteSet` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The same table as MIGRATION_1_2 creates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Game` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `difficulty` TEXT NOT NULL, `time` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `finishedAt` INTEGER NOT NULL)");
        // AUTOINCREMENT makes SQLite hand out an id above any ever used in the table, so a deleted
        // highest id is not given out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SerializedCommand` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `action` TEXT NOT NULL)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, holding the
        // hash that Room compares with the expected one on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf56b1923bee24633f5432550d1fbeb9')");
      }

      // Used for a destructive migration. All four tables are dropped first, and only then is each
      // registered callback told through onDestructiveMigration; the callback list may be null
      // when none were registered.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BoardSource`");
        _db.execSQL("DROP TABLE IF EXISTS `Cell`");
        _db.execSQL("DROP TABLE IF EXISTS `Game`");
        _db.execSQL("DROP TABLE IF EXISTS `SerializedCommand`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Called after the tables exist in a new file; it passes the new database to each registered
      // callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker is bound to this connection before any
      // onOpen callback runs, so a callback that queries through Room finds both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Runs before any migration step is applied.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file, in the order BoardSource, Cell, Game, SerializedCommand. The first
      // mismatch returns false with an Expected and Found dump, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBoardSource = new HashMap<String, TableInfo.Column>(6);
        // The fourth argument is the column's position in the primary key, with 0 meaning it is
        // not part of it. Here id is 1 and difficulty is 2, which matches PRIMARY KEY(id,
        // difficulty) in createAllTables.
        _columnsBoardSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSource.put("solved", new TableInfo.Column("solved", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSource.put("game", new TableInfo.Column("game", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSource.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSource.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardSource.put("playedAt", new TableInfo.Column("playedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both expected sets are empty, so the expected table has no foreign keys and no indices.
        final TableInfo _infoBoardSource = new TableInfo("BoardSource", _columnsBoardSource, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBoardSource = TableInfo.read(_db, "BoardSource");
        if (!_infoBoardSource.equals(_existingBoardSource)) {
          return new RoomOpenHelper.ValidationResult(false, "BoardSource(com.example.st.sudoku.data.models.BoardSource).\n"
                  + " Expected:\n" + _infoBoardSource + "\n"
                  + " Found:\n" + _existingBoardSource);
        }
        // Cell expects nine columns, all NOT NULL, with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsCell = new HashMap<String, TableInfo.Column>(9);
        _columnsCell.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("col", new TableInfo.Column("col", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("readOnly", new TableInfo.Column("readOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("correctValue", new TableInfo.Column("correctValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("initialValue", new TableInfo.Column("initialValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCell.put("noteSet", new TableInfo.Column("noteSet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCell = new TableInfo("Cell", _columnsCell, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCell = TableInfo.read(_db, "Cell");
        if (!_infoCell.equals(_existingCell)) {
          return new RoomOpenHelper.ValidationResult(false, "Cell(com.example.st.sudoku.data.models.Cell).\n"
                  + " Expected:\n" + _infoCell + "\n"
                  + " Found:\n" + _existingCell);
        }
        // TableInfo.Column carries no AUTOINCREMENT flag, so for Game only the name, type, NOT
        // NULL rule, key position and default of each column are compared.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(5);
        _columnsGame.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("finishedAt", new TableInfo.Column("finishedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGame = new TableInfo("Game", _columnsGame, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGame = TableInfo.read(_db, "Game");
        if (!_infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "Game(com.example.st.sudoku.data.models.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        // SerializedCommand expects three columns, with id as its single key column.
        final HashMap<String, TableInfo.Column> _columnsSerializedCommand = new HashMap<String, TableInfo.Column>(3);
        _columnsSerializedCommand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerializedCommand.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSerializedCommand.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSerializedCommand = new TableInfo("SerializedCommand", _columnsSerializedCommand, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSerializedCommand = TableInfo.read(_db, "SerializedCommand");
        if (!_infoSerializedCommand.equals(_existingSerializedCommand)) {
          return new RoomOpenHelper.ValidationResult(false, "SerializedCommand(com.example.st.sudoku.data.models.SerializedCommand).\n"
                  + " Expected:\n" + _infoSerializedCommand + "\n"
                  + " Found:\n" + _existingSerializedCommand);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cf56b1923bee24633f5432550d1fbeb9", "cf56b1923bee24633f5432550d1fbeb9");
    // The helper comes from the configuration's own factory, so the file name and SQLite
    // implementation are chosen by the caller, and the RoomOpenHelper above is set as its
    // callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // With no shadow tables and no views, the tracker watches exactly the four listed tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BoardSource","Cell","Game","SerializedCommand");
  }

  // Must not run on the main thread. It empties all four tables in one transaction, so if a DELETE
  // throws, the tables emptied before it are rolled back too.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BoardSource`");
      _db.execSQL("DELETE FROM `Cell`");
      _db.execSQL("DELETE FROM `Game`");
      _db.execSQL("DELETE FROM `SerializedCommand`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This cleanup sits in finally, so it runs even after a failed DELETE. A full WAL checkpoint
      // writes the changes into the main file, and VACUUM then shrinks it. SQLite cannot VACUUM
      // inside a transaction, so the step is skipped while a caller's transaction is still open
      // around this call.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes it requires. GameDao creates its
  // DifficultyConverter itself and reports an empty list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CellDao.class, CellDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardSourceDao.class, BoardSourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SerializedCommandDao.class, SerializedCommandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are defined, so both the spec set and the list below are empty; version
  // changes rely on hand-written migrations such as MIGRATION_1_2.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking. The volatile read skips the lock once the DAO exists, and the second
  // null check under the lock stops two threads from each building one.
  @Override
  public GameDao gameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  // Same once-only creation as gameDao.
  @Override
  public CellDao cellDao() {
    if (_cellDao != null) {
      return _cellDao;
    } else {
      synchronized(this) {
        if(_cellDao == null) {
          _cellDao = new CellDao_Impl(this);
        }
        return _cellDao;
      }
    }
  }

  // Same once-only creation as gameDao.
  @Override
  public BoardSourceDao boardSourceDao() {
    if (_boardSourceDao != null) {
      return _boardSourceDao;
    } else {
      synchronized(this) {
        if(_boardSourceDao == null) {
          _boardSourceDao = new BoardSourceDao_Impl(this);
        }
        return _boardSourceDao;
      }
    }
  }

  // Same once-only creation as gameDao.
  @Override
  public SerializedCommandDao serializedCommandDao() {
    if (_serializedCommandDao != null) {
      return _serializedCommandDao;
    } else {
      synchronized(this) {
        if(_serializedCommandDao == null) {
          _serializedCommandDao = new SerializedCommandDao_Impl(this);
        }
        return _serializedCommandDao;
      }
    }
  }
}
