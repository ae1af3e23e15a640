// Stand-in for RxErrorHandler (not served): binds a ResponseErrorListener to a Context.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final ErrorHandlerFactory handlerFactory;

    private RxErrorHandler(ErrorHandlerFactory handlerFactory) {
        this.handlerFactory = handlerFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null || listener == null) {
                throw new IllegalStateException("Context and ResponseErrorListener are required");
            }
            return new RxErrorHandler(new ErrorHandlerFactory(context, listener));
        }
    }
}
