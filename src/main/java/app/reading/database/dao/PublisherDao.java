package app.reading.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.quavevex.reading.mvp.model.entity.database.Publisher;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * findByPublisherId returns a Single, which fails with EmptyResultSetException when no row
 * matches, so an unknown or null id arrives as an error, never as null.
 */
@Dao
public interface PublisherDao extends BaseDao<Publisher> {

    /**
     * 根据 publisherId 获取 Publisher
     * @param publisherId Publisher id
     * @return Publisher
     */
    @Query("SELECT * FROM publisher WHERE publisher_id = :publisherId")
    Single<Publisher> findByPublisherId(String publisherId);

    /**
     * 异步插入
     * 和 {@link BaseDao#insert} 返回值类型不通, 这里是 Maybe
     * @param publisher publisher
     * @return 自增的 id
     */
    @Insert
    Maybe<Long> insertAsync(Publisher publisher);

    /**
     * 异步更新
     * @param publisher publisher
     * @return 修改的对象个数
     */
    @Update
    Maybe<Integer> updateAsync(Publisher publisher);
}
