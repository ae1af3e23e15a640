/*
 * Sends three kinds of order request for a payment dialog and passes each response to a different
 * view callback. Each public method builds a CreateOrderParm and asks the injected OrderModel for
 * an Observable. All three then run the same chain: the model call on the io scheduler, retries
 * through RetryWithDelay, a loading indicator around the request, the result delivered on the main
 * thread, and the subscription tied to the view's lifecycle. Errors reach the injected
 * RxErrorHandler through ErrorHandleSubscriber.
 */
package com.quavevex.reading.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;

import com.blankj.utilcode.util.NetworkUtils;
import app.rx.RetryWithDelay;
import app.mvp.contract.OrderContract;
import com.quavevex.reading.mvp.model.entity.pay.OrderResponse;
import com.quavevex.reading.mvp.model.entity.request.CreateOrderParm;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class DialogPayPresenter extends BasePresenter<OrderContract.OrderModel, OrderContract.OrderView> {
    /**
     * Field-injected and handed to every ErrorHandleSubscriber below, so request methods are meant
     * to run only while it is set.
     */
    @Inject
    public RxErrorHandler rxErrorHandler;

    @Inject
    public DialogPayPresenter(OrderContract.OrderModel model, OrderContract.OrderView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so no request method may be called after onDestroy.
        this.rxErrorHandler = null;
    }

    public void createPrepayOrder(int type, String ticket) {
        CreateOrderParm parm = new CreateOrderParm(type, ticket);

        mModel.createPrepayOrder(parm)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mRootView.showOrderError(orderResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void createOrder(int type, String content) {

        // Only this request carries the device's IPv4 address, from
        // NetworkUtils.getIPAddress(true); createPrepayOrder sends none and createSignedOrder an
        // empty string.
        CreateOrderParm parm = new CreateOrderParm(type, content, NetworkUtils.getIPAddress(true));

        mModel.createOrder(parm)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mRootView.showOrderPending(orderResponse);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    public void createSignedOrder(int type, String ticket) {
        CreateOrderParm parm = new CreateOrderParm(type, ticket, "");

        mModel.createSignedOrder(parm)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderResponse>(rxErrorHandler) {

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mRootView.showOrderSuccess(orderResponse);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
