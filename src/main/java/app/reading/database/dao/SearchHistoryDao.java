/*
 * Declares search-keyword history storage that lists entries newest id first, inserts with
 * replace-on-conflict and clears the table, all through a Maybe.
 */
package app.reading.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quavevex.reading.mvp.model.entity.database.SearchHistory;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface SearchHistoryDao extends BaseDao<SearchHistory> {

    @Query("SELECT * FROM search_history ORDER BY id DESC")
    Maybe<List<SearchHistory>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Maybe<Long> insertAsync(SearchHistory history);

    @Query("DELETE FROM search_history")
    Maybe<Void> deleteAll();
}
