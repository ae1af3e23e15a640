/*
 * Fetches one user by id from UserLibraryApi and unwraps the response envelope to a SimpleUser.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.UserContract;
import app.api.endpoint.UserLibraryApi;

import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MainUserModel extends BaseModel implements UserContract.UserModel {

    @Inject
    public MainUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SimpleUser> loadUser(String uid) {
        // Uses the same request and mapping as MemberCenterModel.loadMemberUser. A null result
        // makes RxJava 2's map end the stream with a NullPointerException.
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class).getUser(uid).map(json -> json.getResult());
    }
}
