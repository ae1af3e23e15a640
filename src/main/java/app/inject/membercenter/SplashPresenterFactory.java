/*
 * Builds a SplashPresenter for Dagger. get() constructs it from a DownloadModel and a
 * DownloadView. It then passes an error handler, a File, an AppManager and the Application to
 * SplashPresenterMembersInjector's static methods in that order before returning. create() just
 * stores the six providers, and newInstance() performs construction only.
 */
package app.inject.membercenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import app.mvp.contract.DownloadContract;

import com.quavevex.reading.mvp.presenter.SplashPresenter;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    public final Provider<DownloadContract.DownloadModel> model;
    public final Provider<DownloadContract.DownloadView> view;
    public final Provider<RxErrorHandler> rxErrorHandler;
    /**
     * Supplies the File that get() passes to SplashPresenterMembersInjector.injectFile.
     */
    public final Provider<File> file;
    public final Provider<AppManager> dataManager;
    public final Provider<Application> application;

    /**
     * The first parameter is named provider but fills the model field, whose value becomes the
     * constructor's DownloadModel argument.
     */
    public SplashPresenterFactory(Provider<DownloadContract.DownloadModel> provider, Provider<DownloadContract.DownloadView> view, Provider<RxErrorHandler> rxErrorHandler, Provider<File> file, Provider<AppManager> dataManager, Provider<Application> application) {
        this.model = provider;
        this.view = view;
        this.rxErrorHandler = rxErrorHandler;
        this.file = file;
        this.dataManager = dataManager;
        this.application = application;
    }

    @Override
    public SplashPresenter get() {
        // Each call creates a new SplashPresenter, reading the model and view providers once each.
        SplashPresenter presenter = new SplashPresenter(model.get(), view.get());
        // The four members follow a fixed order: error handler, file, app manager, application. If
        // any provider throws, get() exits with that exception and no presenter is returned.
        SplashPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandler.get());
        SplashPresenterMembersInjector.injectFile(presenter, file.get());
        SplashPresenterMembersInjector.injectDataManager(presenter, dataManager.get());
        SplashPresenterMembersInjector.injectApplication(presenter, application.get());
        return presenter;
    }

    public static SplashPresenterFactory create(Provider<DownloadContract.DownloadModel> provider, Provider<DownloadContract.DownloadView> view, Provider<RxErrorHandler> rxErrorHandler, Provider<File> file, Provider<AppManager> dataManager, Provider<Application> application) {
        return new SplashPresenterFactory(provider, view, rxErrorHandler, file, dataManager, application);
    }

    /**
     * None of the four member values is passed here, so a presenter built this way still needs
     * SplashPresenterMembersInjector's methods applied.
     */
    public static SplashPresenter newInstance(DownloadContract.DownloadModel model, DownloadContract.DownloadView rootView) {
        return new SplashPresenter(model, rootView);
    }
}
