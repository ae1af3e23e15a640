/*
 * Retrofit endpoints for a user's library: followed and blocked publishers, visit and favorite
 * history, and the user profile. The list calls page through results with the start and take query
 * values, and every reply arrives wrapped in BaseJson, usually around a BaseResult list.
 */
package app.api.endpoint;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.resource.SupportResourceItem;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserLibraryApi {
    /**
     * 获取关注的出版者
     */
    @GET("/api/store/list/follow")
    Observable<BaseJson<BaseResult<SimplePublisher>>> getFollowedStores(@Query("userId") String userId,
        @Query("start") int start, @Query("take") int take);

    /**
     * 获取屏蔽的出版者
     */
    @GET("/api/store/list/dislike")
    Observable<BaseJson<BaseResult<SimplePublisher>>> getDislikedStores(@Query("userId") String userId,
        @Query("start") int start, @Query("take") int take);

    /**
     * 获取访问记录
     */
    @GET("/api/article/visit/list")
    Observable<BaseJson<BaseResult<SupportResourceItem>>> getVisitList(@Query("start") int start, @Query("take") int take);

    /**
     * 获取收藏记录
     */
    @GET("/api/article/resource/fav/list")
    Observable<BaseJson<BaseResult<SupportResourceItem>>> getFavoriteList(@Query("start") int start, @Query("take") int take);

    /**
     * Puts userId into the {id} path segment to fetch one user's profile.
     */
    @GET("/api/user/{id}")
    Observable<BaseJson<SimpleUser>> getUser(@Path("id") String userId);

    /**
     * The configured converter serializes the whole map as the request body, and the reply carries
     * no typed payload.
     */
    @PUT("/api/user")
    Observable<BaseJson> updateUser(@Body Map<String, String> items);

    /**
     * Posts a caller-built raw body, which carries its own media type, and gets back the updated
     * user.
     */
    @POST("/api/user/displayimage")
    Observable<BaseJson<SimpleUser>> updateDisplayImage(@Body RequestBody body);
}
