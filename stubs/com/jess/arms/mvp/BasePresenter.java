// Stand-in for MVPArms (not served): a presenter holding its model and view; it observes the
// view's Lifecycle when the view is a LifecycleOwner, so @OnLifecycleEvent methods run.
package com.jess.arms.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = Preconditions.checkNotNull(model, "%s cannot be null", IModel.class.getName());
        this.mRootView = Preconditions.checkNotNull(rootView, "%s cannot be null", IView.class.getName());
        if (rootView instanceof LifecycleOwner) {
            ((LifecycleOwner) rootView).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
}
