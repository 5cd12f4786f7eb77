/*
 * Stores SerializedCommand rows, each a name and an action string under an id. Inserts with id 0
 * get new rising ids, getAll reads the rows back, removeLast drops the row with the highest id,
 * and deleteAll empties the table. Writes of whole entities go through adapters built once in the
 * constructor and matched on id, while removeLast and deleteAll use shared statements acquired per
 * call. Blocking methods run their own transaction on the caller's thread, update and removeLast
 * suspend through CoroutinesRoom, and getAll returns a Single that queries on subscription.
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

import com.example.st.sudoku.data.models.SerializedCommand;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"deprecation", "unchecked"})
public final class SerializedCommandDao_Impl implements SerializedCommandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SerializedCommand> __insertionAdapterOfSerializedCommand;

  private final EntityDeletionOrUpdateAdapter<SerializedCommand> __deletionAdapterOfSerializedCommand;

  private final EntityDeletionOrUpdateAdapter<SerializedCommand> __updateAdapterOfSerializedCommand;

  // Shared statement for removeLast; SharedSQLiteStatement compiles the SQL once and lends it out
  // per call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveLast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SerializedCommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSerializedCommand = new EntityInsertionAdapter<SerializedCommand>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so each stored command gets the next id.
        return "INSERT OR REPLACE INTO `SerializedCommand` (`id`,`name`,`action`) VALUES (nullif(?, 0),?,?)";
      }

      // A missing name or action is bound as NULL. A non-zero id replaces the stored command with
      // that id instead of adding a new row.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SerializedCommand value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAction());
        }
      }
    };
    this.__deletionAdapterOfSerializedCommand = new EntityDeletionOrUpdateAdapter<SerializedCommand>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SerializedCommand` WHERE `id` = ?";
      }

      // Only the id is bound, so any command object with a matching id deletes that row.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SerializedCommand value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSerializedCommand = new EntityDeletionOrUpdateAdapter<SerializedCommand>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `SerializedCommand` SET `id` = ?,`name` = ?,`action` = ? WHERE `id` = ?";
      }

      // The id fills both SET and WHERE, so the row keeps its id and only name and action change.
      // If no row has that id, nothing changes.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SerializedCommand value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAction());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfRemoveLast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The last command is the one with the highest id; on an empty table nothing is deleted.
        final String _query = "DELETE FROM SerializedCommand WHERE id = (SELECT max(id) FROM SerializedCommand)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SerializedCommand";
        return _query;
      }
    };
  }

  // Runs in its own transaction after asserting that it is not inside a suspending one; a throw
  // from the adapter rolls the insert back.
  @Override
  public void insert(final SerializedCommand obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerializedCommand.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The array and List forms write every command in one transaction, in the order given. Commands
  // with id 0 therefore get rising ids in that same order.
  @Override
  public void insert(final SerializedCommand... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerializedCommand.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SerializedCommand> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerializedCommand.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SerializedCommand obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSerializedCommand.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs through CoroutinesRoom.execute with the transaction flag set; the caller suspends until
  // the row is updated.
  @Override
  public Object update(final SerializedCommand obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSerializedCommand.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // With ids 1, 2 and 3 stored, one call deletes 3. The next command inserted with id 0 gets 4,
  // because the table is AUTOINCREMENT and SQLite does not reuse a removed top id.
  @Override
  public Object removeLast(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLast.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released whether or not the delete or the commit throws.
          __preparedStmtOfRemoveLast.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking counterpart of removeLast that clears every row in one statement. AUTOINCREMENT keeps
  // its counter, so the next new command still gets an id above any used before.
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
  public Single<List<SerializedCommand>> getAll() {
    // Read in id order, which is the order the commands were executed and stored in.
    final String _sql = "SELECT * FROM SerializedCommand ORDER BY id";
    // Bound once here and reused by each subscription; the finalize override below releases it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SerializedCommand>>() {
      @Override
      public List<SerializedCommand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          // The list is sized from getCount before reading. An empty table yields an empty list,
          // and a NULL name or action comes back as null.
          final List<SerializedCommand> _result = new ArrayList<SerializedCommand>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SerializedCommand _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item = new SerializedCommand(_tmpId,_tmpName,_tmpAction);
            _result.add(_item);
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

  // No type converters are needed, because each column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
