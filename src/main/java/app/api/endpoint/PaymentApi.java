package app.api.endpoint;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.base.BaseResult;
import com.quavevex.reading.mvp.model.entity.pay.MemberCard;
import com.quavevex.reading.mvp.model.entity.pay.OrderResponse;
import com.quavevex.reading.mvp.model.entity.request.CreateOrderParm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 支付相关的网络请求
 */

public interface PaymentApi {
    /**
     * 创建微信支付订单
     */
    @POST("/api/pay/wxorder")
    Observable<BaseJson<OrderResponse>> createWxOrder(@Body CreateOrderParm parm);

    /**
     * 创建订单
     */
    @POST("/api/pay/order")
    Observable<BaseJson<OrderResponse>> createOrder(@Body CreateOrderParm parm);


    /**
     * 创建hw订单
     */
    @POST("/api/pay/hworder")
    Observable<BaseJson<OrderResponse>> createHwOrder(@Body CreateOrderParm parm);

    /**
     * 获取会员服务列表
     */
    @GET("/api/pay/member/services")
    Observable<BaseJson<BaseResult<MemberCard>>> getMemberServices();
}
