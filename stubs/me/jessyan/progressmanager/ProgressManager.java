// Stand-in for ProgressManager (not served): its network interceptor reports transfer progress to
// listeners registered per URL; this app registers none, so requests pass through unchanged.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> chain.proceed(chain.request()));
    }
}
