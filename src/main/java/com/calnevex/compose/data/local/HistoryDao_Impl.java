/*
 * Room's implementation of HistoryDao over the History table. Each write runs in its own
 * transaction through CoroutinesRoom.execute, using adapters built once in the constructor and one
 * shared prepared DELETE for the per-key trim. insertWithLimitCheck instead wraps the interface's
 * own default body in withTransaction, so its insert and trim share one transaction. Reads bind
 * their arguments into pooled RoomSQLiteQuery objects: getByUrl is a one-shot cancellable suspend
 * query, and getByKey is a Flow that reruns on any History change.
 */
package com.calnevex.compose.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calnevex.compose.data.model.History;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

  // One compiled statement reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOverLimit;

  public HistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so AUTOINCREMENT assigns the next id. For example,
        // History(0, ...) gets a new id while History(5, ...) replaces row 5.
        return "INSERT OR REPLACE INTO `History` (`id`,`key`,`value`,`url`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final History entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKey());
        statement.bindString(3, entity.getValue());
        statement.bindString(4, entity.getUrl());
      }
    };
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id alone; the key, value and url of the passed History play no part.
        return "DELETE FROM `History` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final History entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteOverLimit = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // key is bound twice, once for the outer filter and once for the subquery, and limit
        // third. A limit of 0 leaves the subquery empty and deletes every row of the key.
        final String _query = "DELETE FROM History WHERE `key` = ? AND id NOT IN (SELECT id FROM History WHERE `key` = ? ORDER BY id DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final History history, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id written; with REPLACE over an existing id, that same id comes back.
          final Long _result = __insertionAdapterOfHistory.insertAndReturnId(history);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final History history, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle reports rows affected: 1 if the id existed, 0 otherwise.
          _total += __deletionAdapterOfHistory.handle(history);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertWithLimitCheck(final History history,
      final Continuation<? super Long> $completion) {
    // Runs the interface's default body, which calls insert and deleteOverLimit through this
    // object, inside one withTransaction block. The inner execute calls find that transaction
    // already open and run inside it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HistoryDao.super.insertWithLimitCheck(history, __cont), $completion);
  }

  @Override
  public Object deleteOverLimit(final String key, final int limit,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Arguments are bound before the transaction starts; release in the outer finally returns
        // the statement even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverLimit.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        _argIndex = 2;
        _stmt.bindString(_argIndex, key);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        try {
          __db.beginTransaction();
          try {
            // Number of rows removed. For example, 102 rows of a key with limit 100 keep the 100
            // highest ids and delete the two lowest, returning 2.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOverLimit.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getByUrl(final String key, final String url,
      final Continuation<? super History> $completion) {
    final String _sql = "SELECT * FROM History WHERE `key` = ? AND url = ? LIMIT 1";
    // The pooled query is sized for two arguments, bound 1-based: key, then url.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    _argIndex = 2;
    _statement.bindString(_argIndex, url);
    // Lets coroutine cancellation abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, so it goes to the query dispatcher rather than the transaction one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<History>() {
      @Override
      @Nullable
      public History call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final History _result;
          // LIMIT 1 allows at most one row; no match yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result = new History(_tmpId,_tmpKey,_tmpValue,_tmpUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released only after the cursor closes, in finally so that a throwing read
          // still returns it to the pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<History>> getByKey(final String key) {
    final String _sql = "SELECT * FROM History WHERE `key` = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Watches the History table as a whole, so an insert under any key reruns this query and emits
    // a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"History"}, new Callable<List<History>>() {
      @Override
      @NonNull
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // Pre-sized to the row count; rows arrive newest first, per ORDER BY id DESC.
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final History _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new History(_tmpId,_tmpKey,_tmpValue,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Unlike getByUrl, the statement is kept for every rerun of the Flow and released only
        // when this callable is finalized.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a long or a String.
    return Collections.emptyList();
  }
}
