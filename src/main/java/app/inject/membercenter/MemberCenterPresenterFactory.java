/*
 * Dagger factory that builds a MemberCenterPresenter. get() constructs it through newInstance with
 * the model and view from their Providers. It then sets errorHandler through
 * MemberCenterPresenterMembersInjector.injectErrorHandler. Each call therefore yields a new
 * presenter, and its constructor runs before errorHandler is assigned.
 */
package app.inject.membercenter;

import app.mvp.contract.MemberContract;

import com.quavevex.reading.mvp.presenter.MemberCenterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberCenterPresenterFactory implements Factory<MemberCenterPresenter> {
    public final Provider<MemberContract.MemberModel> modelProvider;
    public final Provider<MemberContract.MemberView> viewProvider;
    public final Provider<RxErrorHandler> errorHandlerProvider;

    public MemberCenterPresenterFactory(Provider<MemberContract.MemberModel> modelProvider, Provider<MemberContract.MemberView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MemberCenterPresenter get() {
        MemberCenterPresenter result = newInstance(modelProvider.get(), viewProvider.get());
        MemberCenterPresenterMembersInjector.injectErrorHandler(result, errorHandlerProvider.get());
        return result;
    }

    /**
     * create only stores the three Providers; nothing is fetched until get() is called.
     */
    public static MemberCenterPresenterFactory create(Provider<MemberContract.MemberModel> modelProvider, Provider<MemberContract.MemberView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new MemberCenterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    /**
     * newInstance calls the constructor only, so a direct caller gets a presenter whose
     * errorHandler has not been assigned by this factory.
     */
    public static MemberCenterPresenter newInstance(MemberContract.MemberModel model, MemberContract.MemberView view) {
        return new MemberCenterPresenter(model, view);
    }
}
