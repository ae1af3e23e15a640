/*
 * Room database holding search history, publishers and read-article records, reached through one
 * lazily built shared instance whose three DAO accessors are implemented by the concrete subclass.
 */
package com.quavevex.reading.app;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reading.database.dao.PublisherDao;
import app.reading.database.dao.ReadArticleDao;
import app.reading.database.dao.SearchHistoryDao;

import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.database.ReadArticle;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;

@Database(entities = {SearchHistory.class, Publisher.class, ReadArticle.class}, version = 1, exportSchema = false)
public abstract class MyRoomDatabase extends RoomDatabase {

    public static volatile MyRoomDatabase INSTANCE;

    public static MyRoomDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets the first check skip the lock once the
        // database exists, and the second check stops two threads that both saw null from building
        // two databases.
        if (INSTANCE == null) {
            synchronized (MyRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context, MyRoomDatabase.class, "app.db")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract PublisherDao publisherDao();

    public abstract ReadArticleDao readArticleDao();

}
