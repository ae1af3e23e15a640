package app.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.text.TextUtils;

import app.ui.helper.DeviceInfo;
import app.ui.helper.PermissionHelper;
import app.ui.helper.RequestSigner;
import app.user.UserManager;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;

import com.quavevex.reading.app.util.BusinessException;
import com.quavevex.reading.mvp.model.entity.base.BaseJson;
import com.jess.arms.http.log.RequestInterceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks business status codes in JSON responses and adds the shared headers to every request.
 */
public class ApiInterceptor implements GlobalHttpHandler {

    public Context context;

    public ApiInterceptor(Context context) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String url, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        // 判断业务状态码
        if (!TextUtils.isEmpty(url) && RequestInterceptor.isJson(response.body().contentType())) {
            // Reached only for a non-empty url and a body content type that RequestInterceptor.c
            // accepts. The url value itself is what gets parsed into BaseJson.
            BaseJson baseJson = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(url, BaseJson.class);
            if (baseJson.isSuccess()) {
                return response;
            } else {
                // Code 4001 clears the user and forces exit before throwing. Every other failure
                // code only throws.
                if (baseJson.getCode() == 4001) {
                    // 提醒重新登录，踢出并刷新页面
                    // 清除用户缓存
                    UserManager.getInstance().logout();
                    PermissionHelper.getInstance().forceExit();

                }
                // A failed code never returns the response. ResponseErrorHandler shows this
                // exception's message when it is non-empty.
                throw new BusinessException(baseJson.getCode(), baseJson.getMessage());
            }
        }
        return response;
    }

    /**
     * Builds on chain.request(), not the request argument. header() replaces any existing value
     * with the same name.
     */
    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        // 添加公共请求头
        return chain.request()
                .newBuilder()
                .header("accesskey", RequestSigner.buildAuthToken())
                .header("version", String.valueOf(DeviceInfo.getInstance().getVersionCode(context)))
                .header("platform", "1")
                .build();
    }

}
