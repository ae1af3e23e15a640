/*
 * Creates a LoginPresenter for Dagger. get() constructs it from a LoginContract.LoginModel2 and a
 * LoginView, then sets four members through LoginPresenterMembersInjector: the RxErrorHandler, an
 * AppManager, the Application and a UMShareAPI. create() just stores the six providers.
 * newInstance() performs only the construction step and sets none of those four members.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import app.mvp.contract.LoginContract;

import com.quavevex.reading.mvp.presenter.LoginPresenter;
import com.umeng.socialize.UMShareAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    /**
     * The wildcard accepts a provider of any LoginModel2 subtype, and model.get() still yields a
     * value that fits the constructor's LoginModel2 parameter.
     */
    public final Provider<? extends LoginContract.LoginModel2> model;
    public final Provider<LoginContract.LoginView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;
    /**
     * Supplies the UMShareAPI instance that get() hands to
     * LoginPresenterMembersInjector.injectShareApi.
     */
    public final Provider<UMShareAPI> shareApi;

    public LoginPresenterFactory(Provider<? extends LoginContract.LoginModel2> modelProvider, Provider<LoginContract.LoginView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<UMShareAPI> shareApiProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.dataManager = dataManagerProvider;
        this.application = applicationProvider;
        this.shareApi = shareApiProvider;
    }

    @Override
    public LoginPresenter get() {
        // A new presenter is built on every call, and the model and view are read from their
        // providers first because the constructor needs them.
        LoginPresenter presenter = new LoginPresenter(model.get(), view.get());
        // Members are set in a fixed order: error handler, app manager, application, then share
        // API. If any provider throws, the exception leaves get() and the partly injected
        // presenter is not returned.
        LoginPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandler.get());
        LoginPresenterMembersInjector.injectDataManager(presenter, dataManager.get());
        LoginPresenterMembersInjector.injectApplication(presenter, application.get());
        LoginPresenterMembersInjector.injectShareApi(presenter, shareApi.get());
        return presenter;
    }

    public static LoginPresenterFactory create(Provider<? extends LoginContract.LoginModel2> modelProvider, Provider<LoginContract.LoginView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<AppManager> dataManagerProvider, Provider<Application> applicationProvider, Provider<UMShareAPI> shareApiProvider) {
        return new LoginPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, dataManagerProvider, applicationProvider, shareApiProvider);
    }

    /**
     * Because the four member injections are skipped, a presenter made here needs
     * LoginPresenterMembersInjector's methods applied before use.
     */
    public static LoginPresenter newInstance(LoginContract.LoginModel2 model, LoginContract.LoginView rootView) {
        return new LoginPresenter(model, rootView);
    }
}
