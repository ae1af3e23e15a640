/*
 * Serves a publisher detail screen by combining network calls with a Room DAO taken from
 * MyRoomDatabase. queryPublisher fetches the publisher from PublisherApi and parses it. The
 * insert, update and load methods pass straight through to PublisherDao. loadPublisherMagazines
 * routes the MagazineApi request through an rx_cache2 provider keyed by publisher id. onDestroy
 * nulls the DAO and Gson fields that these calls read.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.PublisherDetailContract;
import app.api.cache.DailyCacheWithFilter;
import app.api.endpoint.MagazineApi;
import app.api.endpoint.PublisherApi;
import app.reading.database.dao.PublisherDao;

import com.google.gson.JsonElement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MagazineModel extends BaseModel implements PublisherDetailContract.PublisherDataModel {

    public PublisherDao publisherDao;

    public Gson gson;

    @Inject
    public MagazineModel(IRepositoryManager repositoryManager, Gson gson, MyRoomDatabase database) {
        super(repositoryManager);
        this.gson = gson;
        publisherDao = database.publisherDao();
    }

    @Override
    public Observable<SimplePublisher> queryPublisher(String pid) {
        return mRepositoryManager.obtainRetrofitService(PublisherApi.class)
                .getStore(pid)
                .map(new Function<JsonElement, SimplePublisher>() {
                    @Override
                    public SimplePublisher apply(JsonElement jsonResponse) throws Exception {
                        // The explicit type argument and the TypeToken keep
                        // BaseJson<SimplePublisher> intact for Gson; only the result inside the
                        // envelope is emitted.
                        return gson.<BaseJson<SimplePublisher>>fromJson(jsonResponse, new TypeToken<BaseJson<SimplePublisher>>(){}.getType()).getResult();
                    }
                });
    }

    @Override
    public Maybe<Long> insertPublisher(Publisher publisher) {
        return publisherDao.insertAsync(publisher);
    }

    /**
     * Runs the DAO's updateAsync rather than a query; the Integer emitted is whatever that DAO
     * call reports.
     */
    @Override
    public Maybe<Integer> queryPublisherCount(Publisher publisher) {
        return publisherDao.updateAsync(publisher);
    }

    @Override
    public Single<Publisher> loadPublisher(final String pid) {
        return publisherDao.findByPublisherId(pid);
    }

    @Override
    public Observable<MagazineResource> loadPublisherMagazines(final String pid) {
        // Observable.just wraps the unsubscribed Retrofit observable so that flatMap can hand it
        // to the cache provider as its loader. Building it issues no request, and the request runs
        // only if the provider subscribes to it.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MagazineApi.class)
                .getResourceDetail(pid, 1))
                .flatMap(new Function<Observable<JsonElement>, ObservableSource<MagazineResource>>() {
                    @Override
                    public ObservableSource<MagazineResource> apply(Observable<JsonElement> tObservable) throws Exception {
                        return mRepositoryManager.obtainCacheService(DailyCacheWithFilter.class)
                                .load(tObservable, new DynamicKey(pid), new EvictDynamicKey(false))
                                .map(new Function<Reply<JsonElement>, MagazineResource>() {
                                    @Override
                                    public MagazineResource apply(Reply<JsonElement> jsonResponseCacheResult) throws Exception {
                                        // Reply.getData() holds the JSON whether it came from the
                                        // cache or the network, so the parse is the same either
                                        // way.
                                        BaseJson<MagazineResource> magazineRes = gson.fromJson(jsonResponseCacheResult.getData(), new TypeToken<BaseJson<MagazineResource>>() {}.getType());
                                        return magazineRes.getResult();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.publisherDao = null;
        gson = null;
    }
}
