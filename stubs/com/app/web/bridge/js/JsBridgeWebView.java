// Stand-in for the JS bridge web view library (not served): a WebView whose page can call native
// handlers registered by name.
package com.app.web.bridge.js;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class JsBridgeWebView extends WebView {
    private final Map<String, JsHandler> handlers = new HashMap<>();

    public JsBridgeWebView(Context context) {
        super(context);
        init();
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JsBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new JsWebViewClient(this));
    }

    public void registerHandler(String name, JsHandler handler) {
        handlers.put(name, handler);
    }

    /**
     * Runs the handler registered under name, as a page call does. Returns false when there is none.
     */
    public boolean callHandler(String name, String data, JsCallback callback) {
        JsHandler handler = handlers.get(name);
        if (handler == null) {
            return false;
        }
        handler.handle(data, callback);
        return true;
    }
}
