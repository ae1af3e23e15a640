/*
 * Runs search requests for a fragment through one Retrofit SearchApi service from the repository
 * manager. Each request sends the keyword with a page number and the fixed page size, and emits
 * only the result inside the BaseJson envelope. Articles and publishers are searched page by page,
 * while the combined search always asks for page 0.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.SearchContract;
import app.api.endpoint.SearchApi;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.search.SearchResource;
import com.quavevex.reading.mvp.model.entity.search.SearchResourceItem;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SearchFragmentModel extends BaseModel implements SearchContract.SearchModel {

    /**
     * Page size shared by all three searches.
     */
    public static final int pageSize = 10;

    @Inject
    public SearchFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<SearchResourceItem>> searchResources(String keyWord, int page) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .searchArticles(keyWord, page, pageSize)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<SearchResource> searchAll(String keyWord) {
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .searchStoresV2(keyWord, 0, pageSize)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<BaseResult<SimplePublisher>> searchPublishers(String key, int page) {
        // Pages publishers through searchStores, unlike searchAll, which calls searchStoresV2.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .searchStores(key, page, pageSize)
                .map(BaseJson::getResult);
    }

}
