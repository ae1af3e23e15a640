/*
 * Supplies the splash screen with a downloaded file, a user and one advertisement. Each call goes
 * through a Retrofit service from the repository manager. The download writes the response body to
 * disk inside a map step, and the advertisement reply is decoded by hand with the injected Gson.
 * onDestroy clears the Gson reference that loadAdvertisement needs, so that call must finish
 * before teardown.
 */
package com.quavevex.reading.mvp.model;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import app.mvp.contract.DownloadContract;
import app.api.endpoint.ImageUploadApi;
import app.api.endpoint.PageApi;
import app.api.endpoint.UserLibraryApi;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.common.Advertisement;
import com.quavevex.reading.mvp.model.entity.common.DownloadFile;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class SplashModel extends BaseModel implements DownloadContract.DownloadModel {
    public Gson gson;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager, Gson gson) {
        super(repositoryManager);
        this.gson = gson;
    }

    @Override
    public Observable<SimpleUser> loadDownloadUser(String userId) {
        // Emits only the SimpleUser result from the getUser reply.
        return mRepositoryManager.obtainRetrofitService(UserLibraryApi.class)
                .getUser(userId)
                .map(BaseJson::getResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
    }

    @Override
    public Observable<DownloadFile> downloadFile(String name, String url, File file) {
        // The body becomes an InputStream here and is written in the following map, so the disk
        // write runs on whichever thread executes this chain.
        return mRepositoryManager.obtainRetrofitService(ImageUploadApi.class)
                .downloadFile(url)
                .map(ResponseBody::byteStream)
                .map(new Function<InputStream, DownloadFile>() {
                    @Override
                    public DownloadFile apply(InputStream inputStream) throws Exception {
                        DownloadFile downloadFile = new DownloadFile();
                        downloadFile.setName(name);
                        downloadFile.setUrl(url);
                        // file is the target directory and name is the file inside it. For
                        // example, a directory /cache/img with name a.jpg gives /cache/img/a.jpg.
                        File originFile = new File(file, name);
                        // The stream is written only when FileUtils.createOrExistsFile returns true for
                        // the target, and the path is set only when that write succeeds. Otherwise
                        // the result carries only name and url, so callers should check the path.
                        if (FileUtils.createOrExistsFile(originFile)) {
                            if (FileIOUtils.writeFileFromIS(originFile, inputStream)) {
                                downloadFile.setPath(originFile.getAbsolutePath());
                            }
                        }
                        return downloadFile;
                    }
                });
    }

    @Override
    public Observable<Advertisement> loadAdvertisement() {
        // Asks for the recommend list with the fixed arguments 38, 0 and 1, and keeps the raw JSON
        // so it can be typed below.
        return mRepositoryManager.obtainRetrofitService(PageApi.class).getRecommendList(38, 0, 1)
                .map(new Function<JsonElement, Advertisement>() {
                    @Override
                    public Advertisement apply(JsonElement element) throws Exception {
                        // The TypeToken keeps the nested generic type, so Gson builds
                        // Advertisement items rather than plain maps.
                        BaseJson<BaseResult<Advertisement>> json = gson.fromJson(element, new TypeToken<BaseJson<BaseResult<Advertisement>>>() {
                        }.getType());
                        // Only the first item is used. With a null or empty item list, the method
                        // falls through to return null.
                        if (json.getResult().getItems() != null && json.getResult().getItems().size() > 0) {
                            return json.getResult().getItems().get(0);
                        }
                        return null;
                    }
                });
    }
}
