package app.api.cache;

import c.f.b.m_2;

import e.a.d_2;
import e.a.h_2;
import e.a.l_2;
import e.a.q;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 每日缓存，缓存有效期为一天
 */

public interface DailyCacheWithFilter {
    /**
     * The lifetime is duration times timeUnit: 1 × DAYS, or 24 hours.
     */
    @l_2(
        duration = 1,
        timeUnit = TimeUnit.DAYS
    )
    Observable<q<m_2>> load(Observable<m_2> observable,d_2 json, h_2 filter);
}
