package app.api.endpoint;

import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.quavevex.reading.mvp.model.entity.request.SendSmsParm;
import com.quavevex.reading.mvp.model.entity.request.SmsLoginParm;
import com.quavevex.reading.mvp.model.entity.request.SnsBindParm;
import com.quavevex.reading.mvp.model.entity.request.SnsLoginParm;
import com.quavevex.reading.mvp.model.entity.user.SimpleUser;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * 与用户相关的网络请求
 */

public interface UserApi {
    /**
     * 第三方登录
     */
    @POST("/api/user/thirdlogin")
    Observable<BaseJson<SimpleUser>> thirdPartyLogin(@Body SnsLoginParm parm);

    /**
     * 发送验证码
     */
    @POST("/api/user/send/sms")
    Observable<BaseJson> sendSms(@Body SendSmsParm parm);

    /**
     * 验证码登录
     */
    @POST("/api/user/login/bysms")
    Observable<BaseJson<SimpleUser>> loginBySms(@Body SmsLoginParm parm);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @PUT("/api/user/bindmobile/sms")
    Observable<BaseJson> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 绑定第三方
     */
    @PUT("/api/user/bindsns")
    Observable<BaseJson> bindSns(@Body SnsBindParm parm);

    /**
     * 解绑定第三方
     */
    @FormUrlEncoded
    @PUT("/api/user/unbindsns")
    Observable<BaseJson> unbindSns(@Field("snsId") int snsId);
}
