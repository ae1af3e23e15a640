package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.database.Publisher;
import com.quavevex.reading.mvp.model.entity.database.ReadArticle;
import com.quavevex.reading.mvp.model.entity.magazine.MagazineResource;
import com.quavevex.reading.mvp.model.entity.resource.ArticleResource;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * @Description: 杂志 contract
 */

public interface ReadArticleContract {
    /**
     * Model 层
     *
     */
    interface ReadArticleModel extends IModel {
        /**
         * 获取文章
         */
        Observable<ArticleResource> loadArticles(String magazineCode, String magazineId, int page);
        /**
         * 查询公众号详情
         *
         * @param publisherId   公众号id
         */
        Single<Publisher> loadPublisher(String publisherId);
        /**
         * 查询阅读文章
         *
         * @param articleId 文章id
         */
        Single<ReadArticle> queryReadArticle(String articleId);

        /**
         * 保存阅读文章
         *
         * @param readArticle 阅读文章
         */
        Maybe<Long> saveReadArticle(ReadArticle readArticle);

        /**
         * 公众号数据库操作 - 查
         *
         * @param bean  公众号数据
         */

        Maybe<Integer> queryPublisherCount(Publisher bean);

        /**
         * 公众号数据库操作 - 增
         *
         * @param bean  公众号数据
         */

        Maybe<Long> insertPublisher(Publisher bean);

    }

    /**
     * View 层
     *
     */
    interface ReadArticleView extends IView {
        /**
         * Activity
         */
        FragmentActivity getContext();

        /**
         * 跳转文章列表页
         *
         * @param magazineCode
         * @param magazineId
         */
        void showArticleList(String magazineCode, int magazineId);

       /**
         * 跳转文章详情页
         *
         * @param magazineCode
         * @param magazineId
         * @param type
         * @param resourceId
         * @param sourceRoot
         * @param sourceLink
         */
        void showArticleDetail(String magazineCode, String magazineId, int type, int resourceId, String sourceRoot, String sourceLink);

        /**
         * 显示杂志信息
         * @param data
         */
        void showMagazine(MagazineResource data);
    }

}
