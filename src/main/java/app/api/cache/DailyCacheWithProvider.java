package app.api.cache;

import c.f.b.m_2;

import e.a.e_2;
import e.a.i_2;
import e.a.l_2;
import e.a.q;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/** 每日缓存，缓存有效期为一天
 *
 */

public interface DailyCacheWithProvider {
    /**
     * Duration 1 in TimeUnit.DAYS, the same 24 hours as DailyCacheWithFilter.
     */
    @l_2(
        duration = 1,
        timeUnit = TimeUnit.DAYS
    )
    Observable<q<m_2>> load(Observable<m_2> observable, e_2 provider, i_2 filter);
}
