/*
 * Interface constants for the API: the server base address and a default integer of zero.
 */
package app.api;

/**
 * Api的静态字段数据
 */

public interface ApiConfig {
    String baseUrl = "https://www.books-service.example";

    /**
     * 默认值
     */
    int defaultValue = 0;
}
