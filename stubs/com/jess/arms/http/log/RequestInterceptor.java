// Stand-in for MVPArms (not served): the OkHttp interceptor that passes each request and JSON
// response through the GlobalHttpHandler and logs them at the chosen level.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler handler;
    private final Level level;

    /** @param handler may be null */
    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (level == Level.REQUEST || level == Level.ALL) {
            Timber.tag("RequestInterceptor").d("--> %s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        // Only JSON bodies are read, and compressed bodies are not decoded. MVPArms's interceptor
        // also reads text, XML and HTML bodies and decompresses gzip before passing the body on.
        String result = response.body() != null && isJson(response.body().contentType())
                ? response.peekBody(Long.MAX_VALUE).string() : null;
        if (level == Level.RESPONSE || level == Level.ALL) {
            Timber.tag("RequestInterceptor").d("<-- %d %s %s", response.code(), request.url(), result);
        }
        return handler == null ? response : handler.onHttpResultResponse(result, chain, response);
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
