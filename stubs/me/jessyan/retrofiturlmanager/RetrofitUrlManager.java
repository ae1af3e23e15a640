// Stand-in for RetrofitUrlManager (not served): points every request at a global base URL once one
// is set (scheme, host, port, and any path of that URL put in front of the request's path).
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    private Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        String prefix = domain.encodedPath().replaceAll("/$", "");
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme()).host(domain.host()).port(domain.port())
                .encodedPath(prefix + request.url().encodedPath())
                .build();
        return request.newBuilder().url(url).build();
    }
}
