/*
 * Creates payment orders for a fragment-scoped dialog. Each of the three methods sends the same
 * CreateOrderParm to a different PaymentApi endpoint and maps the response envelope to its result,
 * so callers receive only the OrderResponse.
 */
package com.quavevex.reading.mvp.model;

import app.mvp.contract.OrderContract;
import app.api.endpoint.PaymentApi;

import com.quavevex.reading.mvp.model.entity.pay.OrderResponse;
import com.quavevex.reading.mvp.model.entity.request.CreateOrderParm;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class DialogPayModel extends BaseModel implements OrderContract.OrderModel {

    @Inject
    public DialogPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This method calls createWxOrder; the endpoint named createOrder is reached through
     * createPrepayOrder instead.
     */
    @Override
    public Observable<OrderResponse> createOrder(CreateOrderParm parm) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .createWxOrder(parm)
                .map(json -> json.getResult());
    }

    @Override
    public Observable<OrderResponse> createPrepayOrder(CreateOrderParm parm) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .createOrder(parm)
                .map(json -> json.getResult());
    }

    /**
     * The parameter object and unwrapping match the other two methods; only the endpoint,
     * createHwOrder, differs.
     */
    @Override
    public Observable<OrderResponse> createSignedOrder(CreateOrderParm parm) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .createHwOrder(parm)
                .map(json -> json.getResult());
    }
}
