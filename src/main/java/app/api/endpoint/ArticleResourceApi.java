package app.api.endpoint;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.resource.ArticleResource;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 文章/期刊资源
 * 网络请求之文章/期刊相关
 */

public interface ArticleResourceApi {

    /**
     * 获取文章/期刊/专栏资源
     * @param resourceId 资源的ID
     * @param resourceType 资源的类型
     */
    @GET("/api/article/resource/app/v3/{id}")
    Observable<BaseJson<ArticleResource>> getArticleResource(@Path("id") String id,
        @Query("resourceId") String resourceId, @Query("resourceType") int resourceType);
}
