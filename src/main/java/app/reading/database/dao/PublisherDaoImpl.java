/*
 * Implements the publisher data-access contract on top of a Room database. The constructor builds
 * three reusable statement adapters: one for insert, one for delete by id and one for update by
 * id. Each write method wraps a single adapter call in a database transaction. The blocking writes
 * return counts or ids directly, while insertAsync and updateAsync defer the same work until their
 * Maybe is subscribed. findByPublisherId binds its argument up front and maps one row into a new
 * Publisher each time the Single runs. It fails when no row matches. Every method shares the one
 * RoomDatabase passed to the constructor.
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

import com.quavevex.reading.mvp.model.entity.database.Publisher;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PublisherDaoImpl implements PublisherDao {
  // Database whose transactions every method here opens and closes; all three adapters are built
  // against this same instance.
  public final RoomDatabase __db;

  // Adapter behind insert, insertAll and insertAsync; it reuses one compiled INSERT OR ABORT
  // statement, so a row that breaks a constraint, such as a duplicate id, makes the call throw
  // rather than overwrite.
  public final EntityInsertionAdapter __insertionAdapterOfPublisher;

  // Delete adapter that matches rows by the id column alone, so every other field of the Publisher
  // passed in is ignored.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPublisher;

  // Update adapter that rewrites all ten columns of the row whose id equals the object's id.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPublisher;

  public PublisherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublisher = new EntityInsertionAdapter<Publisher>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new Publisher whose id is still 0
        // lets SQLite assign the key of an integer primary key, while an id of 7 is written as 7.
        return "INSERT OR ABORT INTO `publisher`(`id`,`publisher_id`,`publisher_name`,`publisher_type`,`main_color`,`intro`,`head_image`,`image_width`,`image_height`,`display_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publisher value) {
        // Indexes 1 to 10 follow the column list in createQuery(); reordering either side writes values into
        // the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getPublisherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublisherId());
        }
        if (value.getPublisherName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublisherName());
        }
        // The int fields for type, width and height are bound with bindLong, which widens them
        // without loss; unlike the String fields, they never become NULL.
        stmt.bindLong(4, value.getPublisherType());
        if (value.getMainColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainColor());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntro());
        }
        if (value.getHeadImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadImage());
        }
        stmt.bindLong(8, value.getImageWidth());
        stmt.bindLong(9, value.getImageHeight());
        if (value.getDisplayImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayImage());
        }
      }
    };
    this.__deletionAdapterOfPublisher = new EntityDeletionOrUpdateAdapter<Publisher>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `publisher` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publisher value) {
        // Only the id is bound; an object whose id matches no row deletes nothing, and handle then
        // reports 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPublisher = new EntityDeletionOrUpdateAdapter<Publisher>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `publisher` SET `id` = ?,`publisher_id` = ?,`publisher_name` = ?,`publisher_type` = ?,`main_color` = ?,`intro` = ?,`head_image` = ?,`image_width` = ?,`image_height` = ?,`display_image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Publisher value) {
        stmt.bindLong(1, value.getId());
        if (value.getPublisherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublisherId());
        }
        if (value.getPublisherName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublisherName());
        }
        stmt.bindLong(4, value.getPublisherType());
        if (value.getMainColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainColor());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntro());
        }
        if (value.getHeadImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadImage());
        }
        stmt.bindLong(8, value.getImageWidth());
        stmt.bindLong(9, value.getImageHeight());
        if (value.getDisplayImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayImage());
        }
        // The WHERE parameter gets the same id that parameter 1 writes into the SET list, so an
        // update never moves a row to another key; if no row has that id, nothing changes and the
        // count is 0.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  // Deletes in its own transaction and returns the count from handle. If handle throws,
  // setTransactionSuccessful is skipped and endTransaction in finally rolls the work back.
  @Override
  public Integer delete(Publisher publisher) {
    // This is Room's guard against running a blocking call inside a suspending transaction; the
    // two Maybe-based methods do not make this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;

      _total += __deletionAdapterOfPublisher.handle(publisher);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by id in one transaction and returns the affected row count, which is 0 when the id is
  // absent. An OR ABORT constraint failure throws, and the finally block then rolls back.
  @Override
  public Integer update(Publisher publisher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;

      _total += __updateAdapterOfPublisher.handle(publisher);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so if any row aborts, none of the list stays. The
  // ids come back in list order: for [a, b] the result is [id of a, id of b]. An empty list yields
  // an empty result.
  @Override
  public List<Long> insertAll(List<Publisher> listEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPublisher.insertAndReturnIdsList(listEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the insert only when the Maybe is subscribed, on whatever thread the subscriber picks,
  // and again on every new subscription. It emits the new row id, or signals an error if the
  // insert aborts.
  @Override
  public Maybe<Long> insertAsync(Publisher publisher) {
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPublisher.insertAndReturnId(publisher);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking single insert; the returned value is the rowid of the new row, which for an id of 0
  // is the one SQLite generated through nullif.
  @Override
  public Long insert(Publisher entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPublisher.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same update as update(), deferred until subscription. Because handle yields an int, the Maybe
  // always emits a count, including 0, instead of completing empty.
  @Override
  public Maybe<Integer> updateAsync(Publisher publisher) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;

          _total += __updateAdapterOfPublisher.handle(publisher);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Publisher> findByPublisherId(final String publisherId) {
    // The statement comes from Room's pool and is bound when the Single is built, not when it
    // runs. A null publisherId binds NULL, and because "= NULL" is never true in SQL, that lookup
    // always ends in EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM publisher WHERE publisher_id = ?", 1);
    int _argIndex = 1;
    if (publisherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publisherId);
    }
    return Single.fromCallable(new Callable<Publisher>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Publisher call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved by name on each run; getColumnIndexOrThrow fails at once
          // if the result lacks a column the mapping below reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
          final int _cursorIndexOfPublisherType = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_type");
          final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "main_color");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfHeadImage = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfDisplayImage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_image");
          final Publisher _result;
          // Only the first row is read, so if several rows share a publisher_id, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new Publisher();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setPublisherId(_cursor.getString(_cursorIndexOfPublisherId));
            _result.setPublisherName(_cursor.getString(_cursorIndexOfPublisherName));
            _result.setPublisherType(_cursor.getInt(_cursorIndexOfPublisherType));
            _result.setMainColor(_cursor.getString(_cursorIndexOfMainColor));
            _result.setIntro(_cursor.getString(_cursorIndexOfIntro));
            _result.setHeadImage(_cursor.getString(_cursorIndexOfHeadImage));
            _result.setImageWidth(_cursor.getInt(_cursorIndexOfImageWidth));
            _result.setImageHeight(_cursor.getInt(_cursorIndexOfImageHeight));
            _result.setDisplayImage(_cursor.getString(_cursorIndexOfDisplayImage));
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException
          // delivered through onError, and callers must treat that error as "not found".
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping or the empty-result check
          // throws.
          _cursor.close();
        }
      }
    });
  }
}
