// Stand-in for the JS bridge web view library (not served): the client that passes bridge URLs to
// the web view's handlers and reports finished pages.
package com.app.web.bridge.js;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JsWebViewClient extends WebViewClient {
    /**
     * A page calls a handler by loading jsbridge://name/data (data URL-encoded).
     */
    public static final String SCHEME = "jsbridge://";

    private final JsBridgeWebView webView;

    public JsWebViewClient(JsBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onPageLoaded(view, url);
    }

    /**
     * True when the URL was taken here; other URLs load in the web view. Replies are not sent back
     * to the page: the handler gets no callback.
     */
    public boolean handleUrl(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        String call = url.substring(SCHEME.length());
        int slash = call.indexOf('/');
        webView.callHandler(slash < 0 ? call : call.substring(0, slash),
                slash < 0 ? null : Uri.decode(call.substring(slash + 1)), null);
        return true;
    }

    public void onPageLoaded(WebView view, String url) {
    }
}
