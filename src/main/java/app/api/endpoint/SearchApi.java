package app.api.endpoint;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;
import com.quavevex.reading.mvp.model.entity.search.SearchResource;
import com.quavevex.reading.mvp.model.entity.search.SearchResourceItem;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 搜索相关的Api
 */

public interface SearchApi {
    /**
     * 根据关键字搜索相关作者
     * @param keyword 相关字段
     */
    @GET("/api/search/stores/")
    Observable<BaseJson<BaseResult<SimplePublisher>>> searchStores(@Query("name") String keyword,
        @Query("start") int start, @Query("take") int take);

    /**
     * 根据关键字搜索相关作者 (v2)
     * @param keyword 相关字段
     */
    @GET("/api/search/stores/v2")
    Observable<BaseJson<SearchResource>> searchStoresV2(@Query("name") String keyword,
        @Query("start") int start, @Query("take") int take);

    /**
     * 根据关键字搜索相关文章
     * @param keyword 相关字段
     */
    @GET("/api/search/articles")
    Observable<BaseJson<BaseResult<SearchResourceItem>>> searchArticles(@Query("name") String keyword,
        @Query("start") int start, @Query("take") int take);
}
