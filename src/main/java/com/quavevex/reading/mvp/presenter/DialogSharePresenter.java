/*
 * Presenter for a share dialog that adds nothing to BasePresenter except an injected
 * RxErrorHandler, which onDestroy clears after the base teardown; its model slot is typed as
 * ContextContract.ContextPresenter.
 */
package com.quavevex.reading.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;

import app.mvp.contract.ContextContract;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class DialogSharePresenter extends BasePresenter<ContextContract.ContextPresenter, ContextContract.ContextView> {
    @Inject
    public RxErrorHandler rxErrorHandler;

    @Inject
    public DialogSharePresenter(ContextContract.ContextPresenter model, ContextContract.ContextView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
