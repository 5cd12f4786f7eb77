/*
 * Stores and reads BoardSource rows through a Room database. Each row holds an id, solved and game
 * text, an active flag, a Difficulty and a playedAt long, and a DifficultyConverter turns the
 * Difficulty into a text column and back. Inserts, delete and deleteAll run at once on the calling
 * thread inside a transaction. update is a suspend call run through CoroutinesRoom, and
 * updatePlayedAt returns a Completable that does its work only when subscribed. The reads return
 * RxJava Singles that run their query on subscription and fail with EmptyResultSetException when
 * no row matches. Delete and update match a row on id together with difficulty, while get matches
 * on id alone.
 */
package com.example.st.sudoku.data.persistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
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
import com.example.st.sudoku.data.models.BoardSource;
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unchecked"})
public final class BoardSourceDao_Impl implements BoardSourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BoardSource> __insertionAdapterOfBoardSource;

  // One converter instance is shared by every binder and reader here. toDb and fromDb must
  // therefore map values both ways the same, or rows written here will not read back as the same
  // Difficulty.
  private final DifficultyConverter __difficultyConverter = new DifficultyConverter();

  private final EntityDeletionOrUpdateAdapter<BoardSource> __deletionAdapterOfBoardSource;

  private final EntityDeletionOrUpdateAdapter<BoardSource> __updateAdapterOfBoardSource;

  // Each SharedSQLiteStatement hands out one compiled statement for reuse. Every acquire must be
  // matched by a release, which is why each use sits in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayedAt;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BoardSourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoardSource = new EntityInsertionAdapter<BoardSource>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique key overwrites the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `BoardSource` (`id`,`solved`,`game`,`active`,`difficulty`,`playedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BoardSource value) {
        // Bind positions start at 1 and must follow the column order in the INSERT text: id,
        // solved, game, active, difficulty, playedAt.
        stmt.bindLong(1, value.getId());
        if (value.getSolved() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSolved());
        }
        if (value.getGame() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGame());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, and the readers turn any nonzero value back into true.
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // If the converter returns null, the column gets SQL NULL instead of a string.
        _tmp_1 = __difficultyConverter.toDb(value.getDifficulty());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPlayedAt());
      }
    };
    this.__deletionAdapterOfBoardSource = new EntityDeletionOrUpdateAdapter<BoardSource>(__db) {
      @Override
      protected String createQuery() {
        // Only the row whose id and difficulty both match is removed. For example, deleting id 5
        // at one difficulty leaves id 5 at any other difficulty in place.
        return "DELETE FROM `BoardSource` WHERE `id` = ? AND `difficulty` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BoardSource value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __difficultyConverter.toDb(value.getDifficulty());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfBoardSource = new EntityDeletionOrUpdateAdapter<BoardSource>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail the statement. The SET list also rewrites id and
        // difficulty, but it writes back the same values the WHERE clause matches on, so the key
        // columns stay as they were.
        return "UPDATE OR ABORT `BoardSource` SET `id` = ?,`solved` = ?,`game` = ?,`active` = ?,`difficulty` = ?,`playedAt` = ? WHERE `id` = ? AND `difficulty` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BoardSource value) {
        stmt.bindLong(1, value.getId());
        if (value.getSolved() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSolved());
        }
        if (value.getGame() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGame());
        }
        final int _tmp;
        _tmp = value.getActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        _tmp_1 = __difficultyConverter.toDb(value.getDifficulty());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPlayedAt());
        // Positions 7 and 8 fill the WHERE clause. They come from the same object as the SET
        // values, so an update can never move a row to a different id or difficulty.
        stmt.bindLong(7, value.getId());
        final String _tmp_2;
        _tmp_2 = __difficultyConverter.toDb(value.getDifficulty());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfUpdatePlayedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If no row matches the id and difficulty, zero rows change and no error is raised.
        final String _query = "UPDATE BoardSource SET playedAt = ? WHERE id = ? AND difficulty = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BoardSource";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BoardSource obj) {
    // The blocking write is rejected if it runs inside a coroutine-driven transaction. If the
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoardSource.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BoardSource... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given boards go in within one transaction, so one failing row rolls back the whole
      // batch.
      __insertionAdapterOfBoardSource.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends BoardSource> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoardSource.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BoardSource obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no stored row has this id and difficulty, nothing is deleted and the call still
      // succeeds.
      __deletionAdapterOfBoardSource.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final BoardSource obj, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction. Seen from Java, the Object
    // return type is the suspend-function result: either Unit or a marker that the call has
    // suspended.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfBoardSource.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Completable updatePlayedAt(final int id, final Difficulty difficulty, final long date) {
    // fromCallable defers the work until subscription. Each new subscription runs the update
    // again, and any exception is delivered as the Completable's error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayedAt.acquire();
        int _argIndex = 1;
        // Values are bound in placeholder order: date to playedAt, then id, then the converted
        // difficulty.
        _stmt.bindLong(_argIndex, date);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 3;
        final String _tmp;
        _tmp = __difficultyConverter.toDb(difficulty);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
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
          // The release sits in the outer finally, so the shared statement goes back for reuse
          // even when the transaction throws.
          __preparedStmtOfUpdatePlayedAt.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<BoardSource> get(final int id) {
    // The lookup ignores difficulty. If one id is stored under several difficulties, LIMIT 1
    // returns whichever of those rows SQLite yields first.
    final String _sql = "SELECT * FROM BoardSource WHERE id = ? LIMIT 1";
    // The pooled query object is released in finalize rather than after the read. This is because
    // the Single can be subscribed many times, and each subscription reuses the same bound
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<BoardSource>() {
      @Override
      public BoardSource call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name, and the lookup fails if the table lacks that
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "solved");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
          final BoardSource _result;
          // Only the first row is read. If there is no row, the result stays null and falls
          // through to the empty-result error below.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSolved;
            if (_cursor.isNull(_cursorIndexOfSolved)) {
              _tmpSolved = null;
            } else {
              _tmpSolved = _cursor.getString(_cursorIndexOfSolved);
            }
            final String _tmpGame;
            if (_cursor.isNull(_cursorIndexOfGame)) {
              _tmpGame = null;
            } else {
              _tmpGame = _cursor.getString(_cursorIndexOfGame);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final Difficulty _tmpDifficulty;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDifficulty);
            }
            _tmpDifficulty = __difficultyConverter.fromDb(_tmp_1);
            final long _tmpPlayedAt;
            _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
            _result = new BoardSource(_tmpId,_tmpSolved,_tmpGame,_tmpActive,_tmpDifficulty,_tmpPlayedAt);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an EmptyResultSetException
          // delivered to the subscriber.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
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

  @Override
  public Single<BoardSource> getRandomBoard(final Difficulty difficulty) {
    // ORDER BY RANDOM() picks one active board of the given difficulty, and each subscription runs
    // the query again and can pick a different board. If the converter yields null, the condition
    // "difficulty = NULL" never holds in SQL, so the Single fails with EmptyResultSetException.
    final String _sql = "SELECT * FROM BoardSource WHERE active = 1 AND difficulty = ? ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __difficultyConverter.toDb(difficulty);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createSingle(new Callable<BoardSource>() {
      @Override
      public BoardSource call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSolved = CursorUtil.getColumnIndexOrThrow(_cursor, "solved");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfPlayedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "playedAt");
          final BoardSource _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSolved;
            if (_cursor.isNull(_cursorIndexOfSolved)) {
              _tmpSolved = null;
            } else {
              _tmpSolved = _cursor.getString(_cursorIndexOfSolved);
            }
            final String _tmpGame;
            if (_cursor.isNull(_cursorIndexOfGame)) {
              _tmpGame = null;
            } else {
              _tmpGame = _cursor.getString(_cursorIndexOfGame);
            }
            final boolean _tmpActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp != 0;
            final Difficulty _tmpDifficulty;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDifficulty);
            }
            _tmpDifficulty = __difficultyConverter.fromDb(_tmp_1);
            final long _tmpPlayedAt;
            _tmpPlayedAt = _cursor.getLong(_cursorIndexOfPlayedAt);
            _result = new BoardSource(_tmpId,_tmpSolved,_tmpGame,_tmpActive,_tmpDifficulty,_tmpPlayedAt);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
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

  // The list is empty because this class creates its converter itself instead of needing one
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
