package app.api.endpoint;

import com.google.gson.JsonElement;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 关于作者信息主页的API相关请求
 * 访出版者/专题/专栏的请求
 */

public interface PublisherApi {

    /**
     * 获取作者主页信息
     * @param storeId 出版者的ID
     */
    @GET("/api/store/v3/{id}")
    Observable<JsonElement> getStore(@Path("id") String storeId);

    /**
     * 关注出版者/专题/专栏
     * @param storeId 作者的ID
     */
    @FormUrlEncoded
    @POST("/api/store/follow")
    Observable<BaseJson> followStore(@Field("storeId") String storeId,
        @Field("storeType") int storeType);

    /**
     * 取关出版者/专题/专栏
     * @param storeId 作者的ID
     */
    @DELETE("/api/store/follow/{storeId}")
    Observable<BaseJson> unfollowStore(@Path("storeId") String storeId);

    /**
     * 屏蔽出版者
     */
    @FormUrlEncoded
    @POST("/api/store/dislike")
    Observable<BaseJson> dislikeStore(@Field("storeId") String storeId);

    /**
     * 取消屏蔽出版
     */
    @DELETE("/api/store/dislike/{storeId}")
    Observable<BaseJson> removeDislike(@Path("storeId") String storeId);

    /**
     * 获取专题下的文章
     */
    @GET("/api/store/topic/articles")
    Observable<BaseJson<BaseResult<SupportResourceItem>>> getTopicArticles(@Query("storeId") String
        topicId, @Query("start") int start, @Query("take") int take);

    /**
     * 获取专栏下的文章
     * @param columnId 专栏ID
     */
    @GET("/api/store/column/articles")
    Observable<BaseJson<BaseResult<SupportResourceItem>>> getColumnArticles(@Query("columnId") String
        columnId, @Query("start") int start, @Query("take") int take);
}
