/*
 * Stores and reads Cell rows through a Room database. Each row holds a cell's id, row, col and
 * block, a readOnly flag, its current, correct and initial values, and a set of note numbers. A
 * MutableSetOfIntConverter turns the note set into a text column and back. Inserts, delete and
 * deleteAll run at once on the calling thread inside a transaction, update is a suspend call run
 * through CoroutinesRoom, and getAll returns a Single that reads the whole table when subscribed.
 * Delete and update match a row on id alone.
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

import com.example.st.sudoku.data.converters.MutableSetOfIntConverter;
import com.example.st.sudoku.data.models.Cell;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unchecked"})
public final class CellDao_Impl implements CellDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cell> __insertionAdapterOfCell;

  // This converter is used both when binding noteSet on writes and when rebuilding it in getAll,
  // so its two methods must map values to and from each other.
  private final MutableSetOfIntConverter __mutableSetOfIntConverter = new MutableSetOfIntConverter();

  private final EntityDeletionOrUpdateAdapter<Cell> __deletionAdapterOfCell;

  private final EntityDeletionOrUpdateAdapter<Cell> __updateAdapterOfCell;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CellDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCell = new EntityInsertionAdapter<Cell>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a stored cell that clashes on a unique key, so saving a cell again
        // with the same id replaces the old row.
        return "INSERT OR REPLACE INTO `Cell` (`id`,`row`,`col`,`block`,`readOnly`,`value`,`correctValue`,`initialValue`,`noteSet`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cell value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRow());
        stmt.bindLong(3, value.getCol());
        stmt.bindLong(4, value.getBlock());
        final int _tmp;
        // readOnly is stored as 1 or 0, and getAll turns any nonzero value back into true.
        _tmp = value.getReadOnly() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getValue());
        stmt.bindLong(7, value.getCorrectValue());
        stmt.bindLong(8, value.getInitialValue());
        final String _tmp_1;
        // The note set is saved as a text string. If the converter returns null, the column gets
        // SQL NULL.
        _tmp_1 = __mutableSetOfIntConverter.setToStringJson(value.getNoteSet());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfCell = new EntityDeletionOrUpdateAdapter<Cell>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on id only. If no row has that id, nothing changes and no error is
        // raised.
        return "DELETE FROM `Cell` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cell value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCell = new EntityDeletionOrUpdateAdapter<Cell>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail the update. Position 10 fills the WHERE clause
        // with the same id written at position 1, so a cell keeps its id.
        return "UPDATE OR ABORT `Cell` SET `id` = ?,`row` = ?,`col` = ?,`block` = ?,`readOnly` = ?,`value` = ?,`correctValue` = ?,`initialValue` = ?,`noteSet` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Cell value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRow());
        stmt.bindLong(3, value.getCol());
        stmt.bindLong(4, value.getBlock());
        final int _tmp;
        _tmp = value.getReadOnly() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getValue());
        stmt.bindLong(7, value.getCorrectValue());
        stmt.bindLong(8, value.getInitialValue());
        final String _tmp_1;
        _tmp_1 = __mutableSetOfIntConverter.setToStringJson(value.getNoteSet());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Cell";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Cell obj) {
    // The blocking write is rejected if it runs inside a coroutine-driven transaction. If the
    // insert throws, the success flag is never set, so endTransaction rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCell.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Cell... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the given cells go in within one transaction, so one bad row leaves none of the batch
      // stored.
      __insertionAdapterOfCell.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Cell> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCell.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Cell obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCell.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final Cell obj, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction. Seen from Java, the Object return type is
    // the suspend-function result: either Unit or a marker that the call has suspended.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCell.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is acquired for the whole clear and released in the outer
    // finally, even when the transaction throws.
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
  public Single<List<Cell>> getAll() {
    // The query has no WHERE clause, so it binds no arguments, and no ORDER BY, so cells come back
    // in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Cell";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Cell>>() {
      @Override
      public List<Cell> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
          final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "col");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          final int _cursorIndexOfReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "readOnly");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfCorrectValue = CursorUtil.getColumnIndexOrThrow(_cursor, "correctValue");
          final int _cursorIndexOfInitialValue = CursorUtil.getColumnIndexOrThrow(_cursor, "initialValue");
          final int _cursorIndexOfNoteSet = CursorUtil.getColumnIndexOrThrow(_cursor, "noteSet");
          // The list is sized to the row count. An empty table gives an empty list rather than an
          // error.
          final List<Cell> _result = new ArrayList<Cell>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final Cell _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRow;
            _tmpRow = _cursor.getInt(_cursorIndexOfRow);
            final int _tmpCol;
            _tmpCol = _cursor.getInt(_cursorIndexOfCol);
            final int _tmpBlock;
            _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
            final boolean _tmpReadOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReadOnly);
            _tmpReadOnly = _tmp != 0;
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            final int _tmpCorrectValue;
            _tmpCorrectValue = _cursor.getInt(_cursorIndexOfCorrectValue);
            final int _tmpInitialValue;
            _tmpInitialValue = _cursor.getInt(_cursorIndexOfInitialValue);
            final Set<Integer> _tmpNoteSet;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNoteSet)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNoteSet);
            }
            // A NULL noteSet column reaches the converter as null, and the converter decides what
            // set, if any, the Cell gets.
            _tmpNoteSet = __mutableSetOfIntConverter.jsonStringToSet(_tmp_1);
            _item = new Cell(_tmpId,_tmpRow,_tmpCol,_tmpBlock,_tmpReadOnly,_tmpValue,_tmpCorrectValue,_tmpInitialValue,_tmpNoteSet);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, so repeated
        // subscriptions can reuse the same statement.
        _statement.release();
      }
    });
  }

  // The list is empty because this class creates its converter itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
