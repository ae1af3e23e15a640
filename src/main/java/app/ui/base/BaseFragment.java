package app.ui.base;

import a.a.g0;
import a.a.h0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.j.a.b.m.i_2;

import com.quavevex.commonres.widget.MyToolbar;
import com.trello.rxlifecycle2.android.FragmentEvent;

import i.c.a.h_2;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseFragment<P extends c.j.a.f.b_2> extends h_2 implements i_2, c.j.a.e.q.g_2 {
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public final String tag = getClass().getSimpleName();
    public Context context;
    public c.j.a.e.p.a_2<String, Object> cache;
    public MyToolbar toolbar;

    @Inject
    @h0
    public P presenter;

    public void setupToolbar(int layoutId) {
        // Always passes true for isBack.
        initToolbar(layoutId, true);
    }

    @Override
    @g0
    public final Subject<FragmentEvent> j() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @h0
    @Override
    public View onCreateView(@g0 LayoutInflater inflater, @h0 ViewGroup container, @h0 Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy, then dropped so this fragment no longer
        // holds it.
        if (null != this.presenter) {
            this.presenter.onDestroy();  //释放资源
        }
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the context reference so the fragment stops holding it once detached.
        this.context = null;
    }

    @Override
    @g0
    public synchronized c.j.a.e.p.a_2<String, Object> q() {
        // Built on the first call only; synchronized so concurrent callers get the same instance.
        if (null == this.cache) {
            this.cache = c.j.a.g.a_2.d(getActivity()).k().a(c.j.a.e.p.b_2.j);
        }
        return this.cache;
    }

    /**
     * 需在视图创建后调用，否则 getView() 为空
     */
    public void initToolbar(int layoutId, boolean isBack) {
        if (null != getView()) {
            // Assumes layoutId names a MyToolbar in this view; if the id is missing, toolbar is
            // null and the next line throws.
            toolbar = (MyToolbar) getView().findViewById(layoutId);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragment.this.b.onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean n() {
        return true;
    }
}
