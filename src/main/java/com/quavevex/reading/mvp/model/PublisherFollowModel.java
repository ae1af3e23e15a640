/*
 * Sends follow, unfollow, dislike and remove-dislike requests for a publisher id to PublisherApi.
 * Every method returns the raw BaseJson, so the caller reads the outcome from the envelope.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.FollowContract;
import app.api.endpoint.PublisherApi;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PublisherFollowModel extends BaseModel implements FollowContract.FollowModel {

    @Inject
    public PublisherFollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson> unfollowPublisher(String id) {
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class).unfollowStore(id);
    }

    @Override
    public Observable<BaseJson> dislikePublisher(String id) {
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class).dislikeStore(id);
    }

    /**
     * Maps to the removeDislike endpoint rather than to a store-named one like the other three
     * methods.
     */
    @Override
    public Observable<BaseJson> undislikePublisher(String id) {
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class).removeDislike(id);
    }

    @Override
    public Observable<BaseJson> followPublisher(String id) {
        // This is the only call with an extra argument: followStore receives the constant 1 along
        // with the id.
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class).followStore(id, 1);
    }
}
