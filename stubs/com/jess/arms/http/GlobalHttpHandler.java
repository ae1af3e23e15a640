// Stand-in for MVPArms (not served): the app's hook around every HTTP call (see RequestInterceptor).
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    /** @param httpResult the response body when it is JSON, else null */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
