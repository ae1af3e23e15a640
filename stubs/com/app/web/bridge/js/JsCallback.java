// Stand-in for the JS bridge web view library (not served): a handler's reply to the page.
package com.app.web.bridge.js;

public interface JsCallback {
    void onCallback(String data);
}
