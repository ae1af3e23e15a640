// Stand-in for RxErrorHandler (not served): an Observer whose errors go to the RxErrorHandler.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final ErrorHandlerFactory handlerFactory;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.handlerFactory = rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        handlerFactory.handleError(t);
    }
}
