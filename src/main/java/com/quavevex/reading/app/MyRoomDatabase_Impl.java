/*
 * Concrete Room database that creates, validates and tracks the three tables behind the
 * search-history, publisher and read-article DAOs. createOpenHelper wires a RoomOpenHelper
 * delegate whose hooks build the schema on first creation, drop it for destructive migration, and
 * compare the live schema with the expected one after a migration. createInvalidationTracker names
 * the same three tables for change notifications, clearAllTables empties them in one transaction,
 * and each DAO accessor builds its implementation once, on demand.
 */
package com.quavevex.reading.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.reading.database.dao.PublisherDao;
import app.reading.database.dao.PublisherDaoImpl;
import app.reading.database.dao.ReadArticleDao;
import app.reading.database.dao.ReadArticleDaoImpl;
import app.reading.database.dao.SearchHistoryDao;
import app.reading.database.dao.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
  /**
   * Lazily created DAO instances, volatile so a thread that reads them without taking the lock
   * sees a fully built object.
   */
  public volatile SearchHistoryDao searchHistoryDaoImpl;

  public volatile PublisherDao publisherDaoImpl;

  public volatile ReadArticleDao readArticleDaoImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the version declared on MyRoomDatabase, and the first
    // trailing string equals the identity value written into room_master_table, which
    // RoomOpenHelper compares with the stored row when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT)");
            // The unique index rejects a second row with the same keyword, though SQLite lets
            // several rows with a NULL keyword coexist because the column is nullable.
            _db.execSQL("CREATE UNIQUE INDEX `index_search_history_keyword` ON `search_history` (`keyword`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `publisher` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publisher_id` TEXT NOT NULL, `publisher_name` TEXT NOT NULL, `publisher_type` INTEGER NOT NULL, `main_color` TEXT, `intro` TEXT, `head_image` TEXT, `image_width` INTEGER NOT NULL, `image_height` INTEGER NOT NULL, `display_image` TEXT)");
            // publisher_id is unique, giving one row per publisher, while the autoincrement id
            // only serves as the row key.
            _db.execSQL("CREATE UNIQUE INDEX `index_publisher_publisher_id` ON `publisher` (`publisher_id`)");
            // article_id alone is the key, so each article keeps a single saved scroll_y value.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `read_article` (`article_id` TEXT NOT NULL, `scroll_y` INTEGER NOT NULL, PRIMARY KEY(`article_id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id keeps exactly one identity row, even when the
            // tables are created again.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a222fb881610ca8b0b5d9a0b304bca0')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the three entity tables are dropped; room_master_table stays, and
            // createAllTables rewrites its row.
            _db.execSQL("DROP TABLE IF EXISTS `search_history`");
            _db.execSQL("DROP TABLE IF EXISTS `publisher`");
            _db.execSQL("DROP TABLE IF EXISTS `read_article`");
          }

          @Override
          public void onCreate(SupportSQLiteDatabase _db) {
            // Runs the callbacks registered on the builder only when the file is first created,
            // not on later opens.
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase _db) {
            // The database handle and invalidation tracker are set up before the registered onOpen
            // callbacks run, so callbacks that query or observe see a ready database.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(SupportSQLiteDatabase _db) {
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public void validateMigration(SupportSQLiteDatabase _db) {
            // Builds the expected description of each table and reads the actual one from the
            // file; in each Column the boolean means NOT NULL, and the last number is the column's
            // position in the primary key, with 0 meaning none.
            final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
            _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
            _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(1);
            _indicesSearchHistory.add(new TableInfo.Index("index_search_history_keyword", true, Arrays.asList("keyword")));
            final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
            final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
            // Any difference in columns, types, nullability, keys or indices aborts opening with
            // both descriptions in the message, rather than letting the DAOs run against a table
            // they do not expect.
            if (!_infoSearchHistory.equals(_existingSearchHistory)) {
              throw new IllegalStateException("Migration didn't properly handle search_history(com.quavevex.reading.mvp.model.entity.database.SearchHistory).\n"
                      + " Expected:\n" + _infoSearchHistory + "\n"
                      + " Found:\n" + _existingSearchHistory);
            }
            final HashMap<String, TableInfo.Column> _columnsPublisher = new HashMap<String, TableInfo.Column>(10);
            _columnsPublisher.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
            _columnsPublisher.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", true, 0));
            _columnsPublisher.put("publisher_name", new TableInfo.Column("publisher_name", "TEXT", true, 0));
            _columnsPublisher.put("publisher_type", new TableInfo.Column("publisher_type", "INTEGER", true, 0));
            _columnsPublisher.put("main_color", new TableInfo.Column("main_color", "TEXT", false, 0));
            _columnsPublisher.put("intro", new TableInfo.Column("intro", "TEXT", false, 0));
            _columnsPublisher.put("head_image", new TableInfo.Column("head_image", "TEXT", false, 0));
            _columnsPublisher.put("image_width", new TableInfo.Column("image_width", "INTEGER", true, 0));
            _columnsPublisher.put("image_height", new TableInfo.Column("image_height", "INTEGER", true, 0));
            _columnsPublisher.put("display_image", new TableInfo.Column("display_image", "TEXT", false, 0));
            final HashSet<TableInfo.ForeignKey> _foreignKeysPublisher = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesPublisher = new HashSet<TableInfo.Index>(1);
            _indicesPublisher.add(new TableInfo.Index("index_publisher_publisher_id", true, Arrays.asList("publisher_id")));
            final TableInfo _infoPublisher = new TableInfo("publisher", _columnsPublisher, _foreignKeysPublisher, _indicesPublisher);
            final TableInfo _existingPublisher = TableInfo.read(_db, "publisher");
            if (!_infoPublisher.equals(_existingPublisher)) {
              throw new IllegalStateException("Migration didn't properly handle publisher(com.quavevex.reading.mvp.model.entity.database.Publisher).\n"
                      + " Expected:\n" + _infoPublisher + "\n"
                      + " Found:\n" + _existingPublisher);
            }
            final HashMap<String, TableInfo.Column> _columnsReadArticle = new HashMap<String, TableInfo.Column>(2);
            _columnsReadArticle.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1));
            _columnsReadArticle.put("scroll_y", new TableInfo.Column("scroll_y", "INTEGER", true, 0));
            final HashSet<TableInfo.ForeignKey> _foreignKeysReadArticle = new HashSet<TableInfo.ForeignKey>(0);
            // read_article declares no secondary index, so its expected index set is empty; its
            // primary key is checked through the column positions instead.
            final HashSet<TableInfo.Index> _indicesReadArticle = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoReadArticle = new TableInfo("read_article", _columnsReadArticle, _foreignKeysReadArticle, _indicesReadArticle);
            final TableInfo _existingReadArticle = TableInfo.read(_db, "read_article");
            if (!_infoReadArticle.equals(_existingReadArticle)) {
              throw new IllegalStateException("Migration didn't properly handle read_article(com.quavevex.reading.mvp.model.entity.database.ReadArticle).\n"
                      + " Expected:\n" + _infoReadArticle + "\n"
                      + " Found:\n" + _existingReadArticle);
            }
          }
        }, "5a222fb881610ca8b0b5d9a0b304bca0", "68f1144f8ffbfd029eeee12e4b601c8e");
    // The open helper gets the configured file name and this callback, and the factory chosen on
    // the builder creates the actual SQLite helper from them.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only the three named tables
    // are watched; every table whose changes observers need must appear in this list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history","publisher","read_article");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure in any of them rolls all of them
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `publisher`");
      _db.execSQL("DELETE FROM `read_article`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file
      // before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // All three DAO accessors use the same double-checked pattern: the unlocked read returns an
    // existing instance quickly, and the locked recheck ensures only one implementation is created
    // per database.
    if (searchHistoryDaoImpl != null) {
      return searchHistoryDaoImpl;
    } else {
      synchronized(this) {
        if(searchHistoryDaoImpl == null) {
          searchHistoryDaoImpl = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDaoImpl;
      }
    }
  }

  @Override
  public PublisherDao publisherDao() {
    if (publisherDaoImpl != null) {
      return publisherDaoImpl;
    } else {
      synchronized(this) {
        if(publisherDaoImpl == null) {
          publisherDaoImpl = new PublisherDaoImpl(this);
        }
        return publisherDaoImpl;
      }
    }
  }

  @Override
  public ReadArticleDao readArticleDao() {
    if (readArticleDaoImpl != null) {
      return readArticleDaoImpl;
    } else {
      synchronized(this) {
        if(readArticleDaoImpl == null) {
          readArticleDaoImpl = new ReadArticleDaoImpl(this);
        }
        return readArticleDaoImpl;
      }
    }
  }
}
