/*
 * Pages SimpleResource lists 20 at a time from two sources: a fixed PageApi resource page and the
 * MagazineApi follow list. Both methods parse the raw JsonElement with the injected Gson. Each
 * replaces a null item list with an empty one and returns the whole BaseResult. onDestroy nulls
 * the Gson field that each parse reads when its response arrives.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.ResourceListContract;
import app.api.endpoint.MagazineApi;
import app.api.endpoint.PageApi;

import com.google.gson.JsonElement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MagazineListModel extends BaseModel implements ResourceListContract.ResourceListModel {

    /**
     * Sent as the page size by both loadResources and loadMoreResources.
     */
    public static final int PAGE_SIZE = 20;

    public Gson gson;

    @Inject
    public MagazineListModel(IRepositoryManager repositoryManager, Gson gson) {
        super(repositoryManager);
        this.gson = gson;
    }

    @Override
    public Observable<BaseResult<SimpleResource>> loadResources(int page) {
        return mRepositoryManager.obtainRetrofitService(PageApi.class)
                .getPageResources("5cd14b45d376160069731691", page, PAGE_SIZE)
                .map(new Function<JsonElement, BaseResult<SimpleResource>>() {
                    @Override
                    public BaseResult<SimpleResource> apply(JsonElement jsonResponse) throws Exception {
                        // The anonymous TypeToken subclass keeps the nested generic type that
                        // erasure would lose, so Gson builds SimpleResource items rather than
                        // plain maps.
                        BaseJson<BaseResult<SimpleResource>> baseJson = gson.fromJson(jsonResponse, new TypeToken<BaseJson<BaseResult<SimpleResource>>>(){}.getType());
                        // Callers get an empty list instead of null when the server omits items.
                        if (baseJson.getResult().getItems() == null) {
                            baseJson.getResult().setItems(new ArrayList<>());
                        }
                        return baseJson.getResult();
                    }
                });
    }

    @Override
    public Observable<BaseResult<SimpleResource>> loadMoreResources(int page) {
        // Pages through the MagazineApi follow list, a different source from loadResources, with
        // the same size and parsing.
        return mRepositoryManager.obtainRetrofitService(MagazineApi.class)
                .getFollowList(page, PAGE_SIZE)
                .map(new Function<JsonElement, BaseResult<SimpleResource>>() {
                    @Override
                    public BaseResult<SimpleResource> apply(JsonElement jsonResponse) throws Exception {
                        BaseJson<BaseResult<SimpleResource>> baseJson = gson.fromJson(jsonResponse, new TypeToken<BaseJson<BaseResult<SimpleResource>>>(){}.getType());
                        if (baseJson.getResult().getItems() == null) {
                            baseJson.getResult().setItems(new ArrayList<>());
                        }
                        return baseJson.getResult();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
    }
}
