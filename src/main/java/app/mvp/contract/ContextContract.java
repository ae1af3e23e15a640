package app.mvp.contract;

import a.m.a.c_2;

import c.j.a.f.a_2;
import c.j.a.f.d_2;

/**
 * Minimal contract for screens that only need getContext(). The presenter interface declares
 * nothing of its own.
 */
public interface ContextContract {

    /**
     * View 层
     *
     */
    interface ContextView extends d_2 {
        /**
         * Activity
         */
        c_2 getContext();
    }

    /**
     * Presenter 层
     *
     */
    interface ContextPresenter extends a_2 {
    }
}
