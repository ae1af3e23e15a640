/*
 * Keeps the search keyword history screen in step with the stored records. loadHistory reads the
 * stored list and hands it to the view. saveKeyword moves a keyword to the top of the injected
 * adapter and persists it. clearHistory empties the view and deletes the stored entries. Writes
 * run in the background and their results are not observed, so right after a change the screen
 * shows the adapter's contents rather than the store's.
 */
package com.quavevex.reading.mvp.presenter;

import android.text.TextUtils;

import app.mvp.contract.SearchHistoryContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.utils.RxLifecycleUtils;

import com.quavevex.reading.app.adapter.SupportQuickAdapter;
import com.quavevex.reading.mvp.model.entity.database.SearchHistory;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class SearchHistoryPresenter extends BasePresenter<SearchHistoryContract.SearchHistoryModel2, SearchHistoryContract.SearchHistoryView>
{
    /**
     * Shared with the view; saveKeyword edits its data directly, so it must hold SearchHistory
     * items.
     */
    @Inject
    public SupportQuickAdapter historyAdapter;
    @Inject
    public RxErrorHandler      errorHandler;

    @Inject
    public SearchHistoryPresenter(SearchHistoryContract.SearchHistoryModel2 model,
                                  SearchHistoryContract.SearchHistoryView rootView)
    {
        super(model, rootView);
    }

    public void loadHistory()
    {
        // The loading view is shown on subscribe and hidden on success, error or disposal; a
        // successful read replaces the shown history.
        mModel.loadHistory()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new MaybeObserver<List<SearchHistory>>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {

                    }

                    @Override
                    public void onSuccess(List<SearchHistory> searchHistories)
                    {
                        mRootView.showHistory(searchHistories);
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    /**
     * 清空搜索历史
     */
    public void clearHistory()
    {
        // The view is cleared at once, before the background delete runs.
        mRootView.showHistory(null);
        mModel.clearHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 保存搜索历史
     */
    public void saveKeyword(String keyword)
    {
        // Null or empty keywords are ignored.
        if (TextUtils.isEmpty(keyword))
            return;
        // Removes at most the first existing entry with the same keyword, so searching a keyword
        // again moves it to the top instead of duplicating it.
        for (int i = 0; i < historyAdapter.getData().size(); i++)
        {
            if (TextUtils.equals(keyword, ((SearchHistory) historyAdapter.getData().get(i)).getKeyword()))
            {
                historyAdapter.remove(i);
                break;
            }
        }
        SearchHistory history = new SearchHistory();
        history.setKeyword(keyword);
        // The newest keyword goes to index 0, ahead of every older entry.
        historyAdapter.addData(0, history);
        // The stored copy is written on the io scheduler with no subscriber callbacks, so the
        // adapter change above is not undone if the write fails.
        mModel.saveHistory(history)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Released on destroy together with the error handler, so the presenter keeps no reference
        // to the view-side adapter afterwards.
        this.historyAdapter = null;
        this.errorHandler = null;
    }
}
