package app.mvp.contract;

import com.quavevex.reading.mvp.model.entity.pay.OrderResponse;
import com.quavevex.reading.mvp.model.entity.request.CreateOrderParm;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Order creation has three Model calls, each yielding an OrderResponse. The View reacts with
 * success, pending or error, and every outcome receives the full response.
 */
public interface OrderContract {

    /**
     * Model 层
     *
     */
    interface OrderModel extends IModel {
        /**
         * 订单
         */
        Observable<OrderResponse> createOrder(CreateOrderParm parm);

        /**
         * 签名
         */
        Observable<OrderResponse> createSignedOrder(CreateOrderParm parm);

        /**
         * 预支付
         */
        Observable<OrderResponse> createPrepayOrder(CreateOrderParm parm);
    }

    /**
     * View 层
     *
     */
    interface OrderView extends IView {
        /**
         * 订单创建成功
         */
        void showOrderSuccess(OrderResponse response);
        /**
         * 订单待支付
         */
        void showOrderPending(OrderResponse response);
        /**
         * 订单创建失败
         */
        void showOrderError(OrderResponse response);

        /**
         * Activity
         */
        FragmentActivity getActivity();
    }
}
