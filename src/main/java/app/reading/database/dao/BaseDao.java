package app.reading.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

/**
 * All four block the caller until the write returns, unlike the Maybe-returning variants declared
 * in the sub-interfaces.
 */
@Dao
public interface BaseDao<T> {

    /**
     * 插入元素
     * @param entity 需要插入的对象
     * @return 自增的 id
     */
    @Insert
    Long insert(T entity);

    /**
     * 插入多个元素
     * @param listEntity 需要插入的对象列表
     * @return 自增的 id 列表
     */
    @Insert
    List<Long> insertAll(List<T> listEntity);

    /**
     * 删除元素
     * @param entity 需要删除的对象
     * @return 修改的对象个数
     */
    @Delete
    Integer delete(T entity);

    /**
     * 更新元素
     * @param entity 需要更新的对象
     * @return 修改的对象个数
     */
    @Update
    Integer update(T entity);
}
