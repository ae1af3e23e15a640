/*
 * Loads paged publisher content from the server for a fragment. Each method gets a Retrofit
 * service from the repository manager, asks for one page of a fixed size, and unwraps the BaseJson
 * envelope so the caller sees only the BaseResult page. Two methods use the publisher API, for
 * topic articles and column articles, and the third uses the magazine API.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.ArticleContract;
import app.api.endpoint.MagazineApi;
import app.api.endpoint.PublisherApi;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class PublisherResourceModel extends BaseModel implements ArticleContract.ArticleModel {

    /**
     * Sent as the page size on all three requests, so every request here asks for 15 items per
     * page. Changing it shifts which items a given page number covers.
     */
    public static final int pageSize = 15;

    @Inject
    public PublisherResourceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<SupportResourceItem>> loadArticles(String publisherId, int page) {
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class)
                .getTopicArticles(publisherId, page, pageSize)
                .map(BaseJson::getResult);
    }

    /**
     * Reads the column article endpoint rather than the topic one used by loadArticles, with the
     * same page and size.
     */
    @Override
    public Observable<BaseResult<SupportResourceItem>> loadMoreArticles(String publisherId, int page) {
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class)
                .getColumnArticles(publisherId, page, pageSize)
                .map(BaseJson::getResult);
    }

    /**
     * Goes to MagazineApi.getMagazineAll with the publisher id and emits SimpleResource pages.
     */
    @Override
    public Observable<BaseResult<SimpleResource>> loadVideos(String publisherId, int page) {
        return mRepositoryManager.obtainRetrofitService(MagazineApi.class)
                .getMagazineAll(publisherId, page, pageSize)
                .map(BaseJson::getResult);
    }
}
