/*
 * Reads SimpleResource lists 10 at a time for a fragment-scoped view. loadLatest takes page 0 of
 * the MagazineApi follow list, and loadHot takes page 0 of a fixed PageApi resource page; each
 * returns only the item list, with null replaced by an empty list. loadPage pages a fixed PageApi
 * module and returns the whole BaseResult. All three parse the raw JsonElement with the injected
 * Gson.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.ListContract;
import app.api.endpoint.MagazineApi;
import app.api.endpoint.PageApi;

import com.google.gson.JsonElement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class MainMagazineModel extends BaseModel implements ListContract.ListModel {

    /**
     * Smaller than the 20 that MagazineListModel uses for the same follow-list and resource-page
     * calls.
     */
    public static final int PAGE_SIZE = 10;

    public Gson gson;

    @Inject
    public MainMagazineModel(IRepositoryManager repositoryManager, Gson gson) {
        super(repositoryManager);
        this.gson = gson;
    }

    /**
     * Always requests page 0. MagazineListModel.loadMoreResources reads the same list with a
     * caller-supplied page.
     */
    @Override
    public Observable<List<SimpleResource>> loadLatest() {
        return mRepositoryManager.obtainRetrofitService(MagazineApi.class)
                .getFollowList(0, PAGE_SIZE)
                .map(new Function<JsonElement, List<SimpleResource>>() {
                    @Override
                    public List<SimpleResource> apply(JsonElement jsonResponse) throws Exception {
                        BaseJson<BaseResult<SimpleResource>> baseJson = gson.fromJson(jsonResponse, new TypeToken<BaseJson<BaseResult<SimpleResource>>>(){}.getType());
                        if (baseJson.getResult().getItems() == null) {
                            baseJson.getResult().setItems(new ArrayList<>());
                        }
                        return baseJson.getResult().getItems();
                    }
                });
    }

    /**
     * Uses the same fixed page id as MagazineListModel.loadResources, but only page 0, and returns
     * just the items rather than the paging result.
     */
    @Override
    public Observable<List<SimpleResource>> loadHot() {
        return mRepositoryManager.obtainRetrofitService(PageApi.class).getPageResources("5cd14b45d376160069731691", 0, PAGE_SIZE)
                .map(new Function<JsonElement, List<SimpleResource>>() {
                    @Override
                    public List<SimpleResource> apply(JsonElement jsonResponse) throws Exception {
                        BaseJson<BaseResult<SimpleResource>> baseJson = gson.fromJson(jsonResponse, new TypeToken<BaseJson<BaseResult<SimpleResource>>>(){}.getType());
                        if (baseJson.getResult().getItems() == null) {
                            baseJson.getResult().setItems(new ArrayList<>());
                        }
                        return baseJson.getResult().getItems();
                    }
                });
    }

    @Override
    public Observable<BaseResult<SimpleResource>> loadPage(int page) {
        // Unlike the other two methods, a null items list is not replaced here, and the BaseResult
        // is returned whole.
        return mRepositoryManager.obtainRetrofitService(PageApi.class).getModuleResources("5d075ad7a3180b00686b07ea", page, PAGE_SIZE)
                .map(new Function<JsonElement, BaseResult<SimpleResource>>() {
                    @Override
                    public BaseResult<SimpleResource> apply(JsonElement jsonResponse) throws Exception {
                        BaseJson<BaseResult<SimpleResource>> baseJson = gson.fromJson(jsonResponse, new TypeToken<BaseJson<BaseResult<SimpleResource>>>(){}.getType());
                        return baseJson.getResult();
                    }
                });
    }

}
