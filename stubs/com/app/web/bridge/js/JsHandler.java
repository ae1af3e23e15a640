// Stand-in for the JS bridge web view library (not served): native code a page calls by name.
package com.app.web.bridge.js;

public interface JsHandler {
    void handle(String data, JsCallback callback);
}
