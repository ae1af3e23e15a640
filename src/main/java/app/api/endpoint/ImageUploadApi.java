/*
 * Retrofit endpoints for image uploads and file downloads, each returned as an RxJava Observable
 * that sends its request when subscribed.
 */
package app.api.endpoint;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.common.ImageResource;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 图片上传与文件下载
 */

public interface ImageUploadApi {
    /**
     * Posts a caller-built raw body to the cover-image path that the multipart upload also uses.
     */
    @POST("/api/resource/coverImage")
    Observable<BaseJson<ImageResource>> uploadCoverImageRaw(@Body RequestBody body);

    // 使用multipart上传图片数据
    @Multipart
    @POST("/manage/product/upload/images")
    Observable<BaseJson<List<String>>>  uploadImages(@Part List<MultipartBody.Part> fileLists);

    /**
     * 上传封面
     */
    @Multipart
    @POST("/api/resource/coverImage")
    Observable<BaseJson<Void>> uploadCoverImage(@Part("width") int width,
        @Part("height") int height, @Part MultipartBody.Part cover);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
