/*
 * Handles login requests through UserApi: it asks the server to send an SMS code and signs a user
 * in by SMS or by a third-party account. The two login calls unwrap the response envelope into a
 * SimpleUser. sendSms returns the whole BaseJson, so the caller reads the status itself.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.LoginContract;
import app.api.endpoint.UserApi;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.request.SmsLoginParm;
import com.quavevex.reading.mvp.model.entity.request.SnsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel2 {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SimpleUser> snsLogin(SnsLoginParm parm) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .thirdPartyLogin(parm)
                .map(json -> json.getResult());
    }

    @Override
    public Observable<BaseJson> sendSms(SendSmsParm parm) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendSms(parm);
    }

    /**
     * If getResult() is null, RxJava 2 rejects the null that map returns, and the stream ends with
     * a NullPointerException error.
     */
    @Override
    public Observable<SimpleUser> smsLogin(SmsLoginParm parm) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loginBySms(parm)
                .map(json -> json.getResult());
    }
}
