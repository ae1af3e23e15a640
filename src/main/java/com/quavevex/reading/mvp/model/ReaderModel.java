/*
 * Backs the article reader. It fetches one article resource from the server and reads and writes
 * two local Room tables, for publishers and for read articles. Both DAOs come from the database
 * passed in at construction. The network call goes through a Retrofit service from the repository
 * manager, with the BaseJson envelope stripped. onDestroy drops the DAO and Gson references, so
 * the DAO-backed methods must not be called after it.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.ReadArticleContract;
import app.reading.database.dao.PublisherDao;
import app.reading.database.dao.ReadArticleDao;
import app.api.endpoint.ArticleResourceApi;
import com.google.gson.Gson;

import com.quavevex.reading.app.MyRoomDatabase;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.database.ReadArticle;
import com.quavevex.reading.mvp.model.entity.resource.ArticleResource;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

@ActivityScope
public class ReaderModel extends BaseModel implements ReadArticleContract.ReadArticleModel {
    public ReadArticleDao readArticleDao;
    public PublisherDao publisherDao;
    public Gson gson;

    @Inject
    public ReaderModel(IRepositoryManager repositoryManager, Gson gson, MyRoomDatabase database) {
        super(repositoryManager);
        this.gson = gson;
        this.publisherDao = database.publisherDao();
        this.readArticleDao = database.readArticleDao();
    }

    @Override
    public Observable<ArticleResource> loadArticles(String publisherId, String resourceId, int position) {
        return mRepositoryManager.obtainRetrofitService(ArticleResourceApi.class)
                .getArticleResource(publisherId, resourceId, position)
                .map(BaseJson::getResult);
    }

    @Override
    public Maybe<Long> insertPublisher(Publisher data) {
        return publisherDao.insertAsync(data);
    }

    @Override
    public Single<ReadArticle> queryReadArticle(String resourceId) {
        return readArticleDao.findByArticleId(resourceId);
    }

    /**
     * Inserts through insertAsync and emits the Long it yields. queryReadArticle reads the same
     * DAO by article id.
     */
    @Override
    public Maybe<Long> saveReadArticle(ReadArticle data) {
        return readArticleDao.insertAsync(data);
    }

    @Override
    public Single<Publisher> loadPublisher(String id) {
        return publisherDao.findByPublisherId(id);
    }

    /**
     * Hands the publisher to updateAsync, the same way PublisherModel does, and emits that
     * Integer.
     */
    @Override
    public Maybe<Integer> queryPublisherCount(Publisher publisher) {
        return publisherDao.updateAsync(publisher);
    }

    /**
     * Runs the base teardown first, then clears the fields. A later DAO call would then throw
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.readArticleDao = null;
        this.publisherDao = null;
        this.gson = null;
    }
}
