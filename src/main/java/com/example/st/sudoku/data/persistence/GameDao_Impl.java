/*
 * Reads and writes Game rows in the Room database given to the constructor. Each kind of write has
 * an adapter or shared statement built once in the constructor. Inserts replace any row with the
 * same id, deletes and updates match on id alone, and updateFinish changes only time and
 * finishedAt. Blocking methods run their own transaction on the caller's thread, update suspends
 * through CoroutinesRoom, and the Rx methods do their work only when subscribed. Both reads turn
 * rows into Game objects through __readGames.
 */
package com.example.st.sudoku.data.persistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.st.sudoku.data.converters.DifficultyConverter;
import com.example.st.sudoku.data.models.Game;
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unchecked"})
public final class GameDao_Impl implements GameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  // One converter instance serves every bind and read: toDb turns a Difficulty into the stored
  // text, and fromDb turns the text back.
  private final DifficultyConverter __difficultyConverter = new DifficultyConverter();

  private final EntityDeletionOrUpdateAdapter<Game> __deletionAdapterOfGame;

  private final EntityDeletionOrUpdateAdapter<Game> __updateAdapterOfGame;

  // Shared statement for updateFinish. It is acquired and released on each call, so concurrent
  // callers do not bind into the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFinish;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns the next id.
        return "INSERT OR REPLACE INTO `Game` (`id`,`difficulty`,`time`,`startedAt`,`finishedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // The id is bound as given. An id of 0 gets a new row, while any other id replaces the whole
      // row stored under that id.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Game value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __difficultyConverter.toDb(value.getDifficulty());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getStartedAt());
        stmt.bindLong(5, value.getFinishedAt());
      }
    };
    // Only the id is bound, so a Game with a matching id deletes the row whatever its other fields
    // hold. If no row matches, nothing is deleted.
    this.__deletionAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Game` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Game value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice, as the new value and in the WHERE clause, so the row keeps its id. A
    // Game whose id is not in the table changes nothing, and a constraint failure aborts only this
    // statement.
    this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Game` SET `id` = ?,`difficulty` = ?,`time` = ?,`startedAt` = ?,`finishedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Game value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __difficultyConverter.toDb(value.getDifficulty());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getStartedAt());
        stmt.bindLong(5, value.getFinishedAt());
        stmt.bindLong(6, value.getId());
      }
    };
    // Leaves difficulty and startedAt untouched.
    this.__preparedStmtOfUpdateFinish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Game SET time = ?, finishedAt = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Each blocking write first asserts that it is not inside a suspending transaction, then wraps
  // the adapter call in its own transaction. setTransactionSuccessful is reached only if the
  // adapter did not throw, so a failure rolls back.
  @Override
  public void insert(final Game obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The varargs and List forms insert every game in one transaction, so one failing row rolls back
  // the rows already written in the same call.
  @Override
  public void insert(final Game... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Game> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id the insert produced. With id 0 this is the newly assigned id; for example,
  // it is 7 if 6 was the highest id the table had ever used.
  @Override
  public long insertReturnId(final Game game) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfGame.insertAndReturnId(game);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Game obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGame.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs through CoroutinesRoom.execute with the transaction flag set, so the callable runs off
  // the caller's thread while the calling coroutine suspends until Unit is returned.
  @Override
  public Object update(final Game obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGame.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Nothing runs until the Completable is subscribed, and each subscription binds and executes
  // again. Values are bound as time, finishedAt, id to fill the three placeholders in order.
  @Override
  public Completable updateFinish(final int id, final long time, final long finishedAt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinish.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, finishedAt);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so the statement goes back to the pool even when the
          // transaction throws.
          __preparedStmtOfUpdateFinish.release(_stmt);
        }
      }
    });
  }

  // Rows whose finishedAt is still 0 are left out.
  @Override
  public Single<List<Game>> getAllFinished() {
    final String _sql = "SELECT * FROM Game WHERE finishedAt > 0";
    // The query is acquired once per call to this method and is reused by every subscription to
    // the Single. finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readGames(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The filter is on finishedAt, not startedAt. getAfter(1000) returns games with finishedAt 1001
  // or more, and getAfter(0) returns the same rows as getAllFinished.
  @Override
  public Single<List<Game>> getAfter(final long time) {
    final String _sql = "SELECT * FROM Game WHERE finishedAt > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    return RxRoom.createSingle(new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readGames(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are looked up once, throwing if a column is missing. Each row then becomes one
  // Game in cursor order, and an empty cursor gives an empty list.
  private List<Game> __readGames(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
    final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "finishedAt");
    final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Game _item;
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final Difficulty _tmpDifficulty;
      final String _tmp;
      // A NULL difficulty reaches fromDb as null, so the result for that case depends on the
      // converter.
      if (_cursor.isNull(_cursorIndexOfDifficulty)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getString(_cursorIndexOfDifficulty);
      }
      _tmpDifficulty = __difficultyConverter.fromDb(_tmp);
      final long _tmpTime;
      _tmpTime = _cursor.getLong(_cursorIndexOfTime);
      final long _tmpStartedAt;
      _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
      final long _tmpFinishedAt;
      _tmpFinishedAt = _cursor.getLong(_cursorIndexOfFinishedAt);
      _item = new Game(_tmpId,_tmpDifficulty,_tmpTime,_tmpStartedAt,_tmpFinishedAt);
      _result.add(_item);
    }
    return _result;
  }

  // No registered converters are needed, because the DifficultyConverter is created by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
