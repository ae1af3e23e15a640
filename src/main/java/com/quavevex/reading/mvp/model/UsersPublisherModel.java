/*
 * Runs the publisher-relation calls for a user: two paged lists from UserLibraryApi and four
 * single actions on PublisherApi. The lists send the user id, page number and fixed size, and emit
 * the BaseResult. The actions emit the whole BaseJson reply. Each method's effect is set by the
 * endpoint it calls, which is noted on each method below.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.UsersPublisherContract;
import app.api.endpoint.PublisherApi;
import app.api.endpoint.UserLibraryApi;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UsersPublisherModel extends BaseModel implements UsersPublisherContract.PublisherModel2 {
    /**
     * Page size sent with both paged lists.
     */
    public static final int publisherPageSize = 20;

    @Inject
    public UsersPublisherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<SimplePublisher>> getPublisher(String userId, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getDislikedStores(userId, pageNum, publisherPageSize)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<BaseJson> unfollowPublisher(String publisherId) {
        // Calls dislikeStore for this publisher.
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class).dislikeStore(publisherId);
    }

    @Override
    public Observable<BaseResult<SimplePublisher>> getPublisherList(String userId, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getFollowedStores(userId, pageNum, publisherPageSize)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<BaseJson> cancelFollow(String publisherId) {
        // Calls removeDislike for this publisher.
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class).removeDislike(publisherId);
    }

    @Override
    public Observable<BaseJson> reportPublisher(String publisherId) {
        // Calls followStore with the publisher id and a fixed second argument of 1.
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class)
                .followStore(publisherId, 1);
    }

    @Override
    public Observable<BaseJson> followPublisher(String publisherId) {
        // Calls unfollowStore for this publisher.
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class)
                .unfollowStore(publisherId);
    }
}
