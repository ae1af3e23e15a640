package app.api.endpoint;

import com.google.gson.JsonElement;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.resource.ColumnResource;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 获取首页的列表数据
 */

public interface TimelineApi {

    /**
     * 获取首页的文章列表
     * @param startId 起始ID
     * @param pullType 获取边界方向
     */
    @GET("/api/article/timeline/home")
    Observable<JsonElement> getHomeTimeline(@Query("startId") String startId,
        @Query("pullType") String pullType, @Query("take") int take);

    /**
     * Same path and queries as getHomeTimeline. Only the declared response type differs:
     * BaseResult of ColumnResource instead of JsonElement.
     */
    @GET("/api/article/timeline/home")
    Observable<BaseJson<BaseResult<ColumnResource>>> getHomeTimelineColumns(@Query("startId") String startId,
        @Query("pullType") String pullType, @Query("take") int take);
}
