package app.api.cache;

/**
 * 空的标记接口
 */

public interface CacheMarker {
}
