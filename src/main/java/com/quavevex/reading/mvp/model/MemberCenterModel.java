/*
 * Loads a member user by id from UserLibraryApi and the list of member cards from PaymentApi,
 * unwrapping each response envelope before emitting.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.MemberContract;
import app.api.endpoint.PaymentApi;
import app.api.endpoint.UserLibraryApi;

import com.quavevex.reading.mvp.model.entity.pay.MemberCard;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MemberCenterModel extends BaseModel implements MemberContract.MemberModel {

    @Inject
    public MemberCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SimpleUser> loadMemberUser(String uid) {
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getUser(uid)
                .map(json -> json.getResult());
    }

    @Override
    public Observable<List<MemberCard>> loadMemberCards() {
        // Takes the items of the result directly; unlike the Gson-parsed lists elsewhere, a null
        // item list is not replaced with an empty one.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .getMemberServices()
                .map(json -> json.getResult().getItems());
    }
}
