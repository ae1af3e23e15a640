package app.api.endpoint;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** 首页相关的网络请求
 */

public interface PageApi {

    /**
     * 获取首页推荐列表
     */
    @GET("/api/recommend/list/v3")
    Observable<JsonElement> getRecommendList(@Query("type") int type, @Query("start") int start,
        @Query("take") int take);

    /**
     * 获取推荐模块下的资源
     * @param moduleId 模块ID
     * @param start 起始位置
     */
    @GET("/api/page/resources")
    Observable<JsonElement> getPageResources(@Query("moduleId") String moduleId,
        @Query("start") int start, @Query("take") int take);

    /**
     * 获取推荐模块下的文章
     * @param moduleId 模块ID
     * @param start 起始位置
     */
    @GET("/api/page/articles")
    Observable<JsonElement> getPageArticles(@Query("moduleId") String moduleId,
        @Query("start") int start, @Query("take") int take);

    /**
     * 获取推荐页下的模块
     * @param pageId 页面ID
     * @param start 起始位置
     */
    @GET("/api/page/modules/resources")
    Observable<JsonElement> getModuleResources(@Query("pageId") String pageId,
        @Query("start") int start, @Query("take") int take);
}
