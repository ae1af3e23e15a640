package app.reading.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quavevex.reading.mvp.model.entity.database.ReadArticle;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * article_id is the key for delete and update. insertAsync replaces on conflict, while the
 * inherited insert aborts.
 */
@Dao
public interface ReadArticleDao extends BaseDao<ReadArticle> {

    /**
     * 通过 articleId 获取阅读信息
     * @param articleId articleId
     * @return ReadArticle
     */
    @Query("SELECT * FROM read_article WHERE article_id = :articleId")
    Single<ReadArticle> findByArticleId(String articleId);

    /**
     * 异步插入,有冲突的时候替换旧的记录
     * 和 {@link BaseDao#insert} 返回值类型不通, 这里是 Maybe
     * @param readArticle readArticle
     * @return 自增的 id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Maybe<Long> insertAsync(ReadArticle readArticle);
}
