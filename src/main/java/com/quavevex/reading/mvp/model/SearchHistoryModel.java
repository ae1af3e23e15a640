/*
 * Keeps the local search history through a Room DAO taken from the database at construction,
 * exposing save, load and clear as RxJava Maybe sources. onDestroy nulls the DAO, so none of the
 * three may be used after it.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.SearchHistoryContract;
import app.reading.database.dao.SearchHistoryDao;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class SearchHistoryModel extends BaseModel implements SearchHistoryContract.SearchHistoryModel2 {

    public SearchHistoryDao searchHistoryDao;

    @Inject
    public SearchHistoryModel(IRepositoryManager repositoryManager, MyRoomDatabase database) {
        super(repositoryManager);
        this.searchHistoryDao = database.searchHistoryDao();
    }

    @Override
    public Maybe<Long> saveHistory(SearchHistory data) {
        return searchHistoryDao.insertAsync(data);
    }

    /**
     * Removes every stored entry through deleteAll. A Maybe<Void> can only complete or fail, so
     * callers get no value to read.
     */
    @Override
    public Maybe<Void> clearHistory() {
        return searchHistoryDao.deleteAll();
    }

    /**
     * Emits the stored entries as one list, in whatever order getAll returns them.
     */
    @Override
    public Maybe<List<SearchHistory>> loadHistory() {
        return searchHistoryDao.getAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.searchHistoryDao = null;
    }
}
