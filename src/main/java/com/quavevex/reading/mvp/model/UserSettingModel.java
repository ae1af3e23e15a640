/*
 * Groups the account calls for a user settings fragment: reading a user, sending a username
 * update, uploading a picture, sending an SMS, and binding or unbinding phone and social accounts.
 * Each method gets a Retrofit service from the repository manager and returns its Observable. The
 * user read and the upload emit the SimpleUser result, while the others emit the whole BaseJson
 * reply for the caller to inspect.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.VerifyContract;
import app.api.endpoint.UserApi;
import app.api.endpoint.UserLibraryApi;
import com.blankj.utilcode.util.FileUtils;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.request.SnsBindParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class UserSettingModel extends BaseModel implements VerifyContract.VerifyModel {
    @Inject
    public UserSettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SimpleUser> loadVerifyUser(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getUser(userId)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<BaseJson> loadCaptcha(String userName) {
        // Sends a one-entry map under the key username to updateUser. The capacity of 1 matches
        // that single entry.
        Map<String, String> map = new HashMap<>(1);
        map.put("username", userName);
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .updateUser(map);
    }

    @Override
    public Observable<SimpleUser> loadUserByPhone(String filePath) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", FileUtils.getFileName(filePath), RequestBody.create(MediaType.parse("image/*"), FileUtils.getFileByPath(filePath)))
                .build();

        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .updateDisplayImage(body)
                .map(BaseJson::getResult);
    }

    @Override
    public Observable<BaseJson> sendSms(SendSmsParm parm) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSms(parm);
    }

    @Override
    public Observable<BaseJson> verifyBind(int type, String openId, String token, String unionId, String nickName) {
        // Packs the five values into one SnsBindParm and posts it to bindSns.
        SnsBindParm parm = new SnsBindParm(type, openId, token, unionId, nickName);
        return mRepositoryManager.obtainRetrofitService(UserApi.class).bindSns(parm);
    }

    @Override
    public Observable<BaseJson> bindPhone(String phone, String smsCode) {
        // Sends the phone number and SMS code to bindMobile and emits the full reply.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).bindMobile(phone, smsCode);
    }

    @Override
    public Observable<BaseJson> sendVerifyCode(int type) {
        // Calls unbindSns with the given type and emits the full reply.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).unbindSns(type);
    }
}
