// Stand-in for RxErrorHandler (not served): the app's handler for errors that reach a subscriber.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
