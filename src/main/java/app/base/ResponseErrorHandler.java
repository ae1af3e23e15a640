package app.base;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.quavevex.reading.app.util.BusinessException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns a failure into one message. Types are checked in order, and anything unmatched keeps the
 * default text.
 */
public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        String msg = "未知错误";
        if (t instanceof UnknownHostException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = getErrorMessage(httpException);
        } else if (t instanceof JsonParseException ||
                t instanceof ParseException ||
                t instanceof JSONException ||
                t instanceof JsonIOException) {
            // The ParseException matched here is android.net's. A java.text.ParseException falls
            // through to the default text.
            msg = "数据解析错误";
        } else if (t instanceof BusinessException) {
            // A BusinessException with an empty message keeps the default text.
            BusinessException businessException = (BusinessException) t;
            if (!TextUtils.isEmpty(businessException.getMessage())) {
                msg = businessException.getMessage();
            }
        }
        ArmsUtils.snackbarText(msg);
    }

    /**
     * Only 500, 404, 403 and 307 get fixed text. Any other status shows the HTTP reason phrase
     * carried by the exception.
     */
    private String getErrorMessage(HttpException httpException) {
        if (httpException.code() == 500) {
            return "服务器发生错误";
        } else if (httpException.code() == 404) {
            return "请求地址不存在";
        } else if (httpException.code() == 403) {
            return "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            return "请求被重定向到其他页面";
        } else {
            return httpException.message();
        }
    }

}
