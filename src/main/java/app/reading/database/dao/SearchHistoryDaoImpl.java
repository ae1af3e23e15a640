/*
 * Persists search keywords in search_history, each with a generated numeric id. The blocking
 * insert, insertAll, update and delete each run one adapter call inside their own transaction.
 * getAll, insertAsync and deleteAll return Maybes that do their work only when subscribed. getAll
 * maps every row to a new SearchHistory in descending id order. deleteAll runs a single DELETE
 * statement that Room compiles once and lends out on each call.
 */
package app.reading.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavevex.reading.mvp.model.entity.database.SearchHistory;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  public final RoomDatabase __db;

  // OR ABORT adapter for insert and insertAll.
  public final EntityInsertionAdapter __insertionAdapterOfSearchHistory;

  // OR REPLACE adapter for insertAsync; because an id of 0 becomes NULL, replacement only comes
  // into play when the object carries a non-zero id that already exists.
  public final EntityInsertionAdapter __insertionAdapterOfSearchHistory_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchHistory;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchHistory;

  // Shared statement for deleteAll; each acquire must be paired with a release so the compiled
  // statement is handed back for the next call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new SearchHistory gets a generated id
        // instead of 0.
        return "INSERT OR ABORT INTO `search_history`(`id`,`keyword`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
      }
    };
    this.__insertionAdapterOfSearchHistory_1 = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history`(`id`,`keyword`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `search_history` SET `id` = ?,`keyword` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        // The WHERE parameter repeats the id written in the SET list, so the row keeps its key and
        // only keyword changes.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
  }

  // Updates in one transaction and returns the row count, which is 0 when no row has that id.
  @Override
  public Integer update(SearchHistory entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;

      _total += __updateAdapterOfSearchHistory.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<SearchHistory>> getAll() {
    // Highest id first: rows with ids 1, 2 and 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM search_history ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SearchHistory>>() {
      @Override
      public void finalize() {
        // Releasing only when this Callable is collected keeps the argument-less statement valid
        // for every subscription, each of which rereads the table.
        _statement.release();
      }

      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          // The list is sized from getCount. An empty table gives an empty list, which the Maybe
          // still emits as a value rather than completing empty.
          final List<SearchHistory> _result = new ArrayList<com.quavevex.reading.mvp.model.entity.database.SearchHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistory _item;
            _item = new SearchHistory();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            _item.setKeyword(_tmpKeyword);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Long> insertAll(List<SearchHistory> listEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, so an aborting row undoes the others; ids are returned
      // in list order.
      List<Long> _result = __insertionAdapterOfSearchHistory.insertAndReturnIdsList(listEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(SearchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;

      // Matches on id only; the keyword is ignored.
      _total += __deletionAdapterOfSearchHistory.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(SearchHistory entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocking OR ABORT insert that returns the new rowid, or throws and rolls back on a
      // conflict.
      long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred OR REPLACE insert that runs once per subscription and emits the resulting row id.
  @Override
  public Maybe<Long> insertAsync(SearchHistory history) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSearchHistory_1.insertAndReturnId(history);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The callable returns null, so the Maybe completes with no item: subscribers get onComplete, or
  // onError if the delete fails.
  @Override
  public Maybe<Void> deleteAll() {
    return Maybe.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction, inside finally, returns the shared statement even when
          // the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }
}
