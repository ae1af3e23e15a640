package app.api.endpoint;

import com.google.gson.JsonElement;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.resource.SimpleResource;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 期刊相关的Api
 */

public interface MagazineApi {
    /**
     * 获取期刊信息
     * @param resourceId 期刊资源ID
     * @param resourceType 资源类型
     */
    @GET("/api/resource/detail/v3")
    Observable<BaseJson<MagazineResource>> getMagazineDetail(@Query("resourceId") String resourceId,
        @Query("resourceType") int resourceType);
    /**
     * 获取期刊信息
     * @param resourceId 期刊资源ID
     * @param resourceType 资源类型
     */
    @GET("/api/resource/detail/v3")
    Observable<JsonElement> getResourceDetail(@Query("resourceId") String resourceId,
        @Query("resourceType") int resourceType);

    /**
     * 获取期刊列表
     * @param resourceId 期刊资源ID
     */
    @GET("/api/resource/magazine/all/list")
    Observable<BaseJson<BaseResult<SimpleResource>>> getMagazineAll(@Query("resourceId") String resourceId,
        @Query("start") int start, @Query("take") int take);

    /**
     * 获取关注列表
     */
    @GET("/api/store/list/follow/v3")
    Observable<JsonElement> getFollowList(@Query("start") int start, @Query("take") int take);
}
