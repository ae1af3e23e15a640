/*
 * Stores a scroll position for each article, keyed by article_id, with one transaction per call
 * and no generated ids. Two insert adapters differ only in how they handle conflicts. insert and
 * insertAll abort on a constraint clash, while insertAsync replaces the clashing row, so a caller
 * can save a new scroll_y for an article already recorded. update and delete find the row by
 * article_id. findByArticleId maps one row into a ReadArticle, or fails with
 * EmptyResultSetException when there is none.
 */
package app.reading.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavevex.reading.mvp.model.entity.database.ReadArticle;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadArticleDaoImpl implements ReadArticleDao {
  public final RoomDatabase __db;

  // OR ABORT adapter used by insert and insertAll.
  public final EntityInsertionAdapter __insertionAdapterOfReadArticle;

  // OR REPLACE adapter used only by insertAsync; on a conflict SQLite removes the old row and
  // inserts this one, so the id returned belongs to the new row.
  public final EntityInsertionAdapter __insertionAdapterOfReadArticle_1;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfReadArticle;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfReadArticle;

  public ReadArticleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadArticle = new EntityInsertionAdapter<com.quavevex.reading.mvp.model.entity.database.ReadArticle>(__db) {
      @Override
      public String createQuery() {
        // No id column is written here, so insertAndReturnId yields the rowid SQLite gives the new
        // row, not the article key.
        return "INSERT OR ABORT INTO `read_article`(`article_id`,`scroll_y`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadArticle value) {
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        // scroll_y is an int widened with bindLong and is never bound as NULL.
        stmt.bindLong(2, value.getScrollY());
      }
    };
    this.__insertionAdapterOfReadArticle_1 = new EntityInsertionAdapter<com.quavevex.reading.mvp.model.entity.database.ReadArticle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `read_article`(`article_id`,`scroll_y`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadArticle value) {
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        stmt.bindLong(2, value.getScrollY());
      }
    };
    this.__deletionAdapterOfReadArticle = new EntityDeletionOrUpdateAdapter<com.quavevex.reading.mvp.model.entity.database.ReadArticle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `read_article` WHERE `article_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadArticle value) {
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
      }
    };
    this.__updateAdapterOfReadArticle = new EntityDeletionOrUpdateAdapter<com.quavevex.reading.mvp.model.entity.database.ReadArticle>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `read_article` SET `article_id` = ?,`scroll_y` = ? WHERE `article_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadArticle value) {
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        stmt.bindLong(2, value.getScrollY());
        // The article id is bound again for the WHERE clause with the same value as the SET list,
        // so in effect only scroll_y changes. A null id makes "article_id = NULL", which matches
        // no row, so the count is 0.
        if (value.getArticleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArticleId());
        }
      }
    };
  }

  // Updates in one transaction and returns the row count, which is 0 when no row has that
  // article_id.
  @Override
  public Integer update(ReadArticle entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;

      _total += __updateAdapterOfReadArticle.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by article_id in one transaction; scroll_y is ignored, and a null article id deletes
  // nothing.
  @Override
  public Integer delete(ReadArticle article) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;

      _total += __deletionAdapterOfReadArticle.handle(article);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking OR ABORT insert: it throws and rolls back if the row conflicts, so overwriting an
  // existing article goes through insertAsync instead.
  @Override
  public Long insert(ReadArticle entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfReadArticle.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so one aborting row rolls back all of them.
  @Override
  public List<Long> insertAll(List<ReadArticle> listEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfReadArticle.insertAndReturnIdsList(listEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred OR REPLACE insert that runs on each subscription. For example, saving scroll_y 300
  // for an article already stored with 120 leaves a single row holding 300.
  @Override
  public Maybe<Long> insertAsync(ReadArticle readArticle) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfReadArticle_1.insertAndReturnId(readArticle);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<ReadArticle> findByArticleId(final String articleId) {
    // Bound when the Single is built; a null articleId matches nothing, so the lookup ends in
    // EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM read_article WHERE article_id = ?", 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    return Single.fromCallable(new Callable<ReadArticle>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ReadArticle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
          final int _cursorIndexOfScrollY = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll_y");
          final ReadArticle _result;
          // Only the first matching row is mapped.
          if(_cursor.moveToFirst()) {
            _result = new ReadArticle();
            _result.setArticleId(_cursor.getString(_cursorIndexOfArticleId));
            _result.setScrollY(_cursor.getInt(_cursorIndexOfScrollY));
          } else {
            _result = null;
          }
          // An empty result is reported through onError as EmptyResultSetException rather than as
          // a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
