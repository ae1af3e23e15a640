/*
 * Checks the search history DAO on the app's Room database: the order of the list, what a repeated
 * keyword does, and deleteAll.
 */
package app.reading.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavevex.reading.AppTest;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchHistoryDaoTest extends AppTest {

    /**
     * AppTest's tearDown closes this instance and clears the singleton after each test.
     */
    private final MyRoomDatabase db = MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication());

    private static SearchHistory history(String keyword) {
        SearchHistory h = new SearchHistory();
        h.setKeyword(keyword);
        return h;
    }

    @Test
    public void historyIsNewestFirstAndClears() {
        SearchHistoryDao dao = db.searchHistoryDao();
        // blockingGet waits for each insert, so the rows are written in this order.
        dao.insertAsync(history("first")).subscribeOn(Schedulers.io()).blockingGet();
        dao.insertAsync(history("second")).subscribeOn(Schedulers.io()).blockingGet();
        // Same keyword again: REPLACE drops the old row and the keyword moves to the top.
        dao.insertAsync(history("first")).subscribeOn(Schedulers.io()).blockingGet();

        // Traced: first, second, then first again leaves two rows, with the latest insert, first,
        // on top.
        List<SearchHistory> all = dao.getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, all.size());
        assertEquals("first", all.get(0).getKeyword());
        assertEquals("second", all.get(1).getKeyword());

        // deleteAll empties the table, so a fresh getAll returns an empty list.
        dao.deleteAll().subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(dao.getAll().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
    }
}
