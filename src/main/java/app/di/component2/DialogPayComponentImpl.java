/*
 * Assembles the dependencies of a DialogPay dialog from an AppComponent and an
 * OrderContract.OrderView given to the builder. The repository manager feeds a DialogPayModel.
 * That model, the view and the RxErrorHandler feed a DialogPayPresenter, while the view alone
 * feeds a QMUITipDialog. These three are DoubleCheck-cached, so one component yields one of each
 * however often inject runs.
 */
package app.di.component2;

import app.inject.membercenter.DialogPayPresenterFactory;
import app.di.module2.PayLoadingDialogFactory;
import app.injection.dialog.DialogPayInjector;
import app.mvp.contract.OrderContract;
import app.mvp.factory.DialogPayModelFactory;
import app.ui.base.BaseDialogFragment_MembersInjector;

import com.quavevex.reading.mvp.model.DialogPayModel;
import com.quavevex.reading.mvp.presenter.DialogPayPresenter;
import com.quavevex.reading.mvp.ui.user.dialog.DialogPay;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialogPayComponentImpl implements DialogPayComponent {
    private Provider<DialogPayModel> payLoadingModelProvider;
    private Provider<DialogPayPresenter> payLoadingPresenterProvider;
    /**
     * appComponent
     */
    private Provider<IRepositoryManager> contextProvider;
    private Provider<OrderContract.OrderView> view;
    /**
     * appComponent
     */
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<QMUITipDialog> dialogPayProvider;

    /**
     * Reached only through Builder.build, after both arguments have passed their null checks.
     */
    private DialogPayComponentImpl(AppComponent appComponentParam, OrderContract.OrderView viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static DialogPayComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order. contextProvider must precede the model, and the
     * model, view and error handler must all precede the presenter; otherwise a factory would
     * receive a null provider.
     */
    private void initialize(final AppComponent appComponent, OrderContract.OrderView viewParam) {
        this.contextProvider = new AppDataProvider(appComponent);
        this.payLoadingModelProvider = DoubleCheck.provider(DialogPayModelFactory.create(contextProvider));
        this.view = InstanceFactory.create(viewParam);
        this.errorHandlerProvider = new AppErrorHandlerProvider(appComponent);
        // The presenter is handed the cached model provider, so it shares the component's single
        // DialogPayModel.
        this.payLoadingPresenterProvider = DoubleCheck.provider(DialogPayPresenterFactory.create((Provider) payLoadingModelProvider, view, errorHandlerProvider));
        this.dialogPayProvider = DoubleCheck.provider(PayLoadingDialogFactory.create(view));
    }

    @Override
    public void inject(DialogPay dialogPay) {
        injectDialogPay(dialogPay);
    }

    /**
     * The presenter is fetched first, which on the first call builds the model and queries the
     * AppComponent. The QMUITipDialog is then passed to DialogPayInjector.injectShareManager.
     * Returns the instance it was given.
     */
    private DialogPay injectDialogPay(DialogPay instance) {
        BaseDialogFragment_MembersInjector.injectPresenter(instance, payLoadingPresenterProvider.get());
        DialogPayInjector.injectShareManager(instance, dialogPayProvider.get());
        return instance;
    }

    /**
     * Asks the AppComponent for its repository manager on every get() rather than caching it, and
     * throws NullPointerException with the message if the result is null.
     */
    private static class AppDataProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppDataProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same uncached pattern, for rxErrorHandler().
     */
    private static class AppErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        AppErrorHandlerProvider(AppComponent component) {
            this.appComponent = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters fail fast on null.
     */
    private static final class Builder implements DialogPayComponent.Builder {
        private AppComponent appComponent;

        private OrderContract.OrderView view;

        @Override
        public Builder setAppComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setOrderView(OrderContract.OrderView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DialogPayComponent build() {
            // build requires both inputs and checks the view before the AppComponent, so the
            // IllegalStateException names the first missing type.
            Preconditions.checkBuilderRequirement(view, OrderContract.OrderView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DialogPayComponentImpl(appComponent, view);
        }
    }
}
