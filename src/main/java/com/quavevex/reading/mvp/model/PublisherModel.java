/*
 * Serves the publisher screen with remote and local publisher data. The store request goes through
 * a Retrofit service from the repository manager, and its reply is decoded by hand with the
 * injected Gson. The other three calls go straight to the Room publisher DAO taken from the
 * database at construction. Each method returns an RxJava source for the caller to subscribe to.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.PublisherContract;
import app.reading.database.dao.PublisherDao;
import app.api.endpoint.PublisherApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.publisher.SupportPublisher;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

@ActivityScope
public class PublisherModel extends BaseModel implements PublisherContract.PublisherModel2 {
    public Gson gson;
    public PublisherDao publisherDao;

    /**
     * The DAO is fetched once here and kept for the life of this model, so all database calls
     * share the same instance.
     */
    @Inject
    public PublisherModel(IRepositoryManager repositoryManager, Gson gson, MyRoomDatabase database) {
        super(repositoryManager);
        this.gson = gson;
        this.publisherDao = database.publisherDao();
    }

    @Override
    public Maybe<Long> insertPublisher(Publisher data) {
        return publisherDao.insertAsync(data);
    }

    @Override
    public Observable<SupportPublisher> loadPublisherList(String id, String label) {
        // getStore replies with a raw JSON element. It is decoded into BaseJson<SupportPublisher>
        // with a TypeToken, which keeps the generic type at runtime, and only the result part is
        // emitted.
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class)
                .getStore(id)
                .map(jsonElement -> ((BaseJson<SupportPublisher>) gson.fromJson(
                        jsonElement,
                        new TypeToken<BaseJson<SupportPublisher>>() {
                        }.getType()
                )).getResult());
    }

    @Override
    public Single<Publisher> loadPublisher(String id) {
        return publisherDao.findByPublisherId(id);
    }

    /**
     * Hands the publisher to the DAO's updateAsync and emits the Integer that call yields.
     */
    @Override
    public Maybe<Integer> queryPublisherCount(Publisher publisher) {
        return publisherDao.updateAsync(publisher);
    }

}
