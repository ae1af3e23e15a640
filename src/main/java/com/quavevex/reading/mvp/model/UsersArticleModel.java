/*
 * Loads two of a user's article lists page by page. Each call asks UserLibraryApi for one page of
 * fixed size and emits the BaseResult inside the BaseJson envelope.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.SupportResourceContract;
import app.api.endpoint.UserLibraryApi;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UsersArticleModel extends BaseModel implements SupportResourceContract.SupportResourceModel {

    /**
     * Page size for both lists, so each page number asks for 20 items.
     */
    public static final int articlePageSize = 20;

    @Inject
    public UsersArticleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<SupportResourceItem>> fetchResourceDetail(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getVisitList(pageNum, articlePageSize)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<BaseResult<SupportResourceItem>> fetchResources(int pageNum) {
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getFavoriteList(pageNum, articlePageSize)
                .map(BaseJson::getResult);
    }
}
