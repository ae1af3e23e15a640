/*
 * Loads the home page's columns and article items from TimelineApi and PageApi. loadColumns
 * fetches up to five columns through the rx_cache2 MonthlyCache provider, and loadColumnList pages
 * further columns by cursor with no cache. loadColumnItems fetches 12 articles per page and sends
 * only one case through the zchu RxCache held in cacheProvider. Parsing uses the injected Gson,
 * and onDestroy clears both Gson and the cache.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.ColumnContract;
import app.api.cache.MonthlyCache;
import app.api.endpoint.PageApi;
import app.api.endpoint.TimelineApi;

import com.google.gson.JsonElement;
import com.zchu.rxcache.RxCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.ColumnResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class MainHomepageModel extends BaseModel implements ColumnContract.ColumnModel {

    /**
     * Shared by loadColumns and loadColumnList, so both pages return at most 5 columns.
     */
    public static final int COLUMN_PAGE_SIZE = 5;

    /**
     * Page size for loadColumnItems only.
     */
    public static final int ARTICLE_PAGE_SIZE = 12;

    public Gson gson;

    /**
     * A zchu RxCache instance, separate from the rx_cache2 providers obtained from the repository
     * manager; only loadColumnItems uses it.
     */
    public RxCache cacheProvider;

    @Inject
    public MainHomepageModel(IRepositoryManager repositoryManager, Gson gson, RxCache cacheProvider) {
        super(repositoryManager);
        this.gson = gson;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.cacheProvider = null;
    }

    @Override
    public Observable<List<ColumnResource>> loadColumns(boolean evict) {
        // Empty start and end cursors are sent. The Retrofit observable is wrapped with just so
        // that the cache provider can subscribe to it as its loader.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TimelineApi.class)
                .getHomeTimeline("", "", COLUMN_PAGE_SIZE))
                .flatMap(new Function<Observable<JsonElement>, ObservableSource<List<ColumnResource>>>() {
                    @Override
                    public ObservableSource<List<ColumnResource>> apply(Observable<JsonElement> jsonResponseObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(MonthlyCache.class)
                                .load(jsonResponseObservable, new EvictProvider(evict))
                                .map(new Function<Reply<JsonElement>, List<ColumnResource>>() {
                                    @Override
                                    public List<ColumnResource> apply(Reply<JsonElement> jsonResponseCacheResult) throws Exception {
                                        BaseJson<BaseResult<ColumnResource>> baseJson = gson.fromJson(jsonResponseCacheResult.getData(), new TypeToken<BaseJson<BaseResult<ColumnResource>>>(){}.getType());
                                        // A missing item list becomes empty so the caller can
                                        // iterate.
                                        if (baseJson.getResult().getItems() == null) {
                                            baseJson.getResult().setItems(new ArrayList<>());
                                        }
                                        return baseJson.getResult().getItems();
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<List<ColumnResource>> loadColumnList(String startCursor, String endCursor) {
        // Items are mapped straight from the typed response, without the Gson step or the
        // empty-list substitution that loadColumns uses.
        return mRepositoryManager.obtainRetrofitService(TimelineApi.class)
                .getHomeTimelineColumns(startCursor, endCursor, COLUMN_PAGE_SIZE)
                .map(json -> json.getResult().getItems());
    }

    @Override
    public Observable<BaseResult<SupportResourceItem>> loadColumnItems(int state, boolean loadCache) {
        Observable<JsonElement> resObservable;
        // Only state 0 with loadCache false takes the cached path. For (0,false) the strategy
        // tries the network first under key getHomepageArticle and falls back to the stored copy
        // if the request fails. (0,true) and any other state, such as (2,false), call the network
        // directly.
        if (state == 0 && !loadCache) {
            // the first page also goes through the "getHomepageArticle" cache
            resObservable = mRepositoryManager.obtainRetrofitService(PageApi.class)
                    .getPageArticles("5c4edce344d904004dacc318", state, ARTICLE_PAGE_SIZE)
                    .compose(cacheProvider.transformObservable("getHomepageArticle", JsonElement.class, (com.zchu.rxcache.stategy.IObservableStrategy) com.zchu.rxcache.stategy.CacheStrategy.firstRemote()))
                    .map(new com.zchu.rxcache.data.CacheResult.MapFunc<>());
        } else {
            resObservable = mRepositoryManager.obtainRetrofitService(PageApi.class)
                    .getPageArticles("5c4edce344d904004dacc318", state, ARTICLE_PAGE_SIZE);
        }
        // Both branches yield a plain JsonElement because MapFunc unwraps the CacheResult, so one
        // Gson parse serves either path. The BaseResult is returned without a null-items check.
        return resObservable
                .map(new Function<JsonElement, BaseResult<SupportResourceItem>>() {
                    @Override
                    public BaseResult<SupportResourceItem> apply(JsonElement jsonResponse) throws Exception {
                        BaseJson<BaseResult<SupportResourceItem>> baseJson = gson.fromJson(jsonResponse, new TypeToken<BaseJson<BaseResult<SupportResourceItem>>>(){}.getType());
                        return baseJson.getResult();
                    }
                });
    }
}
