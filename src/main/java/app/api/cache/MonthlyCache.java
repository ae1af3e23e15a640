package app.api.cache;

import c.f.b.m_2;

import e.a.j_2;
import e.a.l_2;
import e.a.q;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public interface MonthlyCache {
    /**
     * 30 × TimeUnit.DAYS is 720 hours, thirty times the daily interfaces.
     */
    @l_2(
        duration = 30,
        timeUnit = TimeUnit.DAYS
    )
    Observable<q<m_2>> load(Observable<m_2> observable, j_2 provider);
}
